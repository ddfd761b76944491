// Stand-in for ConnectSDK (com.connectsdk.service): a TV's control service; the three kinds the stand-in TVs of standin.TvSettings can be.
package com.connectsdk.service

open class DeviceService(val serviceId: String) {
    enum class PairingType { FIRST_SCREEN, PIN_CODE }
}

class WebOSTVService : DeviceService("webOS TV")

class NetcastTVService : DeviceService("Netcast TV")

class RokuService : DeviceService("Roku")
