package com.teldebex.remotecontrol.main.remotes.remote.tvremote

object TvRemoteActivityShowRatingClosure1x1 : () -> Unit{
    override operator fun invoke() {

    }
}
