// Stand-in for the ad SDK's ad account names.
package com.ahzy.common.data.bean

enum class TopOnAccount { SHISHIYU }
