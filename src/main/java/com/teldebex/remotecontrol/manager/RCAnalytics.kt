/*
 * Forwards named app events to analytics backends and turns paid ad impressions into revenue
 * reports. Almost every public method builds an optional Bundle of string parameters and hands it
 * to the private send helper. send logs the Bundle to Firebase Analytics and copies its non-null
 * entries into a map for AppsFlyer; the screen-tracking method is the one caller that logs to
 * Firebase only. Ad revenue takes a longer path: the paid-impression callback reports the raw
 * impression, converts micros to units and adds them to a running total held in
 * AppPreference.troasCache. Once that total reaches the threshold, it is reported to Firebase, the
 * AppsFlyer ad-revenue API and the Facebook app-events logger, and then the cache is zeroed.
 */
package com.teldebex.remotecontrol.manager

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.teldebex.remotecontrol.RemoteApplication
import java.util.Currency
import java.util.Locale

/**
 * The revenue running total lives in AppPreference.troasCache, not in this object, so callers on
 * different screens add to the same total.
 */
object RCAnalytics {
    /**
     * Firebase client resolved once, when the object is first accessed, and reused for every
     * event.
     */
    private val analytics: FirebaseAnalytics = Firebase.analytics

    /**
     * Central fan-out used by nearly every event method: the Bundle goes to Firebase unchanged,
     * while AppsFlyer gets a HashMap copy. With null params both backends log the event with no
     * parameters; AppsFlyer then receives an empty map rather than null.
     */
    private fun send(eventName: String, params: Bundle? = null) {
        analytics.logEvent(eventName, params)

        val afParams = hashMapOf<String, Any>()
        if (params != null) {
            // Keys whose value is null are left out of the AppsFlyer map, which is typed Any and
            // cannot hold null; Firebase still receives those keys in the original Bundle.
            for (key in params.keySet()) {
                if (params.get(key) != null) afParams[key] = params.get(key)!!
            }
        }

        // Uses the application context from RemoteApplication, so this call does not depend on
        // which Activity triggered the event.
        AppsFlyerLib.getInstance().logEvent(RemoteApplication.appContext, eventName, afParams)
    }

    /**
     * Logs straight to Firebase and skips send, so screen views never reach AppsFlyer; the
     * parameter key is Screen_Name while the event is screen_name.
     */
    fun sendEventScreenTracking(screenName: String) {
        val bundle = Bundle()
        bundle.putString("Screen_Name",screenName)
        analytics.logEvent("screen_name", bundle)
    }

    /**
     * Called for each paid ad impression. It first reports the impression with every value
     * stringified, then feeds the converted revenue into the accumulator; the activity is used
     * only by the Facebook logger further down.
     */
    fun sendOnPaidEvent(adValue: AdValue, adUnitId: String, placement: String, mediationAdapterClassName: String, activity: Activity) {
        val bundle = Bundle()
        bundle.putString("valuemicros", adValue.valueMicros.toString())
        bundle.putString("currency", adValue.currencyCode)
        bundle.putString("precision", adValue.precisionType.toString())
        bundle.putString("adunitid", adUnitId)
        // The same ad unit id goes out under both adunitid and ad_unit.
        bundle.putString("ad_unit", adUnitId)
        bundle.putString("placement", placement)
        bundle.putString("network", mediationAdapterClassName)
        send("paid_ad_impression", bundle)
        // Micros to currency units: 2500 micros / 1,000,000 = 0.0025, narrowed to Float. The
        // currency code is not carried along; the revenue reports below label the total USD.
        val revenue = (adValue.valueMicros.toDouble() / 1_000_000.0).toFloat()
        sendTroas(
            revenue,
            activity
        )

    }

