/*
 * Runs three local-network TV searches side by side (the Android TV Discoverer, the Samsung
 * multiscreen Search and Connect SDK's DiscoveryManager) and turns every found or lost device into
 * a DeviceModel handed to one listener. setUpDiscover must run before startDiscovery, because it
 * creates the Discoverer and initializes DiscoveryManager; without it the Android TV search
 * silently does nothing. stopDiscovery ends all three searches and removes the stored Connect SDK
 * listener. Results arrive asynchronously through the listener, and while it is null every event
 * is dropped.
 */
package com.teldebex.remotecontrol.connectTV

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.discovery.DiscoveryProvider
import com.connectsdk.service.DeviceService
import com.connectsdk.service.command.ServiceCommandError
import com.google.android.tv.support.remote.discovery.DeviceInfo
import com.google.android.tv.support.remote.discovery.Discoverer
import com.teldebex.remotecontrol.connectTV.androidtv.DiscoveryListenerImpl
import com.samsung.multiscreen.Device
import com.samsung.multiscreen.Result
import com.samsung.multiscreen.Search
import com.samsung.multiscreen.Service

class DiscoverManager {
    /**
     * Android TV discovery callbacks are posted through this handler, so they run on the main
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var discoverer: Discoverer? = null
    /**
     * Receives events from all three sources; no callback tells you which source produced a model,
     * apart from the isSamSung flag and which object field is filled.
     */
    var listener: DiscoverManagerInterface? = null
    /**
     * Replaced on every Samsung search start and kept so stopDiscovery can stop it.
     */
    var search : Search? = null
    /**
     * Only the most recently added Connect SDK listener is kept here, and it is the one
     * stopDiscovery removes.
     */
    private var connectSdkListener: DiscoveryManagerListener? = null
    /**
     * Must be called before startDiscovery, since discoverByAndroidTV skips the search while
     * discoverer is null.
     */
    fun setUpDiscover(context: Context){
        discoverer = Discoverer(context)
        DiscoveryManager.init(context)
    }
    /**
     * The null-safe calls skip the Android TV and Samsung searches when they were never set up or
     * started.
     */
    fun stopDiscovery(){
        discoverer?.stopDiscovery()
        DiscoveryManager.getInstance().stop()
        connectSdkListener?.let { DiscoveryManager.getInstance().removeListener(it) }
        search?.stop()
    }
    /**
     * Starts Android TV, then Samsung, then Connect SDK; each start catches its own exception, so
     * one failing source does not stop the others.
     */
    fun startDiscovery(context: Context){
        startDiscoveryByAndroidTV()
        startDiscoverBySamsungTv(context)
        startDiscoverByConnectSDK()
    }

