/*
 * Callback the brand adapter calls with the Brand of a tapped row.
 */
package com.teldebex.remotecontrol.main.remotes.choose_brand

import com.teldebex.remotecontrol.model.remote.Brand

interface ChooseBrandInterFace {
    fun onCLickBrand(brand: Brand)
}
