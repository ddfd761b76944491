package com.teldebex.remotecontrol.network

import java.io.IOException
import java.net.UnknownHostException

class FTRepository(private val api: RCApi) {

    suspend fun getBrand(device: String) = request { api.getBrand(device) }

    suspend fun getControl(device: String, brand: String) = request { api.getControl(device, brand) }

    // A server that can't be reached reads as no internet to the view models
    private suspend fun <T> request(call: suspend () -> T): T =
        try {
            call()
        } catch (e: IOException) {
            // Every IOException, timeouts included, becomes this one message. The original
            // exception is not attached.
            throw UnknownHostException("Unable to reach the server: No address associated with hostname")
        }
}
