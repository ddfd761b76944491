/*
 * Callback through which the file sheet reports a tapped row's position.
 */
package com.teldebex.remotecontrol.main.chromecast.web_cast

interface ClickQualityInterface {
    fun onClickQuality(position: Int)
}
