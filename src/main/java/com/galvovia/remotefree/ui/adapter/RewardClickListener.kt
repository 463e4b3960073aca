/*
 * Handles a tap on the dialog's watch button, which can come from the user or from the finished
 * countdown. It makes sure UtilSingleton exists, then wraps a PreviewMenuAction for the item in a
 * RewardSuccessCallback. When the "page_reward" switch is on, the rewarded-video route is taken;
 * otherwise the callback runs at once with true. Whichever branch runs, the tap closes the dialog
 * and cancels the countdown job.
 */
package com.galvovia.remotefree.ui.adapter

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.ahzy.topon.module.reward.`RewardAdHelper2$autoShow$3`
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.galvovia.remotefree.databinding.DialogVideoBinding
import com.galvovia.remotefree.util.RewardSuccessCallback
import com.galvovia.remotefree.util.UtilSingleton
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import entity.MenuItem

class RewardClickListener(
    val bindDialog: CommonBindDialog<DialogVideoBinding>,
    val dialog: Dialog?,
    val job: Ref.ObjectRef<Job>,
    val item: MenuItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The outer test skips the lock once the instance exists, and the inner test stops two
        // threads that both passed the first check from each creating one.
        if (UtilSingleton.INSTANCE == null) {
            synchronized(UtilSingleton::class.java) {
                if (UtilSingleton.INSTANCE == null) {
                    // 创建 Singleton
                    UtilSingleton.INSTANCE = UtilSingleton()
                }
            }
        }
        // The dialog's context must be a FragmentActivity, because the cast below throws
        // otherwise.
        if (UtilSingleton.INSTANCE != null) {
            (bindDialog.context as FragmentActivity).let {
                PreviewMenuAction(item).let { preview ->
                    RewardSuccessCallback(preview, it).let { action ->
                        // Show the reward ad when the "page_reward" switch is on, otherwise run the action directly
                        if (com.ahzy.common.util.a_2.a("page_reward")) {
                            // This flag is wrapped in a Ref so the callback it is handed to can
                            // change it in place.
                            val success = Ref.BooleanRef()
                            val timeoutCallback = com.ahzy.common.topon.c_2(null, action)
                            val rewardCallback = com.ahzy.common.topon.d_2(null, success, action)
                            // The readiness check and the show call below use the same placement
                            // id string, so they must be changed together.
                            if (ATRewardVideoAutoAd.isAdReady("b66b0784bd5e1b")) {
                                it.lifecycleScope.launch(
                                    block = com.ahzy.topon.module.reward.b_2(it, "b66b0784bd5e1b", rewardCallback, null)
                                )
                            } else {
                                com.ahzy.topon.module.reward.a_2.a.add(
                                    com.ahzy.topon.module.reward.a_2.b_2(it, rewardCallback)
                                )
                                it.lifecycleScope.launch(
                                    block = com.ahzy.topon.module.reward.c_2(10000L, timeoutCallback, it, null)
                                )
                                it.lifecycle.addObserver(`RewardAdHelper2$autoShow$3`(it))
                            }
                        } else {
                            action.invoke(true)
                        }
                    }
                }
            }
        }
        // This runs even while an ad is still pending, so the dialog closes and the countdown
        // stops right after the tap, and TimerFinishAction cannot click a second time.
        dialog?.cancel()
        job.element.cancel()
    }
}
