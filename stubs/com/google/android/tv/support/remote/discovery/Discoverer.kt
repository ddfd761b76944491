// Stand-in for the Android TV remote library (com.google.android.tv.support.remote.discovery.Discoverer): reports the Android TVs of standin.TvSettings.
package com.google.android.tv.support.remote.discovery

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.SystemClock
import standin.TvSettings

class Discoverer(context: Context) {
    interface DiscoveryListener {
        fun onStartDiscoveryFailed(errorCode: Int)
        fun onDeviceFound(deviceInfo: DeviceInfo)
        fun onDeviceLost(deviceInfo: DeviceInfo)
    }

    private var handler: Handler? = null

    fun startDiscovery(listener: DiscoveryListener, handler: Handler) {
        this.handler = handler
        handler.postAtTime({
            TvSettings.tvs("androidtv").forEach { listener.onDeviceFound(DeviceInfo(it.name, Uri.parse("tcp://${it.ip}:6466"))) }
        }, this, SystemClock.uptimeMillis())
    }

    fun stopDiscovery() {
        handler?.removeCallbacksAndMessages(this)
        handler = null
    }
}
