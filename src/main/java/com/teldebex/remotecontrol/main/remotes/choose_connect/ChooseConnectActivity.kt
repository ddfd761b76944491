/*
 * Lets the user choose between adding an IR remote and a wifi remote for a TV, sending an
 * analytics event for each choice. onCreate records the screen, inflates the binding and then runs
 * ads setup, the banner, the click handlers and the hint sequence in that order. The binding must
 * be assigned first because each later step reads its views. The IR choice opens
 * ChooseBrandActivity at once, while the wifi choice opens SearchDeviceActivity only from the
 * callback handed to showFull.
 */
package com.teldebex.remotecontrol.main.remotes.choose_connect

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blogspot.atifsoftwares.animatoolib.Animatoo
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.ads.AdsManagerBannerInterface
import com.teldebex.remotecontrol.databinding.ActivityChooseConnectBinding
import com.teldebex.remotecontrol.main.remotes.choose_brand.ChooseBrandActivity
import com.teldebex.remotecontrol.main.remotes.search_device.SearchDeviceActivity
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.manager.RcRemoteConfig
import com.teldebex.remotecontrol.utils.singleClick

class ChooseConnectActivity : BaseActivity() {

    private lateinit var binding: ActivityChooseConnectBinding
    override var SCREEN_NAME: String = "CHOOSE_CONNECT"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        RCAnalytics.sendEventScreenTracking(SCREEN_NAME)
        binding = ActivityChooseConnectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAds()
        showBanner()
        setUpLayout()
        setTargetView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun setUpLayout() {
        // The slide-right animation is applied right after finish so the screen leaves with that
        // transition.
        binding.btnBack.singleClick {
            finish()
            Animatoo.animateSlideRight(this)
        }
        binding.btnIR.singleClick {
            RCAnalytics.remotesOnClickedAddTvRemote("IR")
            val intent = Intent(this@ChooseConnectActivity, ChooseBrandActivity::class.java)
            // The "device" extra is set to the fixed value "tv" for every IR choice.
            intent.putExtra("device","tv")
            startActivity(intent)
        }
        binding.btnWifi.singleClick {
            RCAnalytics.remotesOnClickedAddTvRemote("wifi")
            showFull(RcRemoteConfig.tools.full_click_search_cast_start,RcRemoteConfig.tools.full_click_search_cast_loop,"full_click_search_cast_start"){
                startActivity(Intent(this@ChooseConnectActivity, SearchDeviceActivity::class.java))
            }
        }
    }

    private fun showBanner(){
        val isProvided = AppPreference.isPurchased
        // When the purchase flag is set, no banner is requested at all and the container stays
        // hidden.
        if (isProvided) {
            binding.adsView.visibility = View.GONE
        } else {
            // Only the value 1 turns the banner on; any other config value hides the container.
            if (RcRemoteConfig.tools.banner_choose_connect == 1) {
                adsManager?.showBanner(this@ChooseConnectActivity, SCREEN_NAME, binding.adsView, object : AdsManagerBannerInterface {
                    override fun bannerDidLoaded(ad: Any?) {
                        // A null ad adds nothing and leaves the container's visibility as it was.
                        if(ad != null){
                            binding.adsView.addView(ad as View)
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

    // Shows the IR hint first, then the wifi hint, until both have been seen
    fun setTargetView() {
        // If only the wifi hint is unseen, the IR hint is still shown again first, because the
        // chain always starts at btnIR.
        if(!AppPreference.targetIR || !AppPreference.targetWifi){
            tapTarGetView(binding.btnIR,"IR TV Remote","Your device has infrared support.",150,{}) {
                // The wifi hint is started only from the IR hint's completion callback, so the two
                // never appear together.
                AppPreference.targetIR = true
                tapTarGetView(binding.btnWifi, "Smart TV Remote","You can control your tv over wifi", 150, {}) {
                    AppPreference.targetWifi = true
                }
            }
        }
    }
}
