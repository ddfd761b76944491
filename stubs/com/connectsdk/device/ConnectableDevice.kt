// Stand-in for ConnectSDK (com.connectsdk.device.ConnectableDevice): a stand-in TV of standin.TvSettings; pairs (on the TV, or by the setting's key), records each control call and fetches the media it is given as a TV would.
package com.connectsdk.device

import com.connectsdk.core.MediaInfo
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.DeviceService
import com.connectsdk.service.capability.ExternalInputControl
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.capability.PowerControl
import com.connectsdk.service.capability.TVControl
import com.connectsdk.service.capability.VolumeControl
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.sessions.LaunchSession
import standin.TvSettings
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

class ConnectableDevice(private val tv: TvSettings.Tv, private val service: DeviceService) {
    private val listeners = CopyOnWriteArrayList<ConnectableDeviceListener>()
    private val controls = Controls()
    private var paired = false
    private var connected = false

    val ipAddress: String get() = tv.ip
    val id: String get() = tv.id
    val friendlyName: String get() = tv.name
    val modelName: String get() = service.serviceId
    val connectedServiceNames: String get() = service.serviceId
    val volumeControl: VolumeControl? get() = getCapability(VolumeControl::class.java)
    val mediaPlayer: MediaPlayer? get() = getCapability(MediaPlayer::class.java)

    /**
     * A fixed list, the same for every service kind; in ConnectSDK the answer depends on what the
     * device's services support.
     */
    fun hasCapability(capability: String) = capability in CAPABILITIES

    /**
     * Every capability interface is answered by the one Controls object whatever the service, and
     * any other class gives null; ConnectSDK looks for a service that supports it.
     */
    fun <T> getCapability(controllerClass: Class<T>): T? = if (controllerClass.isInstance(controls)) controllerClass.cast(controls) else null

    fun addListener(listener: ConnectableDeviceListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ConnectableDeviceListener) {
        listeners.remove(listener)
    }

    fun isConnected() = connected

    fun connect() = TvSettings.onMain {
        when {
            connected -> {}
            paired -> ready()
            DiscoveryManager.getInstance().pairingLevel == DiscoveryManager.PairingLevel.OFF ->
                listeners.forEach { it.onConnectionFailed(this, ServiceCommandError("${tv.name} needs pairing")) }
            tv.code != null -> listeners.forEach { it.onPairingRequired(this, service, DeviceService.PairingType.PIN_CODE) }
            else -> {
                listeners.forEach { it.onPairingRequired(this, service, DeviceService.PairingType.FIRST_SCREEN) }
                TvSettings.onMain { // the prompt on the TV is accepted
                    paired = true
                    ready()
                }
            }
        }
    }

    fun sendPairingKey(pairingKey: String) = TvSettings.onMain {
        if (pairingKey == tv.code) {
            paired = true
            ready()
        } else {
            listeners.forEach { it.onConnectionFailed(this, ServiceCommandError("Pairing key refused")) }
        }
    }

    private fun ready() {
        connected = true
        listeners.forEach { it.onDeviceReady(this) }
    }

