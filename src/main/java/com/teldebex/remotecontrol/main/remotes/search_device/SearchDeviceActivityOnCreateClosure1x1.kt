package com.teldebex.remotecontrol.main.remotes.search_device

object SearchDeviceActivityOnCreateClosure1x1 : () -> Unit {
    override operator fun invoke() {

    }
}
