// Stand-in for the ad SDK's lifecycle watcher of a waiting reward request: a request dies with
// its activity.
package com.ahzy.topon.module.reward

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class `RewardAdHelper2$autoShow$3`(private val activity: FragmentActivity) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        a_2.a.removeAll { it.activity == activity }
    }
}