    private inner class Controls : KeyControl, VolumeControl, PowerControl, TVControl, ExternalInputControl, MediaControl, MediaPlayer {
        /**
         * No command reaches a TV: it is only recorded and, given a listener, answered with
         * success and null on the main thread; ConnectSDK sends it to the TV and can report an
         * error.
         */
        private fun call(what: String, listener: ResponseListener<Any?>?) {
            TvSettings.record(tv.ip, what)
            if (listener != null) TvSettings.onMain { listener.onSuccess(null) }
        }

        override fun up(listener: ResponseListener<Any?>?) = call("KeyControl.up", listener)
        override fun down(listener: ResponseListener<Any?>?) = call("KeyControl.down", listener)
        override fun left(listener: ResponseListener<Any?>?) = call("KeyControl.left", listener)
        override fun right(listener: ResponseListener<Any?>?) = call("KeyControl.right", listener)
        override fun ok(listener: ResponseListener<Any?>?) = call("KeyControl.ok", listener)
        override fun back(listener: ResponseListener<Any?>?) = call("KeyControl.back", listener)
        override fun home(listener: ResponseListener<Any?>?) = call("KeyControl.home", listener)
        override fun sendKeyCode(keycode: KeyControl.KeyCode, listener: ResponseListener<Any?>?) = call("KeyControl.sendKeyCode $keycode", listener)
        override fun volumeUp(listener: ResponseListener<Any?>?) = call("VolumeControl.volumeUp", listener)
        override fun volumeDown(listener: ResponseListener<Any?>?) = call("VolumeControl.volumeDown", listener)
        override fun setMute(isMute: Boolean, listener: ResponseListener<Any?>?) = call("VolumeControl.setMute $isMute", listener)
        override fun powerOff(listener: ResponseListener<Any?>?) = call("PowerControl.powerOff", listener)
        override fun powerOn(listener: ResponseListener<Any?>?) = call("PowerControl.powerOn", listener)
        override fun channelUp(listener: ResponseListener<Any?>?) = call("TVControl.channelUp", listener)
        override fun channelDown(listener: ResponseListener<Any?>?) = call("TVControl.channelDown", listener)
        override fun launchInputPicker(listener: ResponseListener<Any?>?) = call("ExternalInputControl.launchInputPicker", listener)
        override fun play(listener: ResponseListener<Any?>?) = call("MediaControl.play", listener)
        override fun pause(listener: ResponseListener<Any?>?) = call("MediaControl.pause", listener)
        override fun seek(position: Long, listener: ResponseListener<Any?>?) = call("MediaControl.seek $position", listener)

        override fun displayImage(mediaInfo: MediaInfo, listener: MediaPlayer.LaunchListener) = fetch("MediaPlayer.displayImage", mediaInfo, listener)

        override fun playMedia(mediaInfo: MediaInfo, shouldLoop: Boolean, listener: MediaPlayer.LaunchListener) =
            fetch("MediaPlayer.playMedia loop=$shouldLoop", mediaInfo, listener)

        // the TV fetches the media itself; recorded: "<status> <content type> <bytes read>"
        private fun fetch(what: String, mediaInfo: MediaInfo, listener: MediaPlayer.LaunchListener) {
            thread {
                var ok = false
                val answer = try {
                    val connection = URL(mediaInfo.url).openConnection() as HttpURLConnection
                    connection.connectTimeout = 10000
                    connection.readTimeout = 30000
                    val status = connection.responseCode
                    ok = status in 200..299
                    var length = 0L
                    (if (ok) connection.inputStream else connection.errorStream)?.use { input ->
                        val buffer = ByteArray(8192)
                        while (true) length += input.read(buffer).takeIf { it >= 0 } ?: break
                    }
                    "$status ${connection.contentType} $length".also { connection.disconnect() }
                } catch (e: IOException) {
                    "failed: ${e.message}"
                }
                TvSettings.record(tv.ip, "$what ${mediaInfo.url} ${mediaInfo.mimeType} -> $answer")
                TvSettings.onMain {
                    if (ok) listener.onSuccess(MediaPlayer.MediaLaunchObject(LaunchSession(mediaInfo.url), this))
                    else listener.onError(ServiceCommandError(answer))
                }
            }
        }
    }

    companion object {
        private val CAPABILITIES = listOf(
            "PowerControl.Off", "PowerControl.On", "ExternalInputControl.Picker.Launch", "VolumeControl.Mute.Set",
            VolumeControl.Volume_Up_Down, "TVControl.Channel.Up", "TVControl.Channel.Down", "KeyControl.Home", "KeyControl.Back",
            "KeyControl.Up", "KeyControl.Down", "KeyControl.Left", "KeyControl.Right", "KeyControl.OK", "KeyControl.KeyCode"
        )
    }
}
