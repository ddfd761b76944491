/*
 * Follows a shown interstitial through its lifecycle. When it appears, showCallback runs. When it
 * is dismissed or fails to show, callback receives true or false, AdmobObject.adsFull is emptied
 * and ads.loadFull begins loading the next one.
 */
package com.teldebex.remotecontrol.ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdmobAdsShowFullCallback(
    private val callback: (isShow:Boolean) -> Unit,
    private val ads: AdmobAds,
    private val activity: Activity,
    private val showCallback: () -> Unit,
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        Log.e("ADMOB", "Ad was dismissed.")
        callback(true)
        // An interstitial is shown once, so the slot is cleared before the reload refills it.
        AdmobObject.adsFull = null
        ads.loadFull(activity)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.e("ADMOB", "onAdFailedToShowFullScreenContent")
        super.onAdFailedToShowFullScreenContent(adError)
        callback(false)
        AdmobObject.adsFull = null
        ads.loadFull(activity)
    }

    override fun onAdShowedFullScreenContent() {
        Log.e("ADMOB", "Ad showed fullscreen content.")
        showCallback()
    }

}
