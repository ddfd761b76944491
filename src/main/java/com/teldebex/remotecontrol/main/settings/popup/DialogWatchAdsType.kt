/*
 * Two variants that DialogWatchAdsFragment.newInstance accepts, with NORMAL as the default.
 */
package com.teldebex.remotecontrol.main.settings.popup

enum class DialogWatchAdsType {
    NORMAL, SCAN
}
