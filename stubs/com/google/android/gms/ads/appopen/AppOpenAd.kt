// Stand-in for Google Mobile Ads' app-open ad (com.google.android.gms.ads.appopen): every load ends in "No fill.".
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.postNoFill

abstract class AppOpenAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?
    abstract val adUnitId: String
    abstract val responseInfo: ResponseInfo
    abstract fun setOnPaidEventListener(listener: OnPaidEventListener?)
    abstract fun show(activity: Activity)

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        const val APP_OPEN_AD_ORIENTATION_PORTRAIT = 1

        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, orientation: Int, callback: AppOpenAdLoadCallback) {
            // Every load posts the no-fill failure without any request; Google Mobile Ads fetches
            // an ad from the network.
            postNoFill { callback.onAdFailedToLoad(it) }
        }
    }
}
