// Stand-in for Google Mobile Ads' banner view (com.google.android.gms.ads.AdView): an empty container whose loads end in "No fill.".
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adUnitId: String = ""
    var adListener: AdListener? = null
    val responseInfo: ResponseInfo? = null
    private var adSize: AdSize? = null
    private var onPaidEventListener: OnPaidEventListener? = null

    fun setAdSize(size: AdSize) {
        adSize = size
    }

    fun setOnPaidEventListener(listener: OnPaidEventListener?) {
        onPaidEventListener = listener
    }

    fun loadAd(request: AdRequest) {
        postNoFill { adListener?.onAdFailedToLoad(it) }
    }
}
