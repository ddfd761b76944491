/*
 * Records the outcome of an interstitial load in the shared AdmobObject.adsFull slot: the loaded
 * ad on success, and null on failure.
 */
package com.teldebex.remotecontrol.ads

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdmobAdsLoadFullCallback: InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.e("ADMOB", "load full failed : " + adError.message + " , code = " + adError.code)
        // Writing null here also drops any ad the slot held before, so a failed load never leaves
        // an earlier interstitial in place.
        AdmobObject.adsFull = null
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Log.e("ADMOB", "Ad full was loaded.")
        AdmobObject.adsFull = interstitialAd
    }
}
