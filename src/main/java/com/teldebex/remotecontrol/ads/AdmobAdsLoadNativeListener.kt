/*
 * Only failure is overridden: it logs the error message and invokes the callback with null, which
 * tells the caller that no native ad is coming.
 */
package com.teldebex.remotecontrol.ads

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

class AdmobAdsLoadNativeListener constructor(
    private val callback: (NativeAd?) -> Unit,
) : AdListener() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.e("ads Error", adError.message)
        callback(null)
    }
}
