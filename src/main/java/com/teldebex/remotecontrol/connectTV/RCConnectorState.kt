/*
 * States a remote-control connection reports through RCConnectorInterface, from NONE through
 * connecting and pairing.
 */
package com.teldebex.remotecontrol.connectTV

enum class RCConnectorState {
    NONE,
    CONNECTING,
    PAIRING_REQUIRED,
    CONNECTED,
    FAILED,
    DISCONNECTED,
    DENY,
    TIMEOUT
}
