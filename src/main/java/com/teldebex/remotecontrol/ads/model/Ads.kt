/*
 * Holds one AdsItem per ad format, each empty by default; the allowShow helpers forward to that
 * item's is_show switch.
 */
package com.teldebex.remotecontrol.ads.model

data class Ads(
    val full: AdsItem = AdsItem(),
    val reward: AdsItem = AdsItem(),
    val open: AdsItem = AdsItem(),
    val native: AdsItem = AdsItem(),
    val banner: AdsItem = AdsItem()
) {
    fun allowShowFull(): Boolean = full.allowShow()
    fun allowShowOpenApp(): Boolean = open.allowShow()
    fun allowShowBanner(): Boolean = banner.allowShow()
}
