// Stand-in for the Android TV remote library (com.google.android.tv.support.remote.core.Device): a stand-in Android TV that asks for the setting's pairing secret, then records each key event.
package com.google.android.tv.support.remote.core

import android.os.Handler
import android.view.KeyEvent
import com.google.android.tv.support.remote.discovery.DeviceInfo
import standin.TvSettings

class Device private constructor(private val ip: String, private val listener: Listener, private val handler: Handler) {
    interface Listener {
        fun onConnecting(device: Device)
        fun onConnected(device: Device)
        fun onConnectFailed(device: Device)
        fun onDisconnected(device: Device)
        fun onPairingRequired(device: Device)
    }

    private val secret = TvSettings.tvs("androidtv").firstOrNull { it.ip == ip }?.code
    private var connected = false

    private fun connect() = handler.post {
        listener.onConnecting(this)
        if (secret == null || ip in paired) ready() else listener.onPairingRequired(this)
    }

    private fun ready() {
        connected = true
        listener.onConnected(this)
    }

    fun setPairingSecret(secret: String) {
        handler.post {
            if (secret.equals(this.secret, ignoreCase = true)) {
                paired.add(ip)
                ready()
            } else {
                listener.onConnectFailed(this)
            }
        }
    }

    fun sendKeyEvent(keyCode: Int, action: Int) {
        if (connected) TvSettings.record(ip, "key $keyCode ${if (action == KeyEvent.ACTION_DOWN) "down" else "up"}")
    }

    fun disconnect() {
        if (!connected) return
        connected = false
        handler.post { listener.onDisconnected(this) }
    }

    companion object {
        private val paired = HashSet<String>()

        @JvmStatic
        fun from(info: DeviceInfo, listener: Listener, handler: Handler) = Device(info.uri.host ?: "", listener, handler).also { it.connect() }
    }
}
