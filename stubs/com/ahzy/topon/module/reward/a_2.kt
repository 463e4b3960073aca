// Stand-in for the ad SDK's queue of reward requests waiting for an ad.
package com.ahzy.topon.module.reward

import androidx.fragment.app.FragmentActivity

class a_2 {
    class b_2(val activity: FragmentActivity, val callback: () -> Unit)

    companion object {
        @JvmField
        val a = ArrayList<b_2>()
    }
}
