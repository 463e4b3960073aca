// Stand-in for the ad SDK's parameter interface: what the app answers the SDK.
package com.ahzy.common

import com.ahzy.common.data.bean.TopOnAccount
import com.ahzy.common.module.mine.shortcut.ShortcutAdConfig

interface IAhzyParamsProvider {
    fun isDebug()
    fun getVersionCode(): Int
    fun getTopOnAccount(): TopOnAccount
    fun getShortcutAdConfig(): ShortcutAdConfig
}
