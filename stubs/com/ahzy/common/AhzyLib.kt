// Stand-in for the ad SDK's entry point: it keeps the plugin and the last ad option request.
package com.ahzy.common

import com.ahzy.advertising.StoreAdvertisingPlugin
import option.AdOptionRequest

object AhzyLib {
    var storeAdvertisingPlugin: StoreAdvertisingPlugin? = null
    var adOptionRequest: AdOptionRequest? = null

    fun requestAdOption(request: AdOptionRequest, refresh: Boolean) {
        adOptionRequest = request
    }
}
