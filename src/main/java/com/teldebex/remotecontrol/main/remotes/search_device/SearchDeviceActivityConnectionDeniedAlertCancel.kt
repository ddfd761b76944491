/*
 * A singleton callback with an empty body, so invoking it does nothing.
 */
package com.teldebex.remotecontrol.main.remotes.search_device

object SearchDeviceActivityConnectionDeniedAlertCancel : () -> Unit {
    override operator fun invoke() {

    }
}
