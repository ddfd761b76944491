/*
 * Shows a three-column grid of device types and sends each tap to the next remote-setup screen. In
 * onCreate, the observer on the shared RCRating flag is registered first. The binding is then
 * inflated before setUpLayout and showBanner, both of which use it. Taps come back from
 * ChooseDeviceAdapter through ClickInterface as a position that setUpLayout maps to a device. TV
 * and AC taps branch on checkIR(). Leaving through back() reopens MainActivity only when the
 * screen was started with isFromSplash.
 */
package com.teldebex.remotecontrol.main.remotes.choose_device

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.MainActivity
import com.teldebex.remotecontrol.ads.AdsManagerBannerInterface
import com.teldebex.remotecontrol.databinding.ChooseDeviceFragmentBinding
import com.teldebex.remotecontrol.main.remotes.choose_brand.ChooseBrandActivity
import com.teldebex.remotecontrol.main.remotes.choose_connect.ChooseConnectActivity
import com.teldebex.remotecontrol.main.remotes.search_device.SearchDeviceActivity
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.manager.RCRating
import com.teldebex.remotecontrol.manager.RcRemoteConfig
import com.teldebex.remotecontrol.utils.singleClick

class ChooseDeviceActivity : BaseActivity() {
    /**
     * Screen name used for analytics tracking, the banner request and the showFull call.
     */
    override var SCREEN_NAME: String = "CHOOSE_DEVICE"
    private lateinit var viewModel: ChooseDeviceViewModel
    lateinit var binding: ChooseDeviceFragmentBinding
    lateinit var adapter: ChooseDeviceAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the shared flag becomes true, it is set back to false before this screen finishes.
        // Without that reset, a later instance that registers the same observer would receive the
        // stored true and close at once.
        RCRating.finishAddDeviceToRoom.observe(this, Observer {
            if(it){
                RCRating.finishAddDeviceToRoom.value = false
                finish()
            }
        })
        RCAnalytics.sendEventScreenTracking(SCREEN_NAME)
        viewModel = ViewModelProvider(this).get(ChooseDeviceViewModel::class.java)
        binding = ChooseDeviceFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpLayout()
        initAds()
        showBanner()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        back()
    }

    private fun showBanner(){
        // Purchased users never get a banner. Otherwise the remote config value
        // banner_choose_device must equal exactly 1 to request one, and any other value hides the
        // container.
        if (AppPreference.isPurchased) {
            binding.adsView.visibility = View.GONE
        } else {
            if(RcRemoteConfig.tools.banner_choose_device == 1){
                adsManager?.showBannerWithCollapsibleAdmob(this, SCREEN_NAME, binding.adsView, object :
                    AdsManagerBannerInterface {
                    // The loaded ad is cast to a View and added into adsView. A null ad leaves the
                    // container's visibility unchanged.
                    override fun bannerDidLoaded(ad: Any?) {
                        if (ad != null) {
                            binding.adsView.addView(ad as View)
                            binding.adsView.visibility = View.VISIBLE
                        }
                    }

                    override fun hiddenBanner() {
                        binding.adsView.visibility = View.GONE
                    }

                })
            }else{
                binding.adsView.visibility = View.GONE
            }
        }
    }

    /**
     * Finishes this screen first. If the extra isFromSplash is true, it starts MainActivity and
     * calls finishAffinity so the other activities of this task close too. A missing extra
     * defaults to false, so the screen simply closes.
     */
    fun back(){
        finish()
        if(intent.getBooleanExtra("isFromSplash", false)){
            startActivity(Intent(this@ChooseDeviceActivity, MainActivity::class.java))
            finishAffinity()
        }
    }
    fun setUpLayout() {
        binding.btnBack.singleClick {
            back()
        }
        adapter = ChooseDeviceAdapter(object : ClickInterface{
            override fun onClickItem(position: Int) {
                // Positions follow the adapter's list order: 0 TV, 1 AC, 2 Fan, 3 A/V Receiver.
                when(position){
                    0 -> {
                        // TV
                        RCAnalytics.remotesOnClickedChooseDevice("tv")
                        // With IR, TV goes straight to ChooseConnectActivity. Without IR, showFull
                        // runs with the start and loop config values, and its callback then opens
                        // SearchDeviceActivity.
                        if(checkIR()){
                            val intent = Intent(this@ChooseDeviceActivity, ChooseConnectActivity::class.java)
                            startActivity(intent)
                        }
                        else{
                            showFull(RcRemoteConfig.tools.full_click_search_cast_start, RcRemoteConfig.tools.full_click_search_cast_loop, "full_click_search_cast_start", SCREEN_NAME){
                                val intent = Intent(this@ChooseDeviceActivity, SearchDeviceActivity::class.java)
                                startActivity(intent)
                            }
                        }
                    }
                    1 -> {
                        //AC
                        RCAnalytics.remotesOnClickedChooseDevice("ac")
                        // AC depends on IR. Without it, only a toast is shown and nothing opens.
                        if(checkIR()){
                            val intent = Intent(this@ChooseDeviceActivity, ChooseBrandActivity::class.java)
                            intent.putExtra("device", "ac")
                            startActivity(intent)
                        }
                        else{
                            showToast("Sorry! Your device are not supported IR")
                        }
                    }
                    2 -> {
                        //Fan
                        val intent = Intent(this@ChooseDeviceActivity, ChooseBrandActivity::class.java)
                        intent.putExtra("device", "fan")
                        startActivity(intent)
                    }
                    3 -> {
                        //Receiver
                        val intent = Intent(this@ChooseDeviceActivity, ChooseBrandActivity::class.java)
                        intent.putExtra("device", "receiver")
                        startActivity(intent)
                    }
                }
            }

        })
        // With three columns, the four tiles fill one row of three and put the receiver alone on a
        // second row.
        binding.listView.layoutManager = GridLayoutManager(this, 3)
        binding.listView.adapter = adapter
    }


}