    // Accumulates ad revenue and reports it once the cached total reaches the threshold
    private fun sendTroas(currentImpressionRevenue: Float, activity: Activity) {
        // Example: a cache of 0.0004 plus an impression of 0.0007 gives 0.0011, which reaches
        // 0.001, so all three reports fire with 0.0011 and the cache is reset. An impression of
        // 0.0003 instead gives 0.0007, which is stored and waits for the next impression.
        val currentTroasCache = AppPreference.troasCache + currentImpressionRevenue
        Log.e("setUpPinkBackAdmob", "currentTroasCache: $currentTroasCache")
        // All three backends receive the same accumulated total, not the single impression, in
        // this order.
        if (currentTroasCache >= 0.001) {
            logTroasFirebaseAdRevenueEvent(currentTroasCache)
            logTroasAppFlyerAdRevenueEvent(currentTroasCache)
            logFacebookPurchaseEvent(currentTroasCache, activity)
            Log.e("setUpPinkBackAdmob", "Log ok")
            // Reset only after the three log calls return; an exception from any of them skips
            // both assignments and leaves the stored total as it was before this impression.
            AppPreference.troasCache = 0f
        }else{
            // Below the threshold the new sum is written back, so small impressions add up across
            // calls.
            AppPreference.troasCache = currentTroasCache
        }
    }

    /**
     * Goes through send, so besides Firebase this total also reaches AppsFlyer as an ordinary
     * event whose value parameter is a Double.
     */
    private fun logTroasFirebaseAdRevenueEvent(currentTroasCache: Float) {
        val bundle = Bundle()
        bundle.putDouble("value", currentTroasCache.toDouble())
        bundle.putString("currency", "USD")
        send("Impression_Ads_Revenue", bundle)
    }

    /**
     * Reports the accumulated total through the AppsFlyer ad-revenue API with a fixed network name
     * and the US-locale currency, which resolves to USD.
     */
    private fun logTroasAppFlyerAdRevenueEvent(currentTroasCache: Float) {
        AppsFlyerAdRevenue.logAdRevenue(
            "googleadmob",
            MediationNetwork.googleadmob, // mediation network being used
            Currency.getInstance(Locale.US),
            currentTroasCache.toDouble(),
            null // you may also add additional parameters here
        )
    }

    /**
     * Builds a new AppEventsLogger for the given activity on each report and logs the total as the
     * event's value, with a USD currency parameter.
     */
    private fun logFacebookPurchaseEvent(currentTroasCache: Float, activity: Activity) {
        val bundle = Bundle()
        bundle.putString("currency", "USD")
        val loggerFacebook = AppEventsLogger.newLogger(activity)
        loggerFacebook.logEvent("fb_mobile_purchase",currentTroasCache.toDouble(), bundle)
    }

    // --------Remotes------------------
    fun remotesOnClickedAddRemoteButton(){ send("remotes_add_remote_clicked") }
    /**
     * Event methods from here on follow one pattern: an optional small Bundle, then send with a
     * fixed event name. The name and key strings are what the backends receive, so editing one
     * produces a different event or parameter there.
     */
    fun remotesOnClickedUpgrade(){ send("remotes_upgrade_clicked") }
    /**
     * Device and brand are joined with a double hyphen: device tv and brand Acme give
     * device=tv--Acme. The other device/brand helpers below use the same format.
     */
    fun remotesOnClickedDevice(device: String, brand: String) {
        val bundle = Bundle()
        bundle.putString("device","$device--$brand")
        send("remotes_device_clicked", bundle)
    }
    fun remotesOnClickedDeviceShortcut(device: String, brand: String) {
        val bundle = Bundle()
        bundle.putString("device","$device--$brand")
        send("remotes_device_shortcut_clicked", bundle)
    }
    fun remotesOnClickedDeviceChangeRoom(){ send("remotes_device_change_room_clicked") }
    fun remotesOnClickedDeviceRename(){ send("remotes_device_rename_clicked") }
    fun remotesOnClickedDeviceDelete() { send("remotes_device_delete_clicked") }
    fun remotesOnClickedRoom(){ send("remotes_room_clicked") }
    fun remotesOnClickedChooseDevice(device: String) {
        val bundle = Bundle()
        bundle.putString("device",device)
        send("remotes_choose_device_clicked", bundle)
    }
    fun remotesOnClickedAddTvRemote(type: String) {
        val bundle = Bundle()
        bundle.putString("tvType",type)
        send("remotes_add_tv_remote_clicked", bundle)
    }
    fun remotesOnClickedChooseBrandItem(device: String, brand: String) {
        val bundle = Bundle()
        bundle.putString("device","$device--$brand")
        send("remotes_choose_brand_item_clicked", bundle)
    }
    fun remotesOnClickedChooseBrandSearch(){ send("remotes_choose_brand_search_clicked") }
    fun remotesChooseBrandSearchKey(key: String) {
        val bundle = Bundle()
        bundle.putString("key",key)
        send("remotes_choose_brand_search_key", bundle)
    }
    fun remotesChooseBrandSearchCancelClicked(){ send("remotes_choose_brand_search_cancel_clicked") }
    fun remotesOnClickedAddDeviceStatusButton(status: String) {
        val bundle = Bundle()
        bundle.putString("status",status)
        send("remotes_add_device_status_clicked", bundle)
    }
    /**
     * Three values are joined into one config string; tv, Living and Power give tv--Living--Power.
     * The back and next variants below use the same key and format.
     */
    fun remotesOnClickedAddDeviceCheckingAvailableButton(device: String, name:String, nameButton: String) {
        val bundle = Bundle()
        bundle.putString("config","$device--$name--$nameButton")
        send("remotes_add_device_checking_available_button_clicked", bundle)
    }

