/*
 * An ad ID with a switch; only is_show == 1 allows showing.
 */
package com.teldebex.remotecontrol.ads.model

data class AdsItem(
    val ads_id: String = "",
    val is_show: Int = 0
) {
    fun allowShow(): Boolean = is_show == 1
}
