/*
 * Sets up process-wide services when the app process starts, and exposes the application instance
 * to other code through its companion. onCreate stores the instance, initializes preferences and
 * the Realm database, and creates the open-ad manager. It then starts AppsFlyer attribution and
 * ad-revenue tracking, registers DIAL and device discovery, starts OneSignal, and finally bumps
 * the app-open counter. Companion constants name a notification channel and its actions, and
 * notification() creates that channel on Android 8 and later.
 */
package com.teldebex.remotecontrol

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.appsflyer.AppsFlyerLib
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.DIALService
import com.onesignal.OneSignal
import com.teldebex.remotecontrol.ads.AppOpenManager
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.database.DataBaseManager
import io.realm.Realm

class RemoteApplication : MultiDexApplication() {
    private var appOpenManager: AppOpenManager? = null
    private var isLoaded = false
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that appInstance, and the lazy appContext built from it, are usable by
        // anything initialized below.
        appInstance = this
        AppPreference.init(this)
        // Realm.init runs before the database setup on the next line.
        Realm.init(this)
        DataBaseManager.setUpRealm()
        appOpenManager= AppOpenManager(this)
        AppsFlyerLib.getInstance()
            .init("YOUR_APPSFLYER_DEV_KEY", null, this)
        AppsFlyerLib.getInstance().start(this, "YOUR_APPSFLYER_DEV_KEY")
        AppsFlyerAdRevenue.initialize(AppsFlyerAdRevenue.Builder(this).build())
        DIALService.registerApp("remote")
        DiscoveryManager.init(applicationContext)
        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
        // Counts one launch per process start and clears stored ad notes; isLoaded is set just
        // after, so a repeat call on the same instance would skip this block.
        if (!isLoaded) {
            AppPreference.numberOpenApp = AppPreference.numberOpenApp + 1
            AppPreference.clearAllAdsNote()
            Log.e("numberOpenApp :",AppPreference.numberOpenApp.toString());
            Log.e("isShowedRating :",AppPreference.isShowedRating.toString());
        }
        isLoaded = true;
    }

    /**
     * Does nothing if called before onCreate has created the AppOpenManager.
     */
    fun allowShowOpenAds(isAllow: Boolean) {
        appOpenManager?.setAllowShowAds(isAllow)
    }
    companion object {
        const val CHANNEL_ID = "channel"
        const val POWER = "power"
        const val VOL_UP = "vol_up"
        const val VOL_DOWN = "vol_down"
        const val CANCEL = "cancel"

        lateinit var appInstance: RemoteApplication
            private set
        /**
         * Evaluated once, on first read; reading it before onCreate assigns the lateinit
         * appInstance throws.
         */
        val appContext: Context by lazy { appInstance.applicationContext }
    }

    fun notification() {
        // NotificationChannel exists only from API 26, so on older releases nothing happens here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "now playing song"
            val description = "this is a important song"
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel(CHANNEL_ID, name, importance)
            channel.description = description
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // A null sound keeps the channel silent, in line with its low importance.
            channel.setSound(null, null)
            notificationManager.createNotificationChannel(channel)
        }
    }
}
