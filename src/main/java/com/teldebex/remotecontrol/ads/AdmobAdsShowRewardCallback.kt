/*
 * Ends a rewarded ad display. On dismissal or on a show failure it empties AdmobObject.adsReward,
 * reports a RewardStatus to the callback and starts a fresh load through ads.loadReward.
 */
package com.teldebex.remotecontrol.ads

import android.app.Activity
import android.util.Log
import android.widget.Toast
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdmobAdsShowRewardCallback(
    private val callback: (status: RewardStatus) -> Unit,
    private val ads: AdmobAds,
    private val activity: Activity,
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        Log.e("ADMOB", "Ad was dismissed.")
        AdmobObject.adsReward = null
        // EARNED is reported only if ads.isRewardEarned is already true when the ad closes;
        // otherwise the result is DISMISS.
        callback(if (ads.isRewardEarned) RewardStatus.EARNED else RewardStatus.DISMISS)

        ads.loadReward(activity)
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        Log.e("ADMOB", "Ad failed to show.")
        // A failure also shows a long toast to the user before FAILED is reported.
        Toast.makeText(activity, "Ads failed to show.", Toast.LENGTH_LONG).show()
        AdmobObject.adsReward = null
        callback(RewardStatus.FAILED)
        ads.loadReward(activity)
    }

    override fun onAdShowedFullScreenContent() {
        Log.e("ADMOB", "Ad was shown.")
    }
}
