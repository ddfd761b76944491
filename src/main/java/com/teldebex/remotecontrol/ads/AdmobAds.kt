/*
 * Wraps the Google Mobile Ads SDK for interstitial, rewarded, app-open, banner and native ads.
 * Interstitial and rewarded ads are cached in AdmobObject, which every AdmobAds instance reads:
 * load methods fill those slots, and show methods use the cached ad or, when none is ready, start
 * a new load and report failure to the caller at once. Interstitial and rewarded loads are skipped
 * for purchased users or when the remote-config entry disallows them. Each format attaches a
 * paid-event listener that forwards ad revenue, the ad unit, the placement and the mediation
 * adapter name to RCAnalytics.
 */
package com.teldebex.remotecontrol.ads

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.teldebex.remotecontrol.ads.model.AdsItem
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.manager.RcRemoteConfig

class AdmobAds {
    
    /**
     * Guards against a second rewarded request while one is in flight. It is set to true just
     * before RewardedAd.load and cleared in both load callbacks.
     */
    var isRewardLoading = false
    /**
     * Reset at the start of each rewarded show and set only by the earned-reward listener, so it
     * describes the current showing alone.
     */
    var isRewardEarned = false
    /**
     * Holds the most recently created banner. Each banner load method replaces it with a new
     * AdView.
     */
    var adView: AdView? = null
    /**
     * Holds the latest native loader. The native ad callback reads it to check whether loading is
     * still in progress.
     */
    var adNative: AdLoader? = null
    
    /**
     * Skips both loads for purchased users. Each load method also repeats the purchase check
     * itself.
     */
    fun preLoad(activity: Activity) {
        if (!AppPreference.isPurchased) {
            loadFull(activity)
            loadReward(activity)
        }
    }
    
    fun loadFull(activity: Activity) {
        // Loads only when no interstitial is cached, remote config allows the format and the user
        // has not purchased. This keeps a ready ad from being replaced.
        if(AdmobObject.adsFull == null && RcRemoteConfig.ads.full.allowShow() && !AppPreference.isPurchased){
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(activity, RcRemoteConfig.ads.full.ads_id, adRequest, AdmobAdsLoadFullCallback())
        }
    }
    
    /**
     * If no interstitial is cached, callback(false) runs synchronously. Otherwise the result is
     * left to AdmobAdsShowFullCallback, which also receives showCallback.
     */
    fun showFull(activity: Activity, placement: String,  callback: (Boolean) -> Unit, showCallback: () -> Unit) {
        val adsFull = AdmobObject.adsFull
        if(adsFull != null){
            // Assigned before show() so that full-screen events from this showing reach the
            // placement's callbacks.
            adsFull.fullScreenContentCallback = AdmobAdsShowFullCallback(callback, this@AdmobAds, activity, showCallback)
            adsFull.setOnPaidEventListener { adValue ->
                val adUnitId = adsFull.adUnitId
                // The adapter class name can be null, so it is sent as an empty string.
                val mediationAdapter = adsFull.responseInfo.mediationAdapterClassName
                RCAnalytics.sendOnPaidEvent(adValue, adUnitId, placement, mediationAdapter ?: "", activity)
            }
            adsFull.show(activity)
        } else {
            Log.e("FULL", "load full")
            // Starts a fresh load so that a later call may find an ad, then reports failure
            // immediately.
            loadFull(activity)
            callback(false)
        }
    }
    
    /**
     * Unlike the other full-screen formats, this has no purchase or remote-config check. The
     * orientation is fixed to portrait, and the result is delivered through
     * AdmobAdsLoadOpenAppCallback.
     */
    fun loadOpenApp(activity: Activity, placement: String,  id: String, callback: (Boolean) -> Unit) {
        val adRequest = AdRequest.Builder().build()
        AppOpenAd.load(
            activity, id, adRequest,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, AdmobAdsLoadOpenAppCallback(callback, activity, placement)
        )
    }
    
