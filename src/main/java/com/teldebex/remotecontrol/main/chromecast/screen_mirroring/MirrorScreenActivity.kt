/*
 * Runs the screen-mirroring screen, which switches between a swipeable tutorial and a
 * connected-display view. The activity hooks into the system DisplayManager, infers the starting
 * state from the display list, and then updates the UI through onDisplayStateChanged on display
 * add and remove callbacks. The cast button opens the system wireless-display settings, and
 * returning from them re-runs the display check. Ads appear only for users who have not purchased.
 */
package com.teldebex.remotecontrol.main.chromecast.screen_mirroring

import android.content.ActivityNotFoundException
import android.content.Intent
import android.hardware.display.DisplayManager
import android.media.MediaRouter
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.blogspot.atifsoftwares.animatoolib.Animatoo
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.ads.AdsManagerBannerInterface
import com.teldebex.remotecontrol.databinding.ActivityScreenMirrorBinding
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.manager.RcRemoteConfig
import com.teldebex.remotecontrol.utils.singleClick

class MirrorScreenActivity : BaseActivity() {

    lateinit var binding: ActivityScreenMirrorBinding
    lateinit var adapter: ItemTutorialAdapter
    var displayManager: DisplayManager? = null
    /**
     * Request code shared by all three settings intents; onActivityResult matches it to re-check
     * displays.
     */
    val rqCode = 678
    var isDisplayConnected: Boolean? = null
    override var SCREEN_NAME: String = "MIRROR_SCREEN"

    var displayListener: DisplayManager.DisplayListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RCAnalytics.sendEventScreenTracking(SCREEN_NAME)
        // The binding is inflated first because showBanner and setUpView both read it, and the
        // view is attached only after they have configured it.
        binding = ActivityScreenMirrorBinding.inflate(layoutInflater)

        initAds()
        showBanner()

