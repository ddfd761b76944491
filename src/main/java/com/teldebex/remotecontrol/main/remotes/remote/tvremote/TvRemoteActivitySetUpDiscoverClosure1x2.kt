package com.teldebex.remotecontrol.main.remotes.remote.tvremote

object TvRemoteActivitySetUpDiscoverClosure1x2 : () -> Unit {
    override operator fun invoke() {

    }
}
