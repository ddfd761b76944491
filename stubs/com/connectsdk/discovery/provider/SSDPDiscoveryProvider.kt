// Stand-in for ConnectSDK (com.connectsdk.discovery.provider.SSDPDiscoveryProvider): named when registering webOS, Netcast and Roku services.
package com.connectsdk.discovery.provider

import com.connectsdk.discovery.DiscoveryProvider

class SSDPDiscoveryProvider : DiscoveryProvider()
