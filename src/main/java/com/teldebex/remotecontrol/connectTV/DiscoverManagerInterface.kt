/*
 * Callback set through which DiscoverManager reports found and lost devices and search failures.
 */
package com.teldebex.remotecontrol.connectTV

interface DiscoverManagerInterface {
    fun onDeviceFound(model: DeviceModel)
    fun onDeviceLost(model: DeviceModel)
    fun onDiscoverWifiFailed()
    fun onDiscoverConnectSdkFailed()
}
