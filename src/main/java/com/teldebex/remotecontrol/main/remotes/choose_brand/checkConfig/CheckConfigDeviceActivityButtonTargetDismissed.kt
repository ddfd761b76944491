/*
 * Function object whose only effect, when invoked, is setting
 * AppPreference.targetButtonCheckConfig to true.
 */
package com.teldebex.remotecontrol.main.remotes.choose_brand.checkConfig

import com.teldebex.remotecontrol.manager.AppPreference

internal object CheckConfigDeviceActivityButtonTargetDismissed : () -> Unit {
    override fun invoke() {
        AppPreference.targetButtonCheckConfig = true
    }
}
