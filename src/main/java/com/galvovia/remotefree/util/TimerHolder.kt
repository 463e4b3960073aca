/*
 * Runs a countdown of one step a second as a coroutine on the main thread. Cancelling the returned
 * Job stops the further steps and the finish call.
 */
package com.galvovia.remotefree.util

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TimerHolder {
    companion object {
        var instance: TimerHolder? = null
    }

    /** Counts from down to 1 on the main thread, one step a second, then finishes. */
    fun startCount(from: Int, finish: () -> Unit, step: (Int) -> Unit): Job = MainScope().launch {
        // from 5 gives steps 5, 4, 3, 2 and 1, then finish about five seconds later; from 0 calls
        // finish at once.
        for (i in from downTo 1) {
            step(i)
            delay(1000)
        }
        finish()
    }
}
