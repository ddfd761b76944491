/*
 * Holds one interstitial and one rewarded ad shared across the process; null in either slot means
 * no ad of that kind is loaded.
 */
package com.teldebex.remotecontrol.ads

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd

object AdmobObject {
    var adsFull: InterstitialAd? = null
    var adsReward: RewardedAd? = null
}
