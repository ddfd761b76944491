/*
 * Both hooks default to doing nothing, so an implementer overrides only the events it needs.
 */
package com.teldebex.remotecontrol.ads

interface AdsFullInterface {
    fun adsClosed(){}
    fun adsShowed(){}
}
