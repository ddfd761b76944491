/*
 * Shows a two-tab photo picker screen for casting and lets the user search for a device. onCreate
 * builds the binding and links a ViewPager2 holding two fragments to a TabLayout, so swiping and
 * tapping stay in step. It then decides whether to show a banner. Tapping the cast button opens
 * SearchDeviceActivity for a result; if RCConnector then reports CONNECTED, onActivityResult tints
 * the button and shows the device's name. Back, from the button or the system key, goes through
 * actionBack, which may show a full-screen ad before finishing.
 */
package com.teldebex.remotecontrol.main.chromecast.cast_image.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.blogspot.atifsoftwares.animatoolib.Animatoo
import com.google.android.material.tabs.TabLayout
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.ads.AdsManagerBannerInterface
import com.teldebex.remotecontrol.connectTV.RCConnector
import com.teldebex.remotecontrol.connectTV.RCConnectorState
import com.teldebex.remotecontrol.databinding.ActivityLoadImageCastBinding
import com.teldebex.remotecontrol.main.chromecast.cast_image.adapter.CastPhotoAdapter
import com.teldebex.remotecontrol.main.chromecast.cast_image.view_model.LoadImageViewModel
import com.teldebex.remotecontrol.main.remotes.search_device.SearchDeviceActivity
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.manager.RCManager
import com.teldebex.remotecontrol.manager.RcRemoteConfig
import com.teldebex.remotecontrol.utils.setTint
import com.teldebex.remotecontrol.utils.singleClick

class LoadImageCastActivity : BaseActivity() {


    private lateinit var binding : ActivityLoadImageCastBinding
    private var viewModel: LoadImageViewModel? = null

    private var adapter: CastPhotoAdapter? = null
    private var allPhoto: AllPhotoFragment? = null
    private var album: AlbumPhotoFragment? = null

    /**
     * Used both as the analytics screen name and as the placement name passed to showBanner.
     */
    override var SCREEN_NAME: String = "LOAD_IMAGE_CAST"

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RCAnalytics.sendEventScreenTracking(SCREEN_NAME)
        viewModel = ViewModelProvider(this)[LoadImageViewModel::class.java]
        binding = ActivityLoadImageCastBinding.inflate(layoutInflater)
        // initAds runs before showBanner, which uses adsManager.
        initAds()
        setUpView()
        showBanner()

        // Content is set only after the views are wired and the banner is requested, all through
        // the already inflated binding.
        setContentView(binding.root)

    }

    fun setUpView() {
        binding.apply {
            tabLayout.addTab(tabLayout.newTab().setText("ALL PHOTO"))
            tabLayout.addTab(tabLayout.newTab().setText("ALBUM"))

            // Both fragment fields start null in each new activity instance, so these checks
            // always create fresh fragments here.
            if (allPhoto == null) {
                allPhoto =  AllPhotoFragment()
            }

            if (album == null) {
                album =  AlbumPhotoFragment()
            }


            // List order gives the page index: 0 is all photos and 1 is albums, matching the order
            // the tabs were added above.
            val fragments = arrayListOf<Fragment>(allPhoto!!, album!!)
            adapter = CastPhotoAdapter(fragments, supportFragmentManager, lifecycle)
            viewPager.adapter = adapter
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Swiping keeps the tab strip in step; the tab listener below does the reverse, so
                // both use the same position.
                override fun onPageSelected(position: Int) {
                    val tab: TabLayout.Tab? = tabLayout.getTabAt(position)
                    tabLayout.selectTab(tab)

                }
                override fun onPageScrollStateChanged(state: Int) {

                }
            })

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    viewPager.setCurrentItem(tab.position, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                }
                override fun onTabReselected(tab: TabLayout.Tab) {

                }
            })

            btnChromeCast.singleClick {
                RCAnalytics.castPhotoOnClickedSearchDevice()
                val intent = Intent(this@LoadImageCastActivity, SearchDeviceActivity::class.java)
                // Request code 123 must match the check in onActivityResult.
                startActivityForResult(intent, 123)
                Animatoo.animateSlideLeft(this@LoadImageCastActivity)
            }

            btnBack.singleClick {
                actionBack()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, including on return from device search, so these flags are restored
        // whenever this screen comes back to the front.
        RCManager.isTypeCast = "photo"
        RCConnector.isCast = true
    }
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful search result with a connected device changes the UI; otherwise the
        // button and label stay as they were.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            if (RCConnector.state == RCConnectorState.CONNECTED) {
                binding.apply {
                    btnChromeCast.setTint(R.color.main_color)
                    txtDeviceConnect.visibility = View.VISIBLE
                    // If the device or its connectable device is null, the label gets null text.
                    txtDeviceConnect.text = RCConnector.device?.connectableDevice?.friendlyName
                }
            }
        }
    }

    //BANNER
    private fun showBanner() {
        val isPurchased = AppPreference.isPurchased
        // Purchasers never see the banner; otherwise only a remote config value of 1 requests one,
        // and any other value hides it.
        if (isPurchased) { //check iap
            binding.adsView.visibility = View.GONE

        } else {
            when (RcRemoteConfig.tools.banner_cast_photo) {
                1 -> {
                    adsManager?.showBanner(this, SCREEN_NAME, binding.adsView, object : AdsManagerBannerInterface{
                        override fun bannerDidLoaded(ad: Any?) {
                            // A null ad leaves the view's visibility unchanged.
                            if (ad != null) {
                                binding.adsView.addView(ad as View)
                                binding.adsView.visibility = View.VISIBLE
                            }
                        }
                        override fun hiddenBanner() {
                            binding.adsView.visibility = View.GONE
                        }
                    })
                }
                else -> {
                    binding.adsView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The system back key takes the same path as the back button, so it also logs the click and
     * may show the ad.
     */
    override fun onBackPressed() {
        actionBack()
    }

    private fun actionBack() {
        RCAnalytics.castPhotoOnClickedBack()
        // The full-screen ad path is taken only when the config value is 1 and nothing was
        // purchased; dismissActivity is passed as the callback so the screen closes after showFull
        // finishes.
        if (RcRemoteConfig.tools.full_back_photo_start == 1) {
            if (AppPreference.isPurchased) {
                dismissActivity()
            } else {
                showFull(RcRemoteConfig.tools.full_back_photo_start, RcRemoteConfig.tools.full_back_photo_loop, "full_back_photo_start") {
                    dismissActivity()
                }
            }
        } else {
            dismissActivity()
        }

    }

    fun dismissActivity() {
        finish()
        // Slide-right transition, the reverse of the slide-left used when opening device search.
        Animatoo.animateSlideRight(this@LoadImageCastActivity)
    }
}
