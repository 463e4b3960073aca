// Stand-in for the ad SDK's remote switches: every switch answers off unless a test turns it on.
package com.ahzy.common.util

object a_2 {
    val on = HashSet<String>()

    fun a(key: String) = key in on
}
