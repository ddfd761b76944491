/*
 * Hosts the app's main screen: four pages in a ViewPager2 that only the bottom navigation can
 * change, plus an exit dialog raised by the back button. A native ad is requested on each resume
 * and kept in nativeAds, and the exit dialog shows it when one has arrived. When the floating
 * remote preference is on (Android O and up), onCreate stops ChatHeadService and leaving through
 * the dialog asks for the overlay permission, then starts the service and finishes. Each resume
 * may also schedule a rating prompt.
 */
package com.teldebex.remotecontrol

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.teldebex.remotecontrol.connectTV.RCConnector
import com.teldebex.remotecontrol.connectTV.RCConnectorState
import com.teldebex.remotecontrol.databinding.ActivityMainBinding
import com.teldebex.remotecontrol.databinding.PopUpExitAppBinding
import com.teldebex.remotecontrol.main.chromecast.ChromeCastFragment
import com.teldebex.remotecontrol.main.remotes.RemotesFragment
import com.teldebex.remotecontrol.main.room.RoomFragment
import com.teldebex.remotecontrol.main.settings.SettingsFragment
import com.teldebex.remotecontrol.main.settings.feedback.FeedbackFragment
import com.teldebex.remotecontrol.main.settings.floating_remote.ChatHeadService
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.manager.RCRating
import com.teldebex.remotecontrol.manager.database.DataBaseManager
import java.util.Locale

