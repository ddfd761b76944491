/*
 * Serializable brand record with defaults; RCApi's brands call returns lists of these.
 */
package com.teldebex.remotecontrol.model.remote

import java.io.Serializable

class Brand(
    var id: Int = 0,
    var name: String = "",
    var device: String = ""
) : Serializable
