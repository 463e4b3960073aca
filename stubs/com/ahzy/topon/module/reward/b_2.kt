// Stand-in for the ad SDK's reward ad show: no ad service is here, so the ad closes at once and
// its callback reports what was earned.
package com.ahzy.topon.module.reward

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope

class b_2(
    private val activity: FragmentActivity,
    private val placementId: String,
    private val callback: () -> Unit,
    private val continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = callback()
}
