package com.teldebex.remotecontrol.main.remotes.search_device

object SearchDeviceActivitySetUpDiscoveryClosure2x1x2 : () -> Unit {
    override operator fun invoke() {

    }
}
