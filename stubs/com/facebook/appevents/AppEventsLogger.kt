// Stand-in for Facebook app events (com.facebook.appevents.AppEventsLogger): no Facebook app id here, so events go to the log.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import android.util.Log

class AppEventsLogger private constructor(private val packageName: String) {
    fun logEvent(eventName: String, valueToSum: Double, parameters: Bundle?) {
        Log.d("AppEventsLogger", "$packageName $eventName $valueToSum $parameters")
    }

    companion object {
        @JvmStatic
        fun newLogger(context: Context) = AppEventsLogger(context.packageName)
    }
}
