/*
 * Rewrites the watch button's label on each countdown tick, using the seconds value the timer
 * passes in.
 */
package com.galvovia.remotefree.ui.adapter

import com.galvovia.remotefree.databinding.DialogVideoBinding

class TimerStepAction(private val binding: DialogVideoBinding):(Int)->Unit{
    override fun invoke(seconds: Int) {
        // With seconds = 3, the label reads "免费解锁1次(3s)".
        binding.dialogTvLook.text = "免费解锁1次($seconds" + "s)"
    }
}
