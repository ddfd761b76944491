// Stand-in for AppsFlyer's ad-revenue module (com.appsflyer.adrevenue): no attribution server here, so revenue goes to the log.
package com.appsflyer.adrevenue

import android.app.Application
import android.util.Log
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork
import java.util.Currency

class AppsFlyerAdRevenue private constructor(val application: Application) {
    class Builder(private val application: Application) {
        fun build() = AppsFlyerAdRevenue(application)
    }

    companion object {
        private var instance: AppsFlyerAdRevenue? = null

        @JvmStatic
        fun initialize(adRevenue: AppsFlyerAdRevenue) {
            instance = adRevenue
        }

        @JvmStatic
        fun logAdRevenue(monetizationNetwork: String, mediationNetwork: MediationNetwork, currency: Currency, revenue: Double, extraParams: Map<String, String>?) {
            Log.d("AppsFlyerAdRevenue", "$monetizationNetwork via $mediationNetwork: $revenue ${currency.currencyCode} $extraParams (initialised=${instance != null})")
        }
    }
}
