/*
 * Decides when to offer a rating prompt and sends the user either to the Play in-app review or to
 * the store page. openApp and showRateView gate the prompt on the shared isShowRate flag.
 * showDialog then shows DialogRateFragment: its rating button calls reviewApp and its dismiss
 * button runs the caller's callback. reviewApp records through AppPreference that a review flow
 * finished, and after that it goes straight to the store.
 */
package com.teldebex.remotecontrol.manager

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.main.settings.popup.DialogRateFragment
import com.teldebex.remotecontrol.main.settings.popup.DialogRateFragmentInterface

object RCRating {
    /**
     * Set once a prompt starts or the store opens; openApp and showRateView check it, so the
     * prompt is not offered again while this object lives.
     */
    var isShowRate = false
    var showRateWhenAddRemote = false
    var finishAddDeviceToRoom = MutableLiveData(false)
    var showCast = MutableLiveData(false)

    fun openApp(activity: BaseActivity) {
        if (isShowRate) return
        // Offers the prompt only when the stored open count is exactly 3, 6 or 9; e.g. a count of
        // 4 or 10 shows nothing.
        if (AppPreference.numberOpenApp == 3 || AppPreference.numberOpenApp == 6 || AppPreference.numberOpenApp == 9)
            showRateView(activity) {  }
    }

    fun showRateView(activity: BaseActivity?, callBack: () -> Unit) {
        Log.e("isShowRate : ", isShowRate.toString())
        if (isShowRate) return
        activity?.let {
            // The flag is set before showDialog checks that the activity is active, so a call that
            // ends up showing nothing still blocks later prompts.
            isShowRate = true
            showDialog(activity, callBack)
        }
    }

    fun showDialog(activity: BaseActivity?, callBack: () -> Unit) {
        Log.e("isActivityActive :", activity?.isActivityActive.toString())
        activity?.let { act ->
            if (act.isActivityActive) {
                val dialog = DialogRateFragment().apply {
                    listener = object : DialogRateFragmentInterface {
                        override fun onClickedRating() {
                            Log.e("onClickedRating:", "true")
                            // act is a BaseActivity, which meets reviewApp's need for an Activity
                            // context when it launches the flow.
                            reviewApp(act, false)
                        }

                        override fun onClickedDismiss() {
                            callBack()
                        }

                    }
                }
                // show can throw IllegalStateException once the activity has saved its state; that
                // case is logged and no dialog appears.
                try {
                    if (!act.isFinishing)
                        dialog.show(
                            act.supportFragmentManager,
                            "DialogRateFragment"
                        )
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun reviewApp(context: Context, showAlertQuota: Boolean = true) {
        // Once a review flow has completed, later calls skip the in-app review and open the store
        // page.
        if (AppPreference.isShowedRating)
            goToMarket(context)
        else {
            val manager: ReviewManager = ReviewManagerFactory.create(context)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { req ->
                if (req.isSuccessful) {
                    // We can get the ReviewInfo object
                    val reviewInfo = req.result
                    val flow =
                        manager.launchReviewFlow(context as Activity, reviewInfo)
                    flow.addOnCompleteListener {
                        // The flow has finished; the rating counts as shown whatever the result.
                        Log.e("Profile", "review completed")
                        isShowRate = true
                        AppPreference.isShowedRating = true
                    }

                } else {
                    Log.e("Profile", "request.isSuccessful == false")
                    if (showAlertQuota) {
                        goToMarket(context)
                    } else goToMarket(context)
                }
            }
        }
    }

    private fun goToMarket(context: Context) {
        // Opening the store also counts as shown; if no app handles the market URI, a toast is
        // shown instead.
        isShowRate = true
        val uri = Uri.parse("market://details?id=com.example.app")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            context.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "Impossible to find an application for the market", Toast.LENGTH_LONG).show()
        }
    }

}
