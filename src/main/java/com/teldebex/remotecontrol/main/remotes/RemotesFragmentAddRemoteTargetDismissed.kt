/*
 * A no-argument callback that sets AppPreference.targetAddRemote to true when invoked.
 */
package com.teldebex.remotecontrol.main.remotes

import com.teldebex.remotecontrol.manager.AppPreference

internal object RemotesFragmentAddRemoteTargetDismissed : () -> Unit {
    override fun invoke() {
        AppPreference.targetAddRemote = true
    }
}
