// Stand-in for the ad SDK's shortcut ad placements.
package com.ahzy.common.module.mine.shortcut

data class ShortcutAdConfig(val first: String, val second: String, val third: String)
