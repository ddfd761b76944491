package com.teldebex.remotecontrol.main.remotes.remote.acRemote

internal object AcRemoteActivityShowRatingClosure1x1 : () -> Unit {
    override fun invoke() {
    }
}
