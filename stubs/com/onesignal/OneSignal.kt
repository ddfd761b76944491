// Stand-in for OneSignal push (com.onesignal.OneSignal, 4.x API): no push service here, it only keeps what the app hands it.
package com.onesignal

import android.content.Context

object OneSignal {
    private var appContext: Context? = null
    private var appId: String? = null

    @JvmStatic
    fun initWithContext(context: Context) {
        appContext = context.applicationContext
    }

    @JvmStatic
    fun setAppId(newAppId: String) {
        appId = newAppId
    }
}
