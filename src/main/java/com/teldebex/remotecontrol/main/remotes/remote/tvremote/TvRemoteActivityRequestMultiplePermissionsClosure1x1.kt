package com.teldebex.remotecontrol.main.remotes.remote.tvremote

object TvRemoteActivityRequestMultiplePermissionsClosure1x1 : () -> Unit {
    override operator fun invoke() {

    }
}
