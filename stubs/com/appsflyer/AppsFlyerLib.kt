// Stand-in for AppsFlyer attribution (com.appsflyer.AppsFlyerLib): no attribution server here, so events go to the log.
package com.appsflyer

import android.content.Context
import android.util.Log

interface AppsFlyerConversionListener

class AppsFlyerLib private constructor() {
    private var devKey: String? = null
    private var started = false

    fun init(key: String, listener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib = apply { devKey = key }

    fun start(context: Context, key: String) {
        devKey = key
        started = true
    }

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any>?) {
        // Only writes the event to the debug log; the library sends it to AppsFlyer's servers.
        Log.d("AppsFlyer", "$eventName $eventValues (started=$started)")
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance() = instance
    }
}
