/*
 * Loads remote feature settings and ad configuration into process-wide mutable fields that other
 * code reads after loading. get() fetches and activates the remote values, then replaces each
 * string flag only when the fetched value is non-empty, so the hard-coded initial values and the
 * XML defaults act as fallbacks. It then parses the "tools" and "ads" JSON into Tool and Ads. The
 * callback fires from the completion listener whether the fetch succeeded, failed or threw during
 * parsing, so callers should read the fields only after it runs.
 */
package com.teldebex.remotecontrol.manager

import android.content.Context
import android.util.Log
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.ads.model.Ads
import com.teldebex.remotecontrol.ads.model.Tool

object RcRemoteConfig {
    var tools = Tool()
    var ads = Ads()
    var collapsible_admob = "0"
    var iap_cast = "1"
    var iap_cast_new = "1"
    var isShowTargetCast = false
    var isRemoteLoaded = false
    /**
     * Holds the "enable_iap" value as a raw string, as the other flags do; nothing here turns
     * these strings into booleans or numbers.
     */
    var enable_iap = "1"
    fun get(context: Context, callback: () -> Unit) {
        val remoteConfig = Firebase.remoteConfig

        val configSettings = remoteConfigSettings {
            // Zero seconds means the minimum fetch interval puts no wait between fetches, so each
            // get() asks the server again.
            minimumFetchIntervalInSeconds = 0 * 60 * 60
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_default_config)
        // Runs asynchronously: get() returns at once and the fields change later, inside this
        // listener.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                Log.e("REMOTE CONFIG", "remoteConfig.fetchAndActivate")
                remoteConfig.activate()
                if (task.isSuccessful) {
                    // Any exception from reading or parsing is only logged and isRemoteLoaded
                    // stays false. Flags already assigned above keep their new values.
                    try {
                        val toolsData = remoteConfig.getString("tools")
                        val adsData = remoteConfig.getString("ads")
                        val iapAbTesting = remoteConfig.getString("enable_iap")
                        val collapsibleAdmob = remoteConfig.getString("collapsible_admob")
                        val iapCast = remoteConfig.getString("iap_cast")
                        val iapNewCast = remoteConfig.getString("iap_cast_new")
                        if (iapAbTesting.isNotEmpty()) {
                            enable_iap = iapAbTesting
                        }
                        if(collapsibleAdmob.isNotEmpty()){
                            collapsible_admob = collapsibleAdmob
                        }
                        if(iapCast.isNotEmpty()){
                            iap_cast = iapCast
                        }
                        if(iapNewCast.isNotEmpty()){
                            iap_cast_new = iapNewCast
                        }
                        Log.e("TOOL", toolsData)
                        Log.e("ADS", adsData)
                        Log.e("iap_ab_testing", enable_iap)
                        // Gson fills a fresh Tool and a fresh Ads from the JSON, replacing the
                        // objects set at start-up.
                        tools = Gson().fromJson(toolsData, Tool::class.java)
                        ads = Gson().fromJson(adsData, Ads::class.java)
                        isRemoteLoaded = true
                    } catch (e: Exception) {
                        Log.e("RemoteConfig", "error : ${e.localizedMessage}")
                    }
                } else {
                    Log.e("REMOTE CONFIG", "error")
                }

                // Runs after both the success and failure branches, so one get() call yields
                // exactly one callback.
                callback()
            }
    }
}
