package com.teldebex.remotecontrol.main.remotes.search_device

object SearchDeviceActivityShowAlertDenyConnectClosure : () -> Unit {
    override operator fun invoke() {

    }
}
