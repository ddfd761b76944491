/*
 * Singleton () -> Unit callback whose invoke does nothing, passable wherever a lambda is expected.
 */
package com.teldebex.remotecontrol.main.remotes.remote.acRemote

internal object AcRemoteActivityRatingDismissed : () -> Unit {
    override fun invoke() {
    }
}
