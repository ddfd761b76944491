// Stand-in for ConnectSDK (com.connectsdk.device.ConnectableDeviceListener): told how connecting and pairing with a TV goes.
package com.connectsdk.device

import com.connectsdk.service.DeviceService
import com.connectsdk.service.command.ServiceCommandError

interface ConnectableDeviceListener {
    fun onDeviceReady(device: ConnectableDevice?)
    fun onDeviceDisconnected(device: ConnectableDevice?)
    fun onPairingRequired(device: ConnectableDevice?, service: DeviceService?, pairingType: DeviceService.PairingType?)
    fun onCapabilityUpdated(device: ConnectableDevice?, added: MutableList<String>?, removed: MutableList<String>?)
    fun onConnectionFailed(device: ConnectableDevice?, error: ServiceCommandError?)
}
