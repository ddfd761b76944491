/*
 * A no-argument callback that sets AppPreference.targetClickRemote to true when invoked.
 */
package com.teldebex.remotecontrol.main.remotes

import com.teldebex.remotecontrol.manager.AppPreference

internal object RemotesFragmentClickRemoteTargetDismissed : () -> Unit {
    override fun invoke() {
        AppPreference.targetClickRemote = true
    }
}