    fun remotesOnClickedAddDeviceCheckingAvailableBack(device: String, name:String, nameButton: String) {
        val bundle = Bundle()
        bundle.putString("config","$device--$name--$nameButton")
        send("remotes_add_device_checking_available_back_clicked", bundle)
    }

    fun remotesOnClickedAddDeviceCheckingAvailableNext(device: String, name:String, nameButton: String) {
        val bundle = Bundle()
        bundle.putString("config","$device--$name--$nameButton")
        send("remotes_add_device_checking_available_next_clicked", bundle)
    }


    fun remotesOnClickedAddDeviceToRoomCustomRoom(){ send("remotes_add_device_to_room_custom_room_clicked") }
    fun remotesOnClickedAddDeviceToRoomChooseRoom(){ send("remotes_add_device_to_room_choose_room_clicked") }
    fun remotesAddDeviceToRoomSuccess(){ send("remotes_add_device_to_room_success") }

    //------Watch Ads Popup---------
    fun popupWatchAdsWatchAdsClicked(){ send("popup_watchAds_watch_ads_clicked") }
    /**
     * Watch-ads popup choices are logged as bare events with no parameters.
     */
    fun popupWatchAdsPurchaseClicked(){ send("popup_watchAds_purchase_clicked") }
    // ---------Device discovery-------------
    fun discoverDevices(modelDevice: String?) {
        val bundle = Bundle()
        // modelDevice may be null. Firebase then gets the key with a null value, while send leaves
        // it out of the AppsFlyer map.
        bundle.putString("discoverDevices",modelDevice)
        send("discover_devices", bundle)
    }
    fun discoverDevicesTimeOut(modelDevice: String) {
        val bundle = Bundle()
        // Uses a different key, discoverDevicesTimeout, from the discovery event, and the
        // parameter here cannot be null.
        bundle.putString("discoverDevicesTimeout",modelDevice)
        send("discover_devices_timeout", bundle)
    }
    fun connectToDeviceSuccess(nameDevice: String?){
        val bundle = Bundle()
        // toString on a null name yields the text null. Unlike discoverDevices, the key is
        // therefore always present and reaches AppsFlyer too.
        bundle.putString("device",nameDevice.toString())
        send("connect_to_device_success", bundle)
    }
    fun connectToDeviceFail(nameDevice: String?){
        val bundle = Bundle()
        // Same null handling as the success event: a missing name is sent as the string null.
        bundle.putString("device",nameDevice.toString())
        send("connect_to_device_fail", bundle)
    }
    fun reconnectDevice(){ send("reconnect_device") }

    /**
     * Has its own event name, separate from reconnect_device, so the two are counted apart.
     */
    fun reconnectDeviceSamsung() {
        send("reconnect_device_samsung")
    }

    fun searchOnClickedDevice(nameDevice: String, isCast: String) {
        val bundle = Bundle()
        // isCast arrives as text and is embedded between literal markers; name Living and isCast
        // true give Living--isCast--true.
        bundle.putString("device","$nameDevice--isCast--$isCast")
        send("search_device_clicked", bundle)
    }
    fun androidTvRemote(voice: String) {
        val bundle = Bundle()
        bundle.putString("voice", voice)
        // Event name androidTV with a single voice parameter, passed through as given.
        send("androidTV",bundle)
    }

