package com.teldebex.remotecontrol.main.remotes.remote.tvremote

object TvRemoteActivityShowAlertDenyConnectClosure : () -> Unit {
    override operator fun invoke() {

    }
}