    fun startDiscoveryByAndroidTV(){
        try {
            discoverByAndroidTV()
        }catch (e: Exception){
            Log.e("exception :","${e.message}")
        }
    }
    fun startDiscoverBySamsungTv(context: Context){
        try {
            discoveryBySamSungTv(context)
        }catch (e: Exception){
            Log.e("exception :","${e.message}")
        }
    }
    fun startDiscoverByConnectSDK(){
        try {
            discoverByConnectSdk()
        }catch (e: Exception){
            Log.e("exception :","${e.message}")
        }
    }
    /**
     * A start failure is reported as onDiscoverWifiFailed; found and lost devices go through
     * convertFromDeviceInfo.
     */
    private fun discoverByAndroidTV() {
        discoverer?.startDiscovery(object : DiscoveryListenerImpl() {
            override fun onStartDiscoveryFailed(errorCode: Int) {
                listener?.onDiscoverWifiFailed()
            }
            override fun onDeviceFound(deviceInfo: DeviceInfo) {
                val deviceModel = convertFromDeviceInfo(deviceInfo)
                listener?.onDeviceFound(deviceModel)
            }
            // The lost model is rebuilt from the DeviceInfo, so it matches a found one only by
            // name-derived fields and host.
            override fun onDeviceLost(deviceInfo: DeviceInfo) {
                Log.e("discoverer :","onDeviceLost = ")
                val deviceModel = convertFromDeviceInfo(deviceInfo)
                listener?.onDeviceLost(deviceModel)
            }
        }, handler)
    }
    /**
     * Registers the service and provider pairs, turns pairing on, adds the listener, then starts;
     * the listener is added before start so early events are not missed.
     */
    private fun discoverByConnectSdk() {
        registerDefaultDeviceTypes()
        DiscoveryManager.getInstance().pairingLevel = DiscoveryManager.PairingLevel.ON
        DiscoveryManager.getInstance().addListener(object: DiscoveryManagerListener {
            override fun onDeviceAdded(manager: DiscoveryManager?, device: ConnectableDevice?) {
                device?.let {
                    val connectDeviceModel = convertFromConnectable(device)
                    listener?.onDeviceFound(connectDeviceModel)
                }
            }
            // Updates are reported as onDeviceFound again, so the listener may see the same TV
            // several times and has to merge by its own fields.
            override fun onDeviceUpdated(manager: DiscoveryManager?, device: ConnectableDevice?) {
                device?.let {
                    val connectDeviceModel = convertFromConnectable(device)
                    listener?.onDeviceFound(connectDeviceModel)
                }
            }
            override fun onDeviceRemoved(manager: DiscoveryManager?, device: ConnectableDevice?) {
                device?.let {
                    val connectDeviceModel = convertFromConnectable(device)
                    listener?.onDeviceLost(connectDeviceModel)
                }
            }
            override fun onDiscoveryFailed(manager: DiscoveryManager?, error: ServiceCommandError?) {
                listener?.onDiscoverConnectSdkFailed()
            }
        }.also { connectSdkListener = it })
        // A start failure is only logged here; it does not call onDiscoverConnectSdkFailed.
        try {
            DiscoveryManager.getInstance().start()
        }catch (e: Exception){
            Log.e("exception :","${e.message}")
        }
    }
    /**
     * Each found or lost service triggers an asynchronous getDeviceInfo, and the model is built
     * only when that succeeds.
     */
    fun discoveryBySamSungTv(context: Context){
        search = Service.search(context)
        search?.setOnServiceFoundListener { service ->
            // Log this event
            Log.e("search","setOnServiceFoundListener")
            // Request more information about the device
            service.getDeviceInfo(object : Result<Device?> {
                override fun onSuccess(device: Device?) {
                    device?.let {
                        // Unlike the lost path, name and model are copied with no fallback, so a
                        // null name becomes the string "null".
                        var deviceModel = DeviceModel()
                        deviceModel.ip = device.ip.toString()
                        deviceModel.idTV = device.id.toString()
                        deviceModel.friendlyName = device.name.toString()
                        deviceModel.modelName = device.model.toString()
                        deviceModel.isSamSung = true
                        // The Samsung Service is kept on the model so later code can talk to this
                        // TV.
                        deviceModel.serviceSamsung = service
                        listener?.onDeviceFound(deviceModel)
                    }
                }
                override fun onError(error: com.samsung.multiscreen.Error?) {
                    // Samsung lookup errors are reported through the same callback as Connect SDK
                    // failures.
                    listener?.onDiscoverConnectSdkFailed()
                    Log.e("search","error :"+error)
                }
            })
        }

        // Create an OnServiceLostListener callback
        search?.setOnServiceLostListener { service ->
            // Log this event
            Log.e("search","setOnServiceLostListener")
            service.getDeviceInfo(object : Result<Device?> {
                override fun onSuccess(device: Device?) {
                    device?.let {
                        var deviceModel = DeviceModel()
                        deviceModel.ip = device.ip.toString()
                        deviceModel.idTV = device.id.toString()
                        // A name that prints as "null" or empty falls back to "SamSung TV"; the
                        // lost model carries no serviceSamsung.
                        deviceModel.friendlyName = if (device.name.toString() ==  "null" || device.name.toString() ==  "") "SamSung TV" else device.name.toString()
                        deviceModel.modelName = if (device.model.toString() ==  "null" || device.model.toString() ==  "") "SamSung TV" else device.model.toString()
                        deviceModel.isSamSung = true
                        listener?.onDeviceLost(deviceModel)
                    }
                }
                override fun onError(error: com.samsung.multiscreen.Error?) {
                    listener?.onDiscoverConnectSdkFailed()
                    Log.e("search","error :"+error)
                }
            })
        }
        // Start the Search for devices on the local network
        search?.start()
    }
    /**
     * Each class is loaded by name; an entry whose class cannot be found or cast is printed and
     * skipped, and the rest still register.
     */
    private fun registerDefaultDeviceTypes() {
        val devices = getDeviceServiceMap()

        for ((key, value) in devices.entries) {
            try {
                DiscoveryManager.getInstance().registerDeviceService(
                    Class.forName(key) as Class<DeviceService?>,
                    Class.forName(value) as Class<DiscoveryProvider?>
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
    /**
     * Maps a service class name to its discovery provider class name; several services share one
     * provider, and HashMap does not fix the registration order.
     */
    private fun getDeviceServiceMap(): HashMap<String, String> {
        val devices = HashMap<String, String>()

        devices["com.teldebex.remotecontrol.connectsdk.AndroidService"] = "com.connectsdk.discovery.provider.ZeroconfDiscoveryProvider"
        devices["com.teldebex.remotecontrol.connectsdk.NewAndroidService"] = "com.connectsdk.discovery.provider.ZeroconfDiscoveryProvider"
        devices["com.connectsdk.service.WebOSTVService"] = "com.connectsdk.discovery.provider.SSDPDiscoveryProvider"
        devices["com.connectsdk.service.NetcastTVService"] = "com.connectsdk.discovery.provider.SSDPDiscoveryProvider"
        devices["com.connectsdk.service.RokuService"] = "com.connectsdk.discovery.provider.SSDPDiscoveryProvider"
        devices["com.connectsdk.service.CastService"] = "com.teldebex.remotecontrol.connectTV.connectsdk.CastDiscoveryProviderCustom"
        devices["com.connectsdk.service.DLNAService"] = "com.connectsdk.discovery.provider.SSDPDiscoveryProvider"
        devices["com.connectsdk.service.FireTVService"] = "com.connectsdk.discovery.provider.FireTVDiscoveryProvider"
        return devices
    }
    /**
     * String templates turn null into "null": a null device gives ip and idTV "null" and both
     * names "LG TV", while a present device with a blank name also gets "LG TV".
     */
    fun convertFromConnectable(device: ConnectableDevice?):DeviceModel{
        var deviceModel = DeviceModel()
        deviceModel.ip = "${device?.ipAddress}"
        deviceModel.idTV = "${device?.id}"
        deviceModel.friendlyName = if ("${device?.friendlyName}" ==  "null" || "${device?.friendlyName}" ==  "") "LG TV" else "${device?.friendlyName}"
        deviceModel.modelName = if ("${device?.modelName}" ==  "null" || "${device?.modelName}" ==  "") "LG TV" else "${device?.modelName}"
        deviceModel.connectableDevice = device
        deviceModel.isSamSung = false
        return deviceModel
    }
    /**
     * The display name fills modelName, idTV and friendlyName alike, so two TVs with the same name
     * get the same idTV; a null device gives ip "null" and names "Android TV".
     */
    fun convertFromDeviceInfo(device: DeviceInfo?):DeviceModel{
        var deviceModel = DeviceModel()
        val modelName = if ("${device?.name}" == "null" || "${device?.name}" == "") "Android TV" else "${device?.name}"
        deviceModel.modelName = modelName
        deviceModel.idTV = modelName
        deviceModel.friendlyName = modelName
        deviceModel.ip = "${device?.uri?.host}"
        deviceModel.deviceInfo = device
        deviceModel.isSamSung = false
        return deviceModel
    }
}
