/*
 * Callable object whose only effect, when invoked, is setting AppPreference.targetChoose to true.
 */
package com.teldebex.remotecontrol.main.remotes.remote.addRoom

import com.teldebex.remotecontrol.manager.AppPreference

internal object AddDeviceToRoomActivityChooseTargetDismissed : () -> Unit {
    override fun invoke() {
        AppPreference.targetChoose = true
    }
}