    // Connect Device
    fun connectToDevice(nameDevice: String) {
        // Unlike the success and fail events, the name here is non-null and is put into the Bundle
        // directly.
        val bundle = Bundle()
        bundle.putString("device", nameDevice)
        send("connect_to_device",bundle)
    }

    // --------- Chrome Cast ---------
    fun chromeCastOnClickedPhoto(){ send("chrome_cast_photo_clicked") }
    /**
     * The cast-section helpers through the room section log bare event names; their only content
     * is the string passed to send.
     */
    fun chromeCastOnClickedVideo(){ send("chrome_cast_video_clicked") }
    fun chromeCastOnClickedAudio(){ send("chrome_cast_audio_clicked") }
    fun chromeCastOnClickedMirrorScreen(){ send("chrome_cast_mirror_screen_clicked") }
    fun chromeCastOnClickedYoutube(){ send("chrome_cast_youtube_clicked") }
    fun chromeCastOnClickedTiktok(){ send("chrome_cast_tiktok_clicked") }
    fun chromeCastOnClickedSearchDevice(){ send("chrome_cast_search_device_clicked") }
    // --------- Cast Photo ---------
    fun castPhotoOnClickedItemPhoto(){ send("cast_photo_item_photo_clicked") }
    fun castPhotoOnClickedSearchDevice(){ send("cast_photo_search_device_clicked") }
    fun castPhotoOnClickedBack(){ send("cast_photo_back_clicked") }
    // --------- Cast Video ---------
    fun castVideoOnClickedItemVideo(){ send("cast_video_item_video_clicked") }
    fun castVideoOnClickedSearchDevice(){ send("cast_video_search_device_clicked") }
    fun castVideoOnClickedBack(){ send("cast_video_back_clicked") }
    // --------- Media Player ---------
    fun mediaPlayerOnClickedSearchDevice(){ send("mediaplayer_search_device_clicked") }
    fun mediaPlayerOnClickedPlayOrPause(){ send("mediaplayer_play_or_pause_clicked") }
    fun mediaPlayerOnClickedVolumeDown(){ send("mediaplayer_volume_down_clicked") }
    fun mediaPlayerOnClickedVolumeUp(){ send("mediaplayer_volume_up_clicked") }
    fun mediaPlayerOnClickedPrevious(){ send("mediaplayer_previous_clicked") }
    fun mediaPlayerOnClickedSkip(){ send("mediaplayer_skip_clicked") }
    /**
     * Seek changes use mediaplayer_seekbar_change, the one media-player event whose name does not
     * end in _clicked.
     */
    fun mediaPlayerOnSeekMedia(){ send("mediaplayer_seekbar_change") }
    fun mediaPlayerOnClickedBack(){ send("mediaplayer_back_clicked") }
    // --------- Cast Audio ---------
    fun castAudioOnClickedBack(){ send("cast_audio_back_clicked") }
    /**
     * Although grouped with audio casting, this logs the mirror-screen back event.
     */
    fun mirrorScreenOnClickedBack(){ send("mirror_screen_back_clicked") }
    fun castAudioOnClickedItemAudio(){ send("cast_audio_item_audio_clicked") }
    fun castAudioOnClickedSearchDevice(){ send("cast_audio_search_device_clicked") }
    // --------- Youtube Cast ---------
    fun castYoutubeOnClickedSearchDevice(){ send("cast_youtube_search_device_clicked") }
    fun castYoutubeOnClickedBack(){ send("cast_youtube_back_clicked") }
    fun castYoutubeOnClickedBackPage(){ send("cast_youtube_back_page_clicked") }
    fun castYoutubeOnClickedNextPage(){ send("cast_youtube_next_page_clicked") }
    fun castYoutubeOnClickedDetectVideo(){ send("cast_youtube_detect_video_clicked") }
    fun castYoutubeOnClickedHome(){ send("cast_youtube_home_clicked") }
    fun castYoutubeOnClickedReload(){ send("cast_youtube_reload_clicked") }
    // --------- Tiktok Cast ---------
    fun castTiktokOnClickedSearchDevice(){ send("cast_tiktok_search_device_clicked") }
    fun castTiktokOnClickedReload(){ send("cast_tiktok_reload_clicked") }
    fun castTiktokOnClickedBackPage(){ send("cast_tiktok_back_page_clicked") }
    fun castTiktokOnClickedNextPage(){ send("cast_tiktok_next_page_clicked") }
    fun castTiktokOnClickedDetectVideo(){ send("cast_tiktok_detect_video_clicked") }
    fun castTiktokOnClickedBack(){ send("cast_tiktok_back_clicked") }
    // --------- Room ---------
    fun roomOnClickedIconPlus(){ send("room_icon_plus_clicked") }
    fun roomOnClickedRenameRoom(){ send("room_rename_room_clicked") }
    fun roomOnClickedDeleteRoom(){ send("room_delete_room_clicked") }
    fun roomOnClickedIconCamera(){ send("room_icon_camera_clicked") }
    fun roomOnClickedRoom(){ send("room_room_clicked") }
    /**
     * The room screen uses the same device--brand format as the remotes screen but its own event
     * names, so the two screens are reported apart.
     */
    fun roomOnClickedDeviceShortcut(device: String, brand: String) {
        val bundle = Bundle()
        bundle.putString("device","$device--$brand")
        send("room_device_shortcut_clicked", bundle)
    }
    fun roomOnClickedDeviceChangeRoom(){ send("room_device_change_room_clicked") }
    fun roomOnClickedDeviceRename(){ send("room_device_rename_clicked") }
    fun roomOnClickedDeviceDelete(){ send("room_device_delete_clicked") }
    fun roomOnClickedDevice(device: String, brand: String) {
        val bundle = Bundle()
        bundle.putString("device","$device--$brand")
        send("room_device_clicked", bundle)
    }
    // --------- Settings ---------
    fun settingsItemClicked(item: String){
        // The settings item label is sent as given under the key item.
        val bundle = Bundle()
        bundle.putString("item",item)
        send("settings_Item_Clicked", bundle)
    }

