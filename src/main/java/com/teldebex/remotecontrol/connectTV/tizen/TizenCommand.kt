/*
 * Pairs the fixed method "ms.remote.control" with a TizenParams payload.
 */
package com.teldebex.remotecontrol.connectTV.tizen

class TizenCommand(params: TizenParams) {
    val method = "ms.remote.control"
    val params = params
}
