/*
 * Empty listener base, so subclasses override only the discovery callbacks they need and ignore
 * the rest.
 */
package com.teldebex.remotecontrol.connectTV.androidtv

import com.google.android.tv.support.remote.discovery.DeviceInfo
import com.google.android.tv.support.remote.discovery.Discoverer

open class DiscoveryListenerImpl : Discoverer.DiscoveryListener {
    override fun onStartDiscoveryFailed(errorCode: Int) {}
    override fun onDeviceFound(deviceInfo: DeviceInfo) {}
    override fun onDeviceLost(deviceInfo: DeviceInfo) {}
}