    // --------- IAP ---------
    fun iapCloseClicked(){ send("iap_Close_Clicked") }
    /**
     * Purchase events use mixed-case names such as iap_Continue_Clicked, and they are sent with
     * this exact casing.
     */
    fun iapContinueClicked(id: String){
        val bundle = Bundle()
        bundle.putString("id",id)
        send("iap_Continue_Clicked",bundle)
    }
    fun iapBuyIapDone(id: String, isSuccess: Boolean){
        val bundle = Bundle()
        bundle.putString("id",id)
        // The Boolean is sent as the string true or false, so both backends receive text rather
        // than a typed value.
        bundle.putString("isSuccess",if(isSuccess)"true"else"false")
        send("iap_Buy_IAP_Done",bundle)
    }
    /**
     * The error text is forwarded unchanged; its length and content are not checked here.
     */
    fun iapBuyIapFailed(error: String){
        val bundle = Bundle()
        bundle.putString("error",error)
        send("iap_Buy_IAP_Failed",bundle)
    }
    /**
     * Plan and link clicks carry no parameters.
     */
    fun iapWeekClicked(){ send("iap_Week_Clicked") }
    fun iapMonthClicked(){ send("iap_Month_Clicked") }
    fun iapOneTimeClicked(){ send("iap_One_Time_Clicked") }
    fun iapTermsClicked(){ send("iap_Terms_Clicked") }
    fun iapPrivacyClicked(){ send("iap_Privacy_Clicked") }

    fun remoteDevice(typeDevice: String, nameDevice: String, nameButton: String){
        val bundle = Bundle()
        // The separators differ: the first is -- and the second is -- with spaces around it, so
        // tv, Acme and Power give tv--Acme -- Power.
        bundle.putString("remote","$typeDevice--$nameDevice -- $nameButton")
        send("remote_device",bundle)
    }

    /**
     * Bare event for leaving the web-cast screen, sent like the other parameterless events.
     */
    fun castWebOnClickedBack() {
        send("cast_web_back_clicked")
    }

}
