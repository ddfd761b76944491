/*
 * Callbacks DialogWatchAdsFragment fires after dismissing itself for watch and purchase.
 */
package com.teldebex.remotecontrol.main.settings.popup

interface DialogWatchAdsInterface {
    fun onClickedWatchAds()
    fun onClickedPurchase()
}
