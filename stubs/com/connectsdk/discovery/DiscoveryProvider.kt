// Stand-in for ConnectSDK (com.connectsdk.discovery.DiscoveryProvider): the way a kind of TV is found; the stand-in TVs come from standin.TvSettings.
package com.connectsdk.discovery

open class DiscoveryProvider