        setUpView()

        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only if initDisplayManager created the listener, so the DisplayManager stops
        // calling into a destroyed activity.
        displayListener?.let { displayManager?.unregisterDisplayListener(it) }
    }

    private fun setUpView() {
        initDisplayManager()
        adapter = ItemTutorialAdapter()
        binding.listView.adapter = adapter
        // The snap helper makes the horizontal list stop on one tutorial page at a time, and the
        // dots indicator tracks the same RecyclerView.
        PagerSnapHelper().attachToRecyclerView(binding.listView)
        binding.listView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.dotsIndicator.attachToRecyclerView(binding.listView)

        binding.btnStartCast.singleClick {
            // Tries the wireless display settings action first. If no activity handles it, a
            // vendor picker action is tried and then the cast settings action. A toast appears
            // only when all three fail.
            try {
                startActivityForResult(
                    Intent("android.settings.WIFI_DISPLAY_SETTINGS"), rqCode
                )

            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                try {
                    startActivityForResult(
                        Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"), rqCode
                    )
                } catch (e: Exception) {
                    try {
                        startActivityForResult(
                            Intent("android.settings.CAST_SETTINGS"), rqCode
                        )
                    } catch (e: Exception) {
                        Toast.makeText(applicationContext, "Device not supported", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        binding.btnInfo.singleClick {
            initDisplayManager()
        }

        binding.btnBack.singleClick {
            actionBack()
        }
    }

    private fun initDisplayManager() {
        // The null check makes this body run once per activity, so the listener is registered once
        // and later calls from the info button or onActivityResult return without doing anything.
        if (displayManager == null) {
            displayManager = getSystemService(DISPLAY_SERVICE) as DisplayManager

            displayListener = object : DisplayManager.DisplayListener {
                override fun onDisplayAdded(displayId: Int) {
                    val display = displayManager?.getDisplay(displayId)
                    onDisplayStateChanged(display)
                    Log.e("WirelessDisplayState", "Display added: $displayId - Name: ${display?.name} - ID: ${display?.displayId}")
                }

                override fun onDisplayRemoved(displayId: Int) {
                    onDisplayStateChanged(null)
                    Log.e("WirelessDisplayState", "Display removed: $displayId")
                }

                override fun onDisplayChanged(displayId: Int) {
                    // Không cần xử lý trong trường hợp này
                }
            }

            // A null handler delivers callbacks on the calling thread's looper, which is the main
            // thread here, so onDisplayStateChanged can touch views directly.
            displayManager?.registerDisplayListener(displayListener, null)

            val displays = displayManager?.getDisplays()
            // With more than one display, the last one is taken as connected. A built-in screen
            // plus one wireless display gives size 2, so index 1 is used. A lone built-in screen
            // gives size 1 and the disconnected state.
            if (displays!!.size > 1) {
                onDisplayStateChanged(displays[displays.size - 1])
            } else {
                onDisplayStateChanged(null)
            }

            Log.e("ScreenMirror", "display connect ${isDisplayConnected}")
        }
    }

    /**
     * A non-null display shows the connected layout with the display's name and the animation and
     * hides the tutorial. Null restores the tutorial and pauses and hides the animation.
     */
    fun onDisplayStateChanged(display: Display?) {
        if (display != null) {
            isDisplayConnected = true
            binding.txtBtnCast.text = "DISCONNECT"
            binding.viewLottie.setAnimation(R.raw.wifi)
            binding.viewLottie.playAnimation()
            binding.txtDevice.text = display.name
            binding.listView.visibility = View.INVISIBLE
            binding.dotsIndicator.visibility = View.INVISIBLE
            binding.imgTV.visibility = View.VISIBLE
            binding.txtDevice.visibility = View.VISIBLE
            binding.viewLottie.visibility = View.VISIBLE
        } else {
            isDisplayConnected = false
            binding.txtBtnCast.text = "CONNECT"
            binding.listView.visibility = View.VISIBLE
            binding.dotsIndicator.visibility = View.VISIBLE
            binding.imgTV.visibility = View.INVISIBLE
            binding.txtDevice.visibility = View.INVISIBLE
            binding.viewLottie.pauseAnimation()
            binding.viewLottie.visibility = View.INVISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == rqCode) {
            initDisplayManager()

        }
    }

    fun disconnect() {
        val mediaRouter = getSystemService(MEDIA_ROUTER_SERVICE) as MediaRouter
        mediaRouter.getSelectedRoute(0)
        mediaRouter.selectRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO, mediaRouter.defaultRoute)
    }

    private fun showBanner() {
        // Purchased users get no banner. Otherwise, the remote config value banner_mirror_screen
        // must equal 1 for a banner to be requested.
        if (AppPreference.isPurchased) {
            binding.adsView.visibility = View.GONE
        } else {
            if (RcRemoteConfig.tools.banner_mirror_screen == 1) {
                adsManager?.showBanner(this, SCREEN_NAME, binding.adsView, object : AdsManagerBannerInterface {
                    override fun bannerDidLoaded(ad: Any?) {
                        ad?.let {
                            // The loaded ad object is cast to a View and added to the container
                            // before the container is made visible.
                            binding.adsView.addView(it as View)
                            binding.adsView.visibility = View.VISIBLE
                        }
                    }

                    override fun hiddenBanner() {
                        binding.adsView.visibility = View.GONE
                    }
                })
            } else {
                binding.adsView.visibility = View.GONE
            }
        }
    }

    override fun onBackPressed() {
        actionBack()
    }

    /**
     * Shared by the back button and the system back key. Non-purchasers see a full-screen ad
     * first, using the start and loop settings from remote config, and the activity closes from
     * the ad's callback.
     */
    private fun actionBack() {
        RCAnalytics.mirrorScreenOnClickedBack()
        if (AppPreference.isPurchased) {
            dismissActivity()
        } else {
            showFull(RcRemoteConfig.tools.full_back_mirrorscreen_start, RcRemoteConfig.tools.full_back_mirrorscreen_loop, "full_back_mirrorscreen_start") {
                dismissActivity()
            }
        }
    }

    fun dismissActivity() {
        finish()
        Animatoo.animateSlideRight(this)
    }
}
