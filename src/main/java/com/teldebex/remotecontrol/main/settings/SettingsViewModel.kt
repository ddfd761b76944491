/*
 * Builds the fixed set of settings rows and publishes them through the items LiveData, which
 * SettingsFragment observes and hands to its adapter.
 */
package com.teldebex.remotecontrol.main.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.model.SettingsModel

class SettingsViewModel : ViewModel() {
    var items: MutableLiveData<ArrayList<SettingsModel>> = MutableLiveData()

    /**
     * Assigns items.value synchronously, so it must be called on the main thread, as the
     * fragment's onCreate does.
     */
    fun createData() {
        val utility = SettingsModel(0, "Utility", true)
        val floating_remote =
            SettingsModel(2, "Floating remote", false, R.drawable.ic_floating_setting, true)
        val cs = SettingsModel(3, "Customer Service", true)
        val rating = SettingsModel(4, "Rating and review", false, R.drawable.ic_rate_setting, false)
        val share_app = SettingsModel(5, "Share app", false, R.drawable.ic_share_setting, false)
        val feedback = SettingsModel(6, "Feedback", false, R.drawable.ic_feedback_setting, false)
        val policy = SettingsModel(7, "Policy", true)
        val term_of_use = SettingsModel(8, "Term of use", false, R.drawable.ic_terms_setting, false)
        val privacy = SettingsModel(9, "Privacy Policy", false, R.drawable.ic_privacy_setting, false)

        // The order here sets the display order only; click handling depends on each model's first
        // argument, so changing those numbers changes which action a row triggers.
        val list = arrayListOf(
            utility,
            floating_remote,
            cs,
            rating,
            share_app,
            feedback,
            policy,
            term_of_use,
            privacy
        )
        items.value = list
    }

}
