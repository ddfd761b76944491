/*
 * Reports a banner load outcome through a single callback method: bannerDidLoaded receives
 * ads.adView after a successful load and null after a failed one, so the caller can treat null as
 * having no banner.
 */
package com.teldebex.remotecontrol.ads

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdmobAdsLoadBannerListener(
    private val callback: AdsManagerBannerInterface,
    private val ads: AdmobAds
) : AdListener() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        callback.bannerDidLoaded(ads.adView)
        Log.e("BANNER ADS", "loaded")
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        callback.bannerDidLoaded(null)
        Log.e("BANNER ADS", "failed = " + adError)
    }
}
