/*
 * Passes a tapped tile's position from adapter to activity.
 */
package com.teldebex.remotecontrol.main.remotes.choose_device

interface ClickInterface {
    fun onClickItem(position: Int)
}
