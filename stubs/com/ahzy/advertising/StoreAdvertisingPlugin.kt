// Stand-in for the ad SDK's advertising plugin: it keeps what it is given and calls no server.
package com.ahzy.advertising

import android.content.Context

class StoreAdvertisingPlugin {
    var context: Context? = null
    var url: String? = null
    var timeOut = 0L

    fun initAllAd(context: Context, url: String) {
        this.context = context
        this.url = url
    }

    fun beginTimeOutCountDown(timeOut: Long) {
        this.timeOut = timeOut
    }
}
