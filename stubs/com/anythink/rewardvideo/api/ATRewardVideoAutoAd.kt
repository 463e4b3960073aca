// Stand-in for the ad network's reward video: no ad service is here, so no ad is ever ready.
package com.anythink.rewardvideo.api

object ATRewardVideoAutoAd {
    fun isAdReady(placementId: String) = false
}
