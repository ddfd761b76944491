/*
 * Callbacks a banner loader reports through: ad loaded, or banner hidden.
 */
package com.teldebex.remotecontrol.ads

interface AdsManagerBannerInterface {
    fun bannerDidLoaded(ad: Any?)
    fun hiddenBanner()
}
