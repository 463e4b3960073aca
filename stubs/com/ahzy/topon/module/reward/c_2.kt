// Stand-in for the ad SDK's reward request timeout: after the timeout, a request of the activity
// that still waits is dropped and the timeout callback runs.
package com.ahzy.topon.module.reward

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class c_2(
    private val timeOut: Long,
    private val timeoutCallback: () -> Unit,
    private val activity: FragmentActivity,
    private val continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(timeOut)
        if (a_2.a.removeAll { it.activity == activity }) timeoutCallback()
    }
}
