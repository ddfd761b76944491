/*
 * Callbacks a settings list reports to its host: item taps, a notification switch, and the
 * floating-remote switch state.
 */
package com.teldebex.remotecontrol.main.settings

import com.teldebex.remotecontrol.model.SettingsModel

interface SettingsAdapterInterface {
    fun onClickItem(setting : SettingsModel)
    fun onSwitchNotification(setting: SettingsModel)
    fun onFloatingRemote(isChecked : Boolean)
}
