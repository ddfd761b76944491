/*
 * Holds at most one Android TV remote Device. connect builds it from a DeviceInfo with a listener
 * that relays each connection event to the lambdas from setConnectionListener, and pairing secrets
 * and key events go to the current device. Device.from gets a main-looper Handler, taken from init
 * or else from the context's main looper.
 */
package com.teldebex.remotecontrol.connectTV.androidtv

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.tv.support.remote.core.Device
import com.google.android.tv.support.remote.discovery.DeviceInfo

// One connection to an Android TV through the Android TV remote library
class ConnectionManager {
    private var handler: Handler? = null
    private var device: Device? = null
    private var failed: () -> Unit = {}
    private var connecting: () -> Unit = {}
    private var connected: () -> Unit = {}
    private var disconnected: () -> Unit = {}
    private var pairingRequired: () -> Unit = {}

    /**
     * Each override reads its field when the event arrives, so lambdas set after connect still
     * apply; before that, the empty defaults ignore events.
     */
    private val listener = object : Device.Listener {
        override fun onConnecting(device: Device) = connecting()
        override fun onConnected(device: Device) = connected()
        override fun onConnectFailed(device: Device) = failed()
        override fun onDisconnected(device: Device) = disconnected()
        override fun onPairingRequired(device: Device) = pairingRequired()
    }

    fun init() {
        handler = Handler(Looper.getMainLooper())
    }

    fun quit() {
        device?.disconnect()
        device = null
    }

    fun connect(context: Context, deviceInfo: DeviceInfo) {
        // A repeat connect disconnects the previous device before replacing it.
        device?.disconnect()
        device = Device.from(deviceInfo, listener, handler ?: Handler(context.mainLooper))
    }

    fun setConnectionListener(
        onFailed: () -> Unit,
        onConnecting: () -> Unit,
        onConnected: () -> Unit,
        onDisconnected: () -> Unit,
        onPairingRequired: () -> Unit
    ) {
        failed = onFailed
        connecting = onConnecting
        connected = onConnected
        disconnected = onDisconnected
        pairingRequired = onPairingRequired
    }

    fun setPairingSecret(secret: String) {
        // Like sendKey, this does nothing while no device exists, either before connect or after
        // quit.
        device?.setPairingSecret(secret)
    }

    fun sendKey(keyCode: Int, action: Int) {
        device?.sendKeyEvent(keyCode, action)
    }
}
