/*
 * Callbacks DialogRateFragment fires after dismissing itself, one per button.
 */
package com.teldebex.remotecontrol.main.settings.popup

interface DialogRateFragmentInterface {
    fun onClickedRating()
    fun onClickedDismiss()
}
