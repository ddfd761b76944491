// Stand-in for AppsFlyer ad-revenue's mediation network names (com.appsflyer.adrevenue.adnetworks.generic).
package com.appsflyer.adrevenue.adnetworks.generic

enum class MediationNetwork {
    googleadmob
}
