package com.teldebex.remotecontrol.main.remotes

import com.teldebex.remotecontrol.manager.AppPreference

internal object RemotesFragmentShowTargetAddRemoteClosure2 : () -> Unit {
    override fun invoke() {
        AppPreference.targetAddRemote = true
    }
}
