/*
 * Serializable holder for a TV's ids, ip, names and model, each nullable, plus isSamSung, false
 * unless set.
 */
package com.teldebex.remotecontrol.model.remote

import java.io.Serializable

class TvWifi(
    var id: String? = null,
    var ip: String? = null,
    var idTV: String? = null,
    var friendlyName: String? = null,
    var serviceName: String? = null,
    var modelName: String? = null,
    var isSamSung: Boolean = false
) : Serializable
