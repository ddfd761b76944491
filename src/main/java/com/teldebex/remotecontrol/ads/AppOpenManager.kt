/*
 * Tracks how many activities are started and, when the count climbs back from zero after the app
 * truly left the foreground, asks AdmobAds for the open-app ad. Cold start requests nothing,
 * because the background flag begins false.
 */
package com.teldebex.remotecontrol.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.teldebex.remotecontrol.RemoteApplication
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RcRemoteConfig

// Shows an app-open ad when the app comes back to the foreground.
class AppOpenManager(app: RemoteApplication) : Application.ActivityLifecycleCallbacks {
    private var allowShowAds = true
    private var startedActivities = 0
    private var wentToBackground = false
    private val admob = AdmobAds()

    init {
        app.registerActivityLifecycleCallbacks(this)
    }

    fun setAllowShowAds(isAllow: Boolean) {
        allowShowAds = isAllow
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        if (startedActivities == 1 && wentToBackground) {
            // Cleared before the gates are checked, so a skipped resume is not retried on a later
            // start.
            wentToBackground = false
            if (allowShowAds && !AppPreference.isPurchased && RcRemoteConfig.ads.allowShowOpenApp()) {
                admob.loadOpenApp(activity, "OPEN_APP_RESUME", RcRemoteConfig.ads.open.ads_id) {}
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Rotation stops with isChangingConfigurations true and is not counted as leaving;
        // switching activities never hits zero, since the next one starts before the previous one
        // stops.
        startedActivities--
        if (startedActivities == 0 && !activity.isChangingConfigurations) wentToBackground = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
