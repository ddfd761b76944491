// Stand-in for Google Mobile Ads' native ads (com.google.android.gms.ads.nativead): none is ever served; the view holds the asset views.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo

abstract class NativeAd {
    abstract val responseInfo: ResponseInfo?
    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val icon: Image?
    abstract val starRating: Double?
    abstract val mediaContent: MediaContent?
    abstract fun setOnPaidEventListener(listener: OnPaidEventListener?)

    abstract class Image {
        abstract val drawable: Drawable?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}

class NativeAdOptions private constructor(val requestMultipleImages: Boolean, val adChoicesPlacement: Int, val requestCustomMuteThisAd: Boolean) {
    class Builder {
        private var requestMultipleImages = false
        private var adChoicesPlacement = ADCHOICES_TOP_RIGHT
        private var requestCustomMuteThisAd = false
        fun setRequestMultipleImages(value: Boolean) = apply { requestMultipleImages = value }
        fun setAdChoicesPlacement(value: Int) = apply { adChoicesPlacement = value }
        fun setRequestCustomMuteThisAd(value: Boolean) = apply { requestCustomMuteThisAd = value }
        fun build() = NativeAdOptions(requestMultipleImages, adChoicesPlacement, requestCustomMuteThisAd)
    }

    companion object {
        const val ADCHOICES_TOP_RIGHT = 1
    }
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var mediaView: MediaView? = null
    var headlineView: View? = null
    var bodyView: View? = null
    var iconView: View? = null
    var callToActionView: View? = null
    var starRatingView: View? = null
    private var shownAd: NativeAd? = null

    /**
     * Only keeps the ad, while the SDK's NativeAdView also registers the asset views for
     * impressions and clicks, which this stub does not.
     */
    fun setNativeAd(ad: NativeAd) {
        shownAd = ad
    }
}
