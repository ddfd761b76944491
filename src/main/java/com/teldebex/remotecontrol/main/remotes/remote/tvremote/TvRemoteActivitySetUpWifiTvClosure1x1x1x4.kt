package com.teldebex.remotecontrol.main.remotes.remote.tvremote

object TvRemoteActivitySetUpWifiTvClosure1x1x1x4 : () -> Unit {
    override operator fun invoke() {

    }
}
