/*
 * Pairs an action with its activity, so a reward flow that reports a Boolean can run the action on
 * that activity.
 */
package com.galvovia.remotefree.util

import androidx.fragment.app.FragmentActivity

/** Runs the action on the activity when the reward was earned. */
class RewardSuccessCallback(
    private val action: (FragmentActivity) -> Unit,
    private val activity: FragmentActivity
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) action(activity)
    }
}
