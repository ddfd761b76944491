/*
 * Callback through which RequestDialog reports that its cancel button was clicked.
 */
package com.teldebex.remotecontrol.main.dialog

interface DialogRequestInterface {
    fun onClickCancel()
}
