/*
 * Clicks the watch button from code when the countdown ends, so RewardClickListener runs just as
 * it would for a user tap.
 */
package com.galvovia.remotefree.ui.adapter

import com.galvovia.remotefree.databinding.DialogVideoBinding

class TimerFinishAction(private val binding: DialogVideoBinding):()->Unit{
    override fun invoke() {
        binding.dialogTvLook.callOnClick()
    }
}
