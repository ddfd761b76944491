// Stand-in for ConnectSDK (com.connectsdk.service.DIALService): no stand-in TV runs DIAL apps, so registering one changes nothing.
package com.connectsdk.service

object DIALService {
    @JvmStatic
    fun registerApp(appId: String) = Unit
}
