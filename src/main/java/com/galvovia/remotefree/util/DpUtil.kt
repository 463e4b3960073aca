/*
 * Converts dp to pixels by the system density, rounded to the nearest: 10 dp at density 2.75 gives
 * 28.
 */
package com.galvovia.remotefree.util

import android.content.res.Resources

object DpUtil {
    fun dpToPx(dp: Int) = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
