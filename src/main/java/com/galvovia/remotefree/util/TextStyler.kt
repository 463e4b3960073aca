/*
 * Builds text in two colours: a base colour over the whole string, then a highlight over one
 * range.
 */
package com.galvovia.remotefree.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object TextStyler {
    /** The text in colour, with the characters from start to end (exclusive) in lightColor. */
    fun style(text: String, color: Int, lightColor: Int, start: Int, end: Int) = SpannableString(text).apply {
        setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // start and end must lie within the text with start no greater than end, or setSpan
        // throws.
        setSpan(ForegroundColorSpan(lightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