    fun loadReward(activity: Activity) {
        // Four gates apply: no cached ad, no load in flight, the format is allowed by remote
        // config, and the user has not purchased.
        if(AdmobObject.adsReward == null && !isRewardLoading && RcRemoteConfig.ads.reward.allowShow() && !AppPreference.isPurchased){
            val adRequest = AdRequest.Builder().build()
            // Set before the asynchronous load so that repeated calls during loading do nothing.
            isRewardLoading = true
            RewardedAd.load(activity, RcRemoteConfig.ads.reward.ads_id, adRequest, object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e(TAG, adError.message)
                    isRewardLoading = false
                    // Leaves the slot empty on failure, so the next loadReward or showReward call
                    // can try again.
                    AdmobObject.adsReward = null
                }
                
                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    isRewardLoading = false
                    // Caches the ad for showReward and clears the in-flight flag.
                    AdmobObject.adsReward = rewardedAd
                    Log.e(TAG, "reward Ad was loaded.")
                }
            })
        }
    }
    
    fun showReward(activity: Activity, placement: String,  callback: (RewardStatus) -> Unit) {
        val adsReward = AdmobObject.adsReward
        if(adsReward != null) {
            // Cleared before showing so that an earlier reward cannot carry over into this
            // showing.
            isRewardEarned = false
            adsReward.fullScreenContentCallback = AdmobAdsShowRewardCallback(callback, this@AdmobAds, activity)
            adsReward.setOnPaidEventListener { adValue ->
                val adUnitId = adsReward.adUnitId
                val mediationAdapter = adsReward.responseInfo.mediationAdapterClassName
                RCAnalytics.sendOnPaidEvent(adValue, adUnitId, placement, mediationAdapter ?: "", activity)
            }
            // This listener runs only when the SDK grants the reward. Dismissal and failure go
            // through AdmobAdsShowRewardCallback.
            adsReward.show(activity, OnUserEarnedRewardListener {
                isRewardEarned = true
                Log.e(TAG, "User earned the reward.")
            })
        }else{
            Log.e(TAG, "ads null && loading = $isRewardLoading")
            // With no ad ready, the user sees a toast and the caller gets NOADS, then a reload is
            // attempted for next time.
            Toast.makeText(activity, "No Ads to show!", Toast.LENGTH_LONG).show()
            callback(RewardStatus.NOADS)
            loadReward(activity)
        }
    }
    
    /**
     * Builds an anchored adaptive banner sized to the container width in dp.
     */
    fun loadBanner(activity: Activity, placement: String, ads: AdsItem, container: View, callback: AdsManagerBannerInterface) {
        val display: Display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        
        val density = outMetrics.density
        
        var adWidthPixels = container.width.toFloat()
        // A container that has not been laid out yet reports width 0, so the full screen width is
        // used instead.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        
        // Converts pixels to dp and truncates. For example, 1080 px at density 2.75 gives 392.7,
        // which becomes 392.
        val adWidth = (adWidthPixels / density).toInt()
        // The SDK picks the banner height for this width in the current orientation.
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
        adView = AdView(activity)
        adView?.adUnitId = ads.ads_id
        adView?.setAdSize(adSize)
        // Fills the parent's width, with height taken from the ad size.
        adView?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        
        val adRequest = AdRequest.Builder().build()
        adView?.setOnPaidEventListener { adValue ->
            val adUnitId = ads.ads_id
            val mediationAdapter = adView?.responseInfo?.mediationAdapterClassName ?: ""
            RCAnalytics.sendOnPaidEvent(adValue, adUnitId, placement, mediationAdapter, activity)
        }
        
        adView?.loadAd(adRequest)
        adView?.adListener = AdmobAdsLoadBannerListener(callback, this@AdmobAds)
    }
    
    /**
     * Uses the fixed MEDIUM_RECTANGLE size instead of measuring the display or container.
     */
    fun loadBannerChromecast(activity: Activity, placement: String, ads: AdsItem, container: View, callback: AdsManagerBannerInterface) {
        adView = AdView(activity)
        adView?.adUnitId = ads.ads_id
        adView?.setAdSize(AdSize.MEDIUM_RECTANGLE)
        adView?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        
        val adRequest = AdRequest.Builder().build()
        adView?.setOnPaidEventListener { adValue ->
            val adUnitId = ads.ads_id
            val mediationAdapter = adView?.responseInfo?.mediationAdapterClassName ?: ""
            RCAnalytics.sendOnPaidEvent(adValue, adUnitId, placement, mediationAdapter, activity)
        }
        adView?.loadAd(adRequest)
        adView?.adListener = AdmobAdsLoadBannerChromecastListener(callback, this@AdmobAds)
    }
    
    /**
     * Uses the same adaptive sizing as loadBanner and adds the collapsible request extra.
     */
    fun loadBannerWithCollapsibleAdmob(activity: Activity, placement: String, ads: AdsItem, container: View, callback: AdsManagerBannerInterface) {
        val display: Display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        
        val density = outMetrics.density
        
        var adWidthPixels = container.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        
        val adWidth = (adWidthPixels / density).toInt()
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
        adView = AdView(activity)
        adView?.adUnitId = ads.ads_id
        adView?.setAdSize(adSize)
        adView?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        
        val extras = Bundle()
        // The "collapsible" extra with "bottom", passed to the AdMob adapter, requests a
        // collapsible banner anchored at the bottom.
        extras.putString("collapsible", "bottom")
        
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
        
        adView?.setOnPaidEventListener { adValue ->
            val adUnitId = ads.ads_id
            val mediationAdapter = adView?.responseInfo?.mediationAdapterClassName ?: ""
            RCAnalytics.sendOnPaidEvent(adValue, adUnitId, placement, mediationAdapter, activity)
        }
        
        adView?.loadAd(adRequest)
        adView?.adListener = AdmobAdsLoadBannerWithCollapsibleAdmobListener(callback, this@AdmobAds)
    }
    
    /**
     * Successful ads arrive through forNativeAd. Load failures go to AdmobAdsLoadNativeListener,
     * which receives the same callback.
     */
    fun loadNative(activity: Activity,placement: String, adChoicePosition: Int = NativeAdOptions.ADCHOICES_TOP_RIGHT, id: String, callback: (NativeAd?) -> Unit) {
        adNative = AdLoader.Builder(activity, id).forNativeAd { nativeAd ->
            nativeAd.setOnPaidEventListener { adValue ->
                val mediationAdapter = nativeAd.responseInfo?.mediationAdapterClassName ?: ""
                RCAnalytics.sendOnPaidEvent(adValue, id, placement, mediationAdapter, activity)
            }
            // The ad is handed to the caller only once the loader has finished loading
            if (adNative != null && (adNative as AdLoader).isLoading) {
                Log.e("ads Loaded", "Native Loaded")
                return@forNativeAd
            }
            // Hands the loaded ad to the caller, who becomes responsible for displaying it.
            callback(nativeAd)
            Log.e("ads Loaded", "Finish Native Loaded")
        }.withAdListener(AdmobAdsLoadNativeListener(callback)).withNativeAdOptions(NativeAdOptions.Builder().setRequestMultipleImages(false).setAdChoicesPlacement(adChoicePosition).setRequestCustomMuteThisAd(true).build()).build()

        val adRequest = AdRequest.Builder().build()
        // adNative is assigned before loadAd, so the callback's isLoading check sees this loader.
        adNative?.loadAd(adRequest)
    }
    
    companion object {
        const val TAG = "ADMOB"
        /**
         * Logs the manifest's current application ID, then writes appId into the metaData bundle
         * of the ApplicationInfo returned by this call.
         */
        fun config(context: Context, appId: String) {
            try {
                val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                val value = applicationInfo.metaData.getString("com.google.android.gms.ads.APPLICATION_ID")
                Log.e("AppApplication", "Name Found: $value")
                applicationInfo.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", appId)
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e("AppApplication", "Failed to load meta-data, NameNotFound: " + e.message)
            } catch (e: NullPointerException) {
                Log.e("AppApplication", "Failed to load meta-data, NullPointer: " + e.message)
            }
        }
    }
}
