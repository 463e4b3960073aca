/*
 * Fills in the video dialog's views once they are bound, starting a five-step countdown on the
 * shared TimerHolder and wiring the close and watch buttons. The countdown job sits in a
 * Ref.ObjectRef, so both click listeners cancel the same timer. When the timer finishes,
 * TimerFinishAction clicks the watch button itself, so the reward path runs even if the user never
 * taps.
 */
package com.galvovia.remotefree.ui.adapter

import android.app.Dialog
import com.galvovia.remotefree.R
import com.galvovia.remotefree.databinding.DialogVideoBinding
import com.galvovia.remotefree.util.TextStyler
import com.galvovia.remotefree.util.TimerHolder
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import entity.MenuItem
import listener.DismissClickListener

class BindVideoDialogAction(
    private val bindDialog: CommonBindDialog<DialogVideoBinding>,
    private val item: MenuItem
):(DialogVideoBinding,Dialog?)->Unit{
    override fun invoke(binding: DialogVideoBinding, dialog: Dialog?) {
        val job =Ref.ObjectRef<Job>()
        // The check and the creation both happen under a lock on the class, so two dialogs opening
        // at once cannot each create their own TimerHolder.
        synchronized(TimerHolder::class.java) {
            if (TimerHolder.instance == null) {
                TimerHolder.instance = TimerHolder()
            }
        }
        val timer = TimerHolder.instance!!
        val timerFinish = TimerFinishAction(binding)
        val timerStep = TimerStepAction(binding)
        job.element = timer.startCount(5,timerFinish,timerStep)
        binding.tvTitle.text = TextStyler.style(
            bindDialog.resources.getString(R.string.video_title),
            bindDialog.resources.getColor(R.color.dialog_def),
            bindDialog.resources.getColor(R.color.dialog_light),
            4, 6)
        binding.tvSubTitle.text = TextStyler.style(
            bindDialog.resources.getString(R.string.video_sub_title),
            bindDialog.resources.getColor(R.color.dialog_def),
            bindDialog.resources.getColor(R.color.dialog_sub_light),
            13, 15)
        binding.imClose.setOnClickListener(DismissClickListener(dialog,job))
        binding.dialogTvLook.setOnClickListener(RewardClickListener(bindDialog,dialog, job, item))
    }
}
