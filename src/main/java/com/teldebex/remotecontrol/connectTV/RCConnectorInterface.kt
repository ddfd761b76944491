/*
 * Callback through which a connection reports each state change, with an optional pairing type.
 */
package com.teldebex.remotecontrol.connectTV

import com.connectsdk.service.DeviceService

interface RCConnectorInterface {
    fun onRCConnectorChangedState(state: RCConnectorState, pairingType: DeviceService.PairingType? = null)
}
