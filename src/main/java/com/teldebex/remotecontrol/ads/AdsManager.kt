/*
 * Decides whether each ad format may appear, then hands the loading and showing to a single
 * AdmobAds instance. Interstitial and app-open ads pass through a call counter per name stored in
 * AppPreference and through switches in RcRemoteConfig. Native ads also check purchase state, and
 * banners check remote config only. When a request is refused, the caller still gets a negative
 * result right away, as adsClosed, false, null or hiddenBanner, so its flow can continue.
 */
package com.teldebex.remotecontrol.ads

import android.app.Activity
import android.util.Log
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RcRemoteConfig

class AdsManager {

    var admob: AdmobAds = AdmobAds()
    private var isShowOpenApp = false

    fun preload(activity: Activity) {
        admob.preLoad(activity)
    }

    // Counts this call; the ad is due on call number `start`, then every `loop` calls after it.
    private fun checkShowAdsFull(
        start: Int,
        loop: Int,
        name: String,
    ): Boolean {
        // The counter is incremented before it is read, so the current call is part of the count,
        // and the count grows even when no ad ends up due.
        AppPreference.plusAdsNumberShowed(name)

        return if (start == 0 && loop == 0) false
        else {
            val callsSinceStart: Int = AppPreference.getAdsNumberShowed(name) - start
            // Example with start 3 and loop 2: a count of 3 gives 0 (show), 4 gives 1 (skip) and 5
            // gives 2 (show). A start of 0 turns off the repeat branch, so only a count of exactly
            // 0 passes. A loop of 0 shows the ad only on the count equal to start.
            if (callsSinceStart >= 0 && (callsSinceStart == 0 || (start != 0) && loop != 0 && (callsSinceStart % loop == 0))) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Uses the same schedule as checkShowAdsFull but a separate open-app counter, so the two
     * formats count independently.
     */
    private fun checkShowAdsOpenApp(
        start: Int,
        loop: Int,
        name: String,
    ): Boolean {
        AppPreference.plusAdsNumberOpenApp(name)
        Log.e("Open APp number", AppPreference.getAdsNumberOpenApp(name).toString())
        return if (start == 0 && loop == 0) false
        else {
            val callsSinceStart: Int = AppPreference.getAdsNumberOpenApp(name) - start
            if (callsSinceStart >= 0 && (callsSinceStart == 0 || (start != 0) && loop != 0 && (callsSinceStart % loop == 0))) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Shows an interstitial only when the schedule for name is due and remote config allows it;
     * otherwise adsClosed fires at once, so the caller goes on as if an ad had closed.
     */
    fun showFull(
        activity: Activity,
        placement: String,
        start: Int,
        loop: Int,
        name: String,
        listener: AdsFullInterface,
    ) {
        Log.e("FULL", "allowShowFull :" + RcRemoteConfig.ads.allowShowFull())
        // checkShowAdsFull runs first and always increments the counter, even when allowShowFull
        // is false, because the && is evaluated left to right.
        if (checkShowAdsFull(start,
                loop,
                name) && RcRemoteConfig.ads.allowShowFull()
        ) {
            admob.showFull(activity, placement,
                { Log.e("showfull","adsClosed"); listener.adsClosed() },
                { Log.e("showfull","adsShowed"); listener.adsShowed() })
        } else {
            listener.adsClosed()
        }
    }

    fun showOpenApp(
        activity: Activity,
        placement: String,
        callback: (isShow:Boolean) -> Unit,
    ) {
        // start and loop come from RcRemoteConfig.tools, and the counter is keyed by the fixed
        // name full_open_app_start, not by anything the caller passes.
        val check = checkShowAdsOpenApp(RcRemoteConfig.tools.full_open_app_start,
            RcRemoteConfig.tools.full_open_app_loop,
            "full_open_app_start")
        Log.e("Open APP", "$check && ${RcRemoteConfig.ads.allowShowOpenApp()}")
        Log.e("Open APp",
            "start = ${RcRemoteConfig.tools.full_open_app_start} -- ${RcRemoteConfig.tools.full_open_app_loop}")
        if (check
            && RcRemoteConfig.ads.allowShowOpenApp()
        ) {
            isShowOpenApp = true
            admob.loadOpenApp(activity, placement, RcRemoteConfig.ads.open.ads_id,
                callback)
        } else callback(false)
    }

    fun showReward(
        activity: Activity,
        placement: String,
        callback: (RewardStatus) -> Unit,
    ) {
        admob.showReward(activity, placement, callback)
    }

    fun showNative(
        activity: Activity,
        placement: String,
        adChoicePosition: Int = NativeAdOptions.ADCHOICES_TOP_RIGHT,
        callback: (NativeAd?) -> Unit,
    ) {
        // A disabled native switch or a purchased user gets null straight away, and no load
        // starts.
        if (RcRemoteConfig.ads.native.allowShow() && !AppPreference.isPurchased) {
            admob.loadNative(activity,
                placement,
                adChoicePosition,
                RcRemoteConfig.ads.native.ads_id,
                { ad -> callback(ad) })
        } else {
            callback(null)
        }
    }

    fun showBanner(
        activity: Activity,
        placement: String,
        container: View,
        callback: AdsManagerBannerInterface,
    ) {
        // When banners are off, the callback is told twice: hiddenBanner first, then
        // bannerDidLoaded(null), the same null a failed load would report.
        if (RcRemoteConfig.ads.allowShowBanner()) {
            admob.loadBanner(activity, placement, RcRemoteConfig.ads.banner, container, callback)
        } else {
            callback.hiddenBanner()
            callback.bannerDidLoaded(null)
        }
    }

    fun showBannerChromecast(
        activity: Activity,
        placement: String,
        container: View,
        callback: AdsManagerBannerInterface,
    ) {
        if (RcRemoteConfig.ads.allowShowBanner()) {
            admob.loadBannerChromecast(activity,
                placement,
                RcRemoteConfig.ads.banner,
                container,
                callback)
        } else {
            callback.hiddenBanner()
            callback.bannerDidLoaded(null)
        }
    }

    fun showBannerWithCollapsibleAdmob(
        activity: Activity,
        placement: String,
        container: View,
        callback: AdsManagerBannerInterface,
        ) {
        Log.e("collapsible_admob :", "${RcRemoteConfig.collapsible_admob}")
        if (RcRemoteConfig.ads.allowShowBanner()) {
            // Collapsible banners are used only when the remote value equals exactly "1"; any
            // other value falls back to the ordinary loadBanner path.
            if (RcRemoteConfig.collapsible_admob == "1") {
                admob.loadBannerWithCollapsibleAdmob(
                    activity, placement, RcRemoteConfig.ads.banner, container, callback
                )
            } else{
                admob.loadBanner(activity, placement, RcRemoteConfig.ads.banner, container, callback)
            }
        } else {
            callback.hiddenBanner()
            callback.bannerDidLoaded(null)
        }
    }
}
