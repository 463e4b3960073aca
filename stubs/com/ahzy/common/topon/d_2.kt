// Stand-in for the ad SDK's reward callback: when the ad closes it reports whether it rewarded.
package com.ahzy.common.topon

import kotlin.jvm.internal.Ref

class d_2(
    private val owner: Any?,
    private val success: Ref.BooleanRef,
    private val action: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() = action(success.element)
}
