/*
 * Two fixed sets of lowercase two-letter country codes for lookups.
 */
package com.teldebex.remotecontrol.config

object Config {
    val listOfCountriesShowIap = setOf("us", "gb", "ca", "au", "de", "fr", "jp", "kr")
    val listOfCountriesNotShowOpenAds = setOf("cn", "ru")
}
