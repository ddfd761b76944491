/*
 * Loads an app-open ad and shows it straight away. onAdLoaded first attaches a paid-event listener
 * that reports revenue to RCAnalytics with this placement and the ad's unit and adapter names. It
 * then installs a full-screen callback and finally calls show on the stored activity. The callback
 * learns the result: false if loading fails or the ad fails to show, and true once the ad is
 * dismissed. Nothing is reported when the ad first appears.
 */
package com.teldebex.remotecontrol.ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.teldebex.remotecontrol.manager.RCAnalytics

class AdmobAdsLoadOpenAppCallback(
    private val callback: (isShow:Boolean) -> Unit,
    private val activity: Activity,
    private val placement: String
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.e("ADMOB", "load open app failed = " + adError.responseInfo)
        callback(false)
    }

    override fun onAdLoaded(adApp: AppOpenAd) {
        Log.e("ADMOB", "loaded open app ")
        // The mediation adapter name can be null, so orEmpty sends an empty string to RCAnalytics
        // instead.
        adApp.setOnPaidEventListener { adValue ->
            RCAnalytics.sendOnPaidEvent(
                adValue = adValue,
                adUnitId = adApp.adUnitId,
                placement = placement,
                mediationAdapterClassName = adApp.responseInfo.mediationAdapterClassName.orEmpty(),
                activity = activity
            )
        }
        adApp.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Log.e("ADMOB", "Ad was dismissed.")
                callback(true)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.e("ADMOB", "Ad failed to show.")
                callback(false)
            }

            override fun onAdShowedFullScreenContent() {
                Log.e("ADMOB", "Ad was shown.")
            }
        }
        // show runs only after both listeners are set, so paid and dismissal events from this
        // display reach them.
        adApp.show(activity)
    }
}
