package com.teldebex.remotecontrol.main.remotes.remote.tvremote

object TvRemoteActivitySetUpDiscoverClosure1x1 : () -> Unit {
    override operator fun invoke() {

    }
}
