/*
 * Callback contract through which a device list reports the device that was tapped.
 */
package com.teldebex.remotecontrol.main.remotes.search_device

import com.teldebex.remotecontrol.connectTV.DeviceModel

interface ListDeviceAdapterInterface {
    fun onClickDeviceItem(device: DeviceModel)
}
