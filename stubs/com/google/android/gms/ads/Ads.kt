// Stand-in for Google Mobile Ads (com.google.android.gms.ads): no ad server here, so every load ends in a "No fill." error.
package com.google.android.gms.ads

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardItem

internal fun postNoFill(deliver: (LoadAdError) -> Unit) {
    // AdView and AdLoader loads always end here, with a No fill error posted to the main thread,
    // where the SDK would request an ad from its servers.
    Handler(Looper.getMainLooper()).post { deliver(LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill.", null)) }
}

object MobileAds {
    private var requestConfiguration = RequestConfiguration(emptyList())

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        // Reports initialization as complete on the next main-thread turn with no adapter started,
        // where the SDK first initializes its mediation adapters.
        Handler(Looper.getMainLooper()).post { listener.onInitializationComplete(InitializationStatus()) }
    }

    @JvmStatic
    fun setRequestConfiguration(configuration: RequestConfiguration) {
        requestConfiguration = configuration
    }
}

class RequestConfiguration internal constructor(val testDeviceIds: List<String>) {
    class Builder {
        private var testDeviceIds: List<String> = emptyList()
        fun setTestDeviceIds(ids: List<String>) = apply { testDeviceIds = ids }
        fun build() = RequestConfiguration(testDeviceIds)
    }
}

class AdRequest private constructor(val networkExtras: Map<Class<*>, Bundle>) {
    class Builder {
        private val extras = HashMap<Class<*>, Bundle>()
        fun addNetworkExtrasBundle(adapterClass: Class<*>, networkExtras: Bundle) = apply { extras[adapterClass] = networkExtras }
        fun build() = AdRequest(extras)
    }
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val MEDIUM_RECTANGLE = AdSize(300, 250)

        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize {
            val metrics = context.resources.displayMetrics
            val screenHeightDp = (metrics.heightPixels / metrics.density).toInt()
            return AdSize(width, (screenHeightDp * 15 / 100).coerceIn(50, 90))
        }
    }
}

open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString() = "{code: $code, message: $message, domain: $domain}"
}

class LoadAdError(code: Int, message: String, val responseInfo: ResponseInfo?) : AdError(code, message, "com.google.android.gms.ads") {
    companion object {
        const val ERROR_CODE_NO_FILL = 3
    }
}

class ResponseInfo(val mediationAdapterClassName: String?)

class AdValue(val precisionType: Int, val currencyCode: String, val valueMicros: Long)

fun interface OnPaidEventListener {
    fun onPaidEvent(adValue: AdValue)
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(reward: RewardItem)
}

interface MediaContent

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
    open fun onAdClicked() {}
    open fun onAdClosed() {}
}

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
    open fun onAdShowedFullScreenContent() {}
}

class AdLoader private constructor(private val adListener: AdListener?) {
    var isLoading = false
        private set

    fun loadAd(request: AdRequest) {
        isLoading = true
        postNoFill {
            isLoading = false
            adListener?.onAdFailedToLoad(it)
        }
    }

    // No native ad is ever served, so only the listener that hears the failure is kept.
    class Builder(context: Context, adUnitId: String) {
        private var adListener: AdListener? = null
        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = this
        fun withAdListener(listener: AdListener) = apply { adListener = listener }
        fun withNativeAdOptions(options: NativeAdOptions) = this
        fun build() = AdLoader(adListener)
    }
}
