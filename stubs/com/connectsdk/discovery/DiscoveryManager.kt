// Stand-in for ConnectSDK (com.connectsdk.discovery.DiscoveryManager): reports the webOS/LG, Netcast and Roku TVs of standin.TvSettings whose service is registered.
package com.connectsdk.discovery

import android.content.Context
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.DeviceService
import com.connectsdk.service.NetcastTVService
import com.connectsdk.service.RokuService
import com.connectsdk.service.WebOSTVService
import standin.TvSettings
import java.util.concurrent.CopyOnWriteArrayList

class DiscoveryManager private constructor() {
    enum class PairingLevel { OFF, ON }

    var pairingLevel = PairingLevel.OFF
    private val listeners = CopyOnWriteArrayList<DiscoveryManagerListener>()
    private val services = HashSet<Class<*>>()
    private val devices = HashMap<String, ConnectableDevice>()
    private var running = false

    /**
     * The discovery class is ignored; ConnectSDK uses it to start that provider's search.
     */
    fun registerDeviceService(deviceClass: Class<DeviceService?>, discoveryClass: Class<DiscoveryProvider?>) {
        services.add(deviceClass)
    }

    fun addListener(listener: DiscoveryManagerListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: DiscoveryManagerListener) {
        listeners.remove(listener)
    }

    fun start() {
        running = true
        // One pass over the configured TVs on the main thread, with no network search; ConnectSDK
        // keeps scanning and also reports updates and losses.
        TvSettings.onMain {
            if (!running) return@onMain
            for (tv in TvSettings.tvs(*KINDS.keys.toTypedArray())) {
                val service = KINDS.getValue(tv.kind)
                if (service !in services) continue
                val device = devices.getOrPut("${tv.kind}@${tv.ip}") { ConnectableDevice(tv, service.getDeclaredConstructor().newInstance()) }
                listeners.forEach { it.onDeviceAdded(this, device) }
            }
        }
    }

    fun stop() {
        running = false
    }

    companion object {
        private val KINDS = mapOf("lg" to WebOSTVService::class.java, "netcast" to NetcastTVService::class.java, "roku" to RokuService::class.java)
        private var instance: DiscoveryManager? = null

        @JvmStatic
        fun init(context: Context) {
            if (instance == null) instance = DiscoveryManager()
        }

        @JvmStatic
        fun getInstance(): DiscoveryManager = instance ?: throw IllegalStateException("Call DiscoveryManager.init(Context) first")
    }
}