class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding
    /**
     * Built once in setUpView and passed to MainAdapter in a fixed order; setUpView fills only the
     * fields that are still null, so a second call reuses them.
     */
    private var remotesFragment: RemotesFragment? = null
    private var chromecastFragment: ChromeCastFragment? = null
    private var roomFragment: RoomFragment? = null
    private var settingFragment: SettingsFragment? = null
    private var adapter: MainAdapter? = null
    /**
     * Matched in onActivityResult to recognise the return from the overlay permission screen.
     */
    private val CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2084
    /**
     * Sent to analytics on create and passed to adsManager.showNative as the ad placement name.
     */
    override var SCREEN_NAME: String = "MAIN"

    /**
     * Last ad delivered by loadNativeAds; it stays null until one arrives, is cleared when the
     * exit dialog is cancelled, and decides whether the dialog's ad panel is shown.
     */
    private var nativeAds: NativeAd? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RCAnalytics.sendEventScreenTracking(SCREEN_NAME)
        initAds()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpView()
        // Both conditions must hold: the preference is on and the API level is 26 or higher.
        if (AppPreference.floating_remote) if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopService(
                Intent(
                    this, ChatHeadService::class.java
                )
            )
        }
        setUpZendesk()
        Log.e("TAG", "onCreate")
    }

    override fun onPause() {
        super.onPause()
        isActivityActive = false
        Log.e("TAG", "onPause")
    }

    override fun onBackPressed() {
        showPopUpExit()

    }

    override fun onResume() {
        super.onResume()
        Log.e("TAG", "onResume")
        isActivityActive = true
        // Each resume before the rating has been shown calls RCRating.openApp, but the prompt also
        // needs showRateWhenAddRemote and more than one result from findRoom("all"); with one
        // room, nothing is scheduled.
        if (!AppPreference.isShowedRating) {
            RCRating.openApp(this)
            if (RCRating.showRateWhenAddRemote) {
                if (DataBaseManager.findRoom("all").size > 1) {
                    Log.e("MAIN", "showRating")
                    showRating()
                }
            }
        }
        // Requested on every resume, so nativeAds is refreshed whenever the user comes back.
        loadNativeAds()

    }

    override fun onRestart() {
        super.onRestart()
        Log.e("TAG", "onRestart")
    }

    fun setUpView() {
        if (remotesFragment == null) remotesFragment = RemotesFragment()
        if (chromecastFragment == null) chromecastFragment = ChromeCastFragment()
        if (roomFragment == null) roomFragment = RoomFragment()
        if (settingFragment == null) settingFragment = SettingsFragment()
        // The list order fixes the page indexes used by switchTab: 0 casting, 1 remotes, 2 room, 3
        // settings.
        if (adapter == null) {
            var fragments = arrayListOf<Fragment>(
                chromecastFragment!!, remotesFragment!!, roomFragment!!, settingFragment!!
            )
            adapter = MainAdapter(fragments, supportFragmentManager, lifecycle)
            binding.viewPager.adapter = adapter
            // With swiping off, pages change only through switchTab.
            binding.viewPager.isUserInputEnabled = false
        }
        binding.bottomNav.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.tab_chromecast -> {
                    switchTab(0)
                    // Leaving for the casting tab shuts down the TV connector and puts its state
                    // back to NONE.
                    RCConnector.quit()
                    RCConnector.state = RCConnectorState.NONE
                    true
                }

                R.id.tab_remotes -> {
                    switchTab(1)
                    RCRating.showCast.value = true
                    true
                }

                R.id.tab_room -> {
                    switchTab(2)
                    true
                }

                R.id.tab_setiing -> {
                    switchTab(3)
                    true
                }

                else -> false
            }
        }
    }

    fun switchTab(index: Int) {
        // Passing false jumps straight to the page without the scroll animation.
        binding.viewPager.setCurrentItem(index, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("TAG", "onDestroy")
    }

    private fun showRating() {
        // Runs 2000 ms later; clearing showRateWhenAddRemote inside the posted block makes later
        // resumes skip the prompt once it has run.
        binding.root.postDelayed({
            Log.e("TAG", "showRating")
            RCRating.showRateWhenAddRemote = false
            RCRating.showRateView(this) { }
        }, 2000)
    }

    fun setBottomNav() {
        // Setting selectedItemId goes through the same listener as a tap, so this also switches to
        // page 0 and quits RCConnector.
        binding.bottomNav.selectedItemId = R.id.tab_chromecast
    }

    fun createFloatingWidget() {
        // Ask for the overlay permission first; the floating remote starts once it is available
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) if (!Settings.canDrawOverlays(this)) {
            // Returns through onActivityResult with CODE_DRAW_OVER_OTHER_APP_PERMISSION.
            startActivityForResult(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:com.teldebex.remotecontrol")
                ), CODE_DRAW_OVER_OTHER_APP_PERMISSION
            )
        } else {
            initializeView()
        }
        else {
            // Below Android M no runtime overlay permission exists, so the service starts at once.
            initializeView()
        }
    }

    private fun initializeView() {
        // The service is started before finish(), so the floating remote takes the place of this
        // screen.
        startService(Intent(this@MainActivity, ChatHeadService::class.java))
        finish()
    }

    private fun setUpZendesk() {
        FeedbackFragment.setUp(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //Check if the permission is granted or not.
        if (requestCode == CODE_DRAW_OVER_OTHER_APP_PERMISSION) { //Draw over apps permission
            // The result code alone isn't relied on: if it isn't RESULT_OK, canDrawOverlays is
            // checked again, and only a still-missing permission closes the activity without
            // starting the service.
            if (resultCode == RESULT_OK) {
                initializeView()
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
                initializeView()
            } else {
                finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }


    fun tapTarGetViewWithCast(callBack: () -> Unit) {
        // The hint shows only until the target's callback runs and sets targetCast; after that,
        // nothing happens and callBack is never called.
        if (!AppPreference.targetCast) {
            tapTarGetView(
                binding.bottomNav.findViewById<android.view.View>(R.id.tab_chromecast)!!,
                "Casting",
                "You can cast video, photo, audio and youtube to your tv",
                100, {}) {
                callBack()
                AppPreference.targetCast = true
            }
        }
    }


    fun showPopUpExit() {
        var binding = PopUpExitAppBinding.inflate(layoutInflater)
        addAds(binding)
        // The ad panel is visible only when an ad was loaded before the dialog opened.
        binding.topNativeView.root.isVisible = nativeAds != null
        builder = MaterialAlertDialogBuilder(this@MainActivity, R.style.MaterialAlertDialog_rounded)
            .setTitle("")
            .setMessage(null)
            .setView(binding.root)
            .setPositiveButton("", null)
            .setNegativeButton("", null)
        alertDialog = builder?.show()

        binding.btnCancel.setOnClickListener {
            // The current ad is dropped and a new one requested, so the next dialog shows no ad
            // until the new request delivers one.
            nativeAds = null
            alertDialog?.dismiss()
            loadNativeAds()
        }
        binding.btnExit.setOnClickListener {
            // With the floating remote on (O and up), exiting goes through the overlay permission
            // flow instead of finishing directly.
            if (AppPreference.floating_remote) if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createFloatingWidget()
                return@setOnClickListener
            }
            finish()
        }
    }

    private fun loadNativeAds() {
        var binding = PopUpExitAppBinding.inflate(layoutInflater)
        // Purchased users make no ad request, so nativeAds keeps whatever value it already has.
        if (AppPreference.isPurchased) {
            binding.topNativeView.root.isVisible = false
        } else {
            // The callback may deliver null, and storing it then hides the panel the next time the
            // dialog opens.
            adsManager?.showNative(this, SCREEN_NAME) { nativeAd ->
                Log.e("nativeAds", nativeAd?.body.toString())
                nativeAds = nativeAd
            }
        }
    }

    private fun addAds(binding: PopUpExitAppBinding) {
        // Each asset is filled only if the ad has it: missing media, body or headline are hidden
        // but keep their space, while a missing icon card or rating bar is removed from the
        // layout.
        nativeAds?.let {
            Log.e("nativeAds", "addAds")
            if (it.mediaContent != null) {
                binding.topNativeView.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                it.mediaContent?.let { mediaContent -> binding.topNativeView.mediaView.setMediaContent(mediaContent) }
                binding.topNativeView.nativeView.mediaView = binding.topNativeView.mediaView
            } else {
                binding.topNativeView.mediaView.isInvisible = true
            }
            if (it.body != null) {
                binding.topNativeView.nativeView.bodyView = binding.topNativeView.body
                binding.topNativeView.body.text = it.body
            } else {
                binding.topNativeView.body.isInvisible = true
            }
            if (it.headline != null) {
                binding.topNativeView.lbName.text = it.headline
                binding.topNativeView.nativeView.headlineView =
                    binding.topNativeView.headline
            } else {
                binding.topNativeView.lbName.isInvisible = true
            }
            if (it.icon != null) {
                binding.topNativeView.nativeView.iconView = binding.topNativeView.icon
                (binding.topNativeView.icon).setImageDrawable(it.icon!!.drawable)
            } else {
                binding.topNativeView.cardIcon.isGone = true
            }
            if (it.callToAction != null) {
                binding.topNativeView.nativeView
                    .callToActionView = binding.topNativeView.nativeView
                binding.topNativeView.nativeView
                    .callToActionView = binding.topNativeView.btnInstall
                // The call-to-action text is shown upper-cased in the device's default locale.
                binding.topNativeView.cta.text = it.callToAction?.uppercase(Locale.getDefault())
            }
            if (it.starRating != null) {
                binding.topNativeView.ratingBar.isVisible = true
                binding.topNativeView.nativeView
                    .starRatingView = binding.topNativeView.ratingBar
                (binding.topNativeView.ratingBar).rating = it.starRating!!.toFloat()
            } else {
                binding.topNativeView.ratingBar.isGone = true
            }
            // Called last, after the asset views have been assigned to the ad view.
            binding.topNativeView.nativeView.setNativeAd(it)
        } ?: kotlin.run {
            Log.e("nativeAds", "no addAds")
        }
    }
}
