/*
 * Drives the device search screen: it runs discovery, filters each found device into an observable
 * list, and relays connection state from RCConnector. setUpDiscover wires the discovery listener
 * and replaces RCConnector's listener, so results and state changes reach this view model only
 * after it has run; the later methods just delegate. The device list is one ArrayList that is
 * edited in place and reassigned to the LiveData to notify observers, while a lost device replaces
 * it with a filtered copy. Which devices are accepted depends on whether RCConnector is in cast
 * mode and, when casting, on isCastYoutube.
 */
package com.teldebex.remotecontrol.main.remotes.search_device

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.connectsdk.service.DeviceService
import com.teldebex.remotecontrol.connectTV.DeviceModel
import com.teldebex.remotecontrol.connectTV.DiscoverManager
import com.teldebex.remotecontrol.connectTV.DiscoverManagerInterface
import com.teldebex.remotecontrol.connectTV.RCConnector
import com.teldebex.remotecontrol.connectTV.RCConnectorInterface
import com.teldebex.remotecontrol.connectTV.RCConnectorState
import com.teldebex.remotecontrol.manager.RCAnalytics

import kotlinx.coroutines.launch

class SearchDeviceViewModel : ViewModel() {
    /**
     * Starts at NONE and is written here only when the connector reports a state different from
     * the current one, so this class never posts the same state twice in a row.
     */
    var stateConnection = MutableLiveData(RCConnectorState.NONE)
    /**
     * Additions mutate this list in place and then reassign it, so observers receive the same
     * instance each time; a lost device assigns a new filtered list instead.
     */
    var devices = MutableLiveData<ArrayList<DeviceModel>>(arrayListOf())
    var discoverer = DiscoverManager()
    /**
     * Last pairing type passed with a connector state change, stored even when the state itself
     * did not change.
     */
    var pairingType: DeviceService.PairingType? = null
    /**
     * noInternet runs only when discovery reports a Wi-Fi failure. Assigning RCConnector.listener
     * replaces any earlier one, so the most recently set-up view model receives state changes.
     */
    fun setUpDiscover(context: Context, noInternet: () -> Unit) {
        discoverer.setUpDiscover(context)
        discoverer.listener = object : DiscoverManagerInterface {
            override fun onDeviceFound(service: DeviceModel) {
                service.run {
                    // If the LiveData holds null, the found device is dropped. The lambda's
                    // devices shadows the property, which is why publishing uses the qualified
                    // this@ form.
                    devices.value?.also { devices ->
                        if (devices.none { it == service }) {
                            // Remote mode. Any isCast value not equal to false takes the cast
                            // branch below.
                            if (RCConnector.isCast == false) {
                                Log.e("isCast :", "false")
                                // Reported for every new device in remote mode, before the filters
                                // decide whether it is listed.
                                RCAnalytics.discoverDevices(service.friendlyName)
                                service.connectableDevice?.also {
                                    // With a connectable device, allowAddDeviceRemote alone
                                    // decides.
                                    if (service.allowAddDeviceRemote()) {
                                        devices.add(service)
                                        this@SearchDeviceViewModel.devices.value = devices
                                    }
                                } ?: apply {
                                    when (service.isSamSung) {
                                        true -> {
                                            devices.add(service)
                                            this@SearchDeviceViewModel.devices.value = devices
                                        }
                                        else -> {
                                            when (service.friendlyName.lowercase().contains("box")) {
                                                false -> {
                                                    devices.add(service)
                                                    this@SearchDeviceViewModel.devices.value =
                                                        devices
                                                }
                                                true -> {}
                                            }
                                        }
                                    }
                                }
                            } else {
                                Log.e("isCast :", "true")
                                service.connectableDevice?.also {
                                    when (service.isLgTV) {
                                        true -> {
                                            // Compares the whole lowercased string, so a name that
                                            // merely contains dlna alongside other services is
                                            // still listed, and null names fall to the else
                                            // branch.
                                            when (it.connectedServiceNames?.lowercase()) {
                                                // DLNA entries of LG TVs are not listed
                                                "dlna" -> {
                                                }
                                                else -> {
                                                    devices.add(service)
                                                    this@SearchDeviceViewModel.devices.value =
                                                        devices
                                                }
                                            }
                                        }
                                        else -> {
                                            // Samsung is detected by either the device's own name
                                            // or the model flag, and such entries are listed only
                                            // when isCastYoutube is exactly false.
                                            when (it.friendlyName.lowercase()
                                                .contains("samsung") || service.isSamSung) {
                                                true -> {
                                                    if (RCConnector.isCastYoutube == false) {
                                                        Log.e("isSamsung :", "!= youtube")
                                                        devices.add(service)
                                                        this@SearchDeviceViewModel.devices.value =
                                                            devices
                                                    } else {
                                                        Log.e("isSamsung :", "== youtube")
                                                    }
                                                }
                                                else -> {
                                                    // Every other connectable device is decided by
                                                    // allowAddDeviceCast.
                                                    if (service.allowAddDeviceCast()) {
                                                        devices.add(service)
                                                        this@SearchDeviceViewModel.devices.value =
                                                            devices
                                                    } else {
                                                        Log.e("abcd :", "!= youtube")
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } ?: run {
                                    Log.e("model :", "${service.isSamSung}")
                                    if (RCConnector.isCastYoutube == true && !service.isAndroidTv) {
                                        Log.e("connect :", "tizen")
                                        devices.add(service)
                                        this@SearchDeviceViewModel.devices.value =
                                            devices
                                    } else {
                                        Log.e("connect :", "androidTV")
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Matches by ip rather than equality, so every entry sharing the lost address is
            // removed; a new ArrayList is assigned, so observers see a different instance.
            override fun onDeviceLost(device: DeviceModel) {
                devices.value?.also {
                    devices.value = ArrayList(it.filter { value -> value.ip != device.ip })
                }
            }

            override fun onDiscoverWifiFailed() {
                // Handed back to the caller of setUpDiscover; the ConnectSdk failure below only
                // logs.
                noInternet.invoke()
                Log.e("MAIN", "onDiscoverWifiFailed")
            }

            override fun onDiscoverConnectSdkFailed() {
                Log.e("MAIN", "onDiscoverConnectSdkFailed")
            }
        }

        // Runs on every setUpDiscover call, not just the first.
        RCConnector.init()
        RCConnector.listener = object : RCConnectorInterface {
            override fun onRCConnectorChangedState(
                state: RCConnectorState, pairingType: DeviceService.PairingType?
            ) {
                // Launching on viewModelScope, which uses the main dispatcher, keeps the LiveData
                // value write on the main thread as LiveData requires, whatever thread the
                // connector calls from.
                viewModelScope.launch {
                    this@SearchDeviceViewModel.pairingType = pairingType
                    when (state != stateConnection.value) {
                        true -> {
                            Log.e("ViewModel", "onRCConnectorChangedState")
                            stateConnection.value = state
                        }
                        else -> {}
                    }
                }
            }

        }
    }


    fun stopDiscovery() {
        discoverer.stopDiscovery()
    }

    fun startDiscovery(context: Context) {
        discoverer.startDiscovery(context)
    }

    /**
     * Nothing is returned; the connection outcome arrives as a state change through the
     * RCConnector listener set in setUpDiscover.
     */
    fun connect(context: Context, device: DeviceModel) {
        RCConnector.connect(context, device)
    }

    fun pairing(secret: String) {
        RCConnector.setPairingSecret(secret)
    }

    fun quitConnection() {
        RCConnector.quit()
    }

}
