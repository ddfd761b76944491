/*
 * A singleton callback with an empty body, so invoking it does nothing.
 */
package com.teldebex.remotecontrol.main.remotes.remote.tvremote

object TvRemoteActivityDiscoverWifiFailed : () -> Unit {
    override operator fun invoke() {

    }
}
