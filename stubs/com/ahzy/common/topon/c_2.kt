// Stand-in for the ad SDK's reward timeout callback: a request that timed out earned no reward.
package com.ahzy.common.topon

class c_2(private val owner: Any?, private val action: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() = action(false)
}
