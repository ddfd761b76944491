/*
 * Lists the device's videos and opens the media player for a tapped one, gating that tap by
 * purchase state and a remote config flag. onCreate inflates the binding, and setUpView then
 * checks storage permissions, builds the adapter and requests a native ad for it. The video list
 * arrives through an observer on RCManager.observeVideo, which refills the adapter and switches
 * between the list and the empty view. The label on the cast button shows the connected device
 * from RCConnector; it is set on setup and set again when the device search screen returns
 * RESULT_OK for request code 123.
 */
package com.teldebex.remotecontrol.main.chromecast.cast_video

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blogspot.atifsoftwares.animatoolib.Animatoo
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.ads.AdsManagerBannerInterface
import com.teldebex.remotecontrol.ads.RewardStatus
import com.teldebex.remotecontrol.connectTV.RCConnector
import com.teldebex.remotecontrol.connectTV.RCConnectorState
import com.teldebex.remotecontrol.databinding.ActivityLoadVideoCastBinding
import com.teldebex.remotecontrol.main.chromecast.mediaplayer.MediaVideoActivity
import com.teldebex.remotecontrol.main.remotes.choose_device.ClickInterface
import com.teldebex.remotecontrol.main.remotes.search_device.SearchDeviceActivity
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.manager.RCManager
import com.teldebex.remotecontrol.manager.RcRemoteConfig
import com.teldebex.remotecontrol.utils.singleClick
import java.util.ArrayList

class LoadVideoCastActivity: BaseActivity() {
    private lateinit var binding: ActivityLoadVideoCastBinding
    private lateinit var adapter: ItemVideoAdapter

    /**
     * Used both as the analytics screen name and as the ad placement tag for banner, native and
     * rewarded ads.
     */
    override var SCREEN_NAME = "LOAD_VIDEO_CAST"


    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RCAnalytics.sendEventScreenTracking(SCREEN_NAME)
        // The binding is inflated before initAds and setUpView because both touch its views;
        // setContentView at the end only attaches a tree that already exists.
        binding = ActivityLoadVideoCastBinding.inflate(layoutInflater)
        initAds()
        setUpView()
        showBanner()
        setContentView(binding.root)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setUpView(){
        // Runs before the adapter is assigned below, so with permission already granted the
        // observer in loadVideo is registered while adapter is still uninitialized.
        checkStoragePermission()
        configBtnChromecast()
        adapter = ItemVideoAdapter(ArrayList(), object: ClickInterface{
            override fun onClickItem(position: Int) {
                RCAnalytics.castVideoOnClickedItemVideo()
                // With iap_cast_new equal to "0", buyers go straight to the player and others get
                // the ads dialog, proceeding for any reward status except DISMISS. With any other
                // value, buyers proceed only when the video list is not empty, with isCastYoutube
                // cleared first, and others get the purchase screen.
                if (RcRemoteConfig.iap_cast_new=="0"){
                    if (AppPreference.isPurchased) {
                        goToMediaActivity(position)
                    }else{
                        showDialogWatchAds("Cast video", "Watch ads to cast video", placement = SCREEN_NAME, isShowWatchAdsButton = false){
                            if (it!=RewardStatus.DISMISS){
                                goToMediaActivity(position)
                            }
                        }
                    }
                }else{
                    if(AppPreference.isPurchased) {
                        if (RCManager.getVideoList().isNotEmpty()){
                            RCConnector.isCastYoutube = false
                            goToMediaActivity(position)
                        }
                    } else {
                        showIap()
                    }
                }
            }})
        binding.listView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.listView.adapter = adapter

        binding.btnChromeCast.singleClick {
            RCAnalytics.castVideoOnClickedSearchDevice()
            val intent = Intent(this, SearchDeviceActivity::class.java)
            // Request code 123 is the one onActivityResult checks before refreshing the device
            // label.
            startActivityForResult(intent,123)
            Animatoo.animateSlideLeft(this)
        }
        binding.btnBack.singleClick {
            actionBack()
        }
        // Must run after the adapter is created, since loadNativeAds reads and writes it.
        loadNativeAds()
    }

    fun checkEmmpty(){
        if(RCManager.getVideoList().isEmpty() || RCManager.getVideoList().size==0){
            // INVISIBLE rather than GONE keeps each hidden view's layout space.
            binding.viewEmpty.visibility = View.VISIBLE
            binding.listView.visibility = View.INVISIBLE
        }else{
            binding.viewEmpty.visibility = View.INVISIBLE
            binding.listView.visibility = View.VISIBLE
        }
    }

    fun goToMediaActivity(position: Int){
        val intent = Intent(this, MediaVideoActivity::class.java)
        // The player screen gets the adapter position and the type "video"; these key strings are
        // the contract between the two screens.
        intent.putExtra("currentPosition", position)
        intent.putExtra("type", "video")
        startActivity(intent)
        Animatoo.animateSlideLeft(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 123 && resultCode == RESULT_OK){
            configBtnChromecast()
        }
    }

    fun configBtnChromecast(){
        if (RCConnector.state == RCConnectorState.CONNECTED){
            binding.txtDeviceConnect.visibility = View.VISIBLE
            // The text is left null when the device or its connectable device is null.
            binding.txtDeviceConnect.text = RCConnector.device?.connectableDevice?.friendlyName
        }else{
            binding.txtDeviceConnect.visibility = View.INVISIBLE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadVideo(){
        RCManager.observeVideo(this).observe(this) { videoList ->
            videoList?.let {
                // The observer may be registered before the adapter is created in setUpView
                if (::adapter.isInitialized) {
                    runOnUiThread {
                        // Runs on the UI thread. checkEmmpty reads RCManager.getVideoList rather
                        // than the list just emitted, so both must agree for the empty view to
                        // match the adapter.
                        adapter.setContent(it,3)
                        checkEmmpty()
                    }
                }
            }
        }
    }

    private fun checkStoragePermission() {
        val permissionListRead = mutableListOf<String>()
        // Android 13+ grants neither storage permission, only the media ones
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionListRead.add(Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            permissionListRead.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissionListRead.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // Videos load only when every listed permission is granted; otherwise the whole list is
        // requested again, including any already granted.
        if (permissionListRead.all { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_DENIED }) {
            loadVideo()
        } else {
            ActivityCompat.requestPermissions(this, permissionListRead.toTypedArray(), REQ_CODE_STORAGE_PERMMISION)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        if (requestCode == REQ_CODE_STORAGE_PERMMISION) {
            // Counts as granted when no entry is denied, so an empty grantResults array also leads
            // to loadVideo.
            val permission_granted = !grantResults.contains(PackageManager.PERMISSION_DENIED)
            if (permission_granted) {
                loadVideo()
            } else {
                Toast.makeText(this, "denied", Toast.LENGTH_SHORT).show()
            }

        } else if (requestCode == REQ_CODE_SHARE_RESULT) {
            // REQ_CODE_SHARE_RESULT is handled the same way as the storage request code.
            val permission_granted = !grantResults.contains(PackageManager.PERMISSION_DENIED)
            if (permission_granted) {
                loadVideo()
            } else {
                Toast.makeText(this, "denied", Toast.LENGTH_SHORT).show()
            }
        } else {
            // Other request codes fall through to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so values that other screens changed are restored whenever this
        // screen returns to the foreground.
        RCManager.isTypeCast = "video"
        RCConnector.isCast = true
    }

    private fun showBanner(){
        if (AppPreference.isPurchased) {
            binding.adsView.visibility = View.GONE
        } else {
            // The banner is requested only when native_pick_video is exactly 1; any other value
            // hides the container.
            if (RcRemoteConfig.tools.native_pick_video == 1) {
                adsManager?.showBanner(this, SCREEN_NAME, binding.adsView, object :
                    AdsManagerBannerInterface {
                    override fun bannerDidLoaded(banner: Any?) {
                        // A null banner, or one that is not a View, leaves the container
                        // unchanged.
                        val bannerView = banner as View? ?: return
                        binding.adsView.addView(bannerView)
                        binding.adsView.visibility = View.VISIBLE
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
        // The system back key takes the same path as the on-screen back button, including the
        // interstitial.
        actionBack()
    }

    private fun actionBack(){
        RCAnalytics.castVideoOnClickedBack()
        if (AppPreference.isPurchased) {
            dismissActivity()
        }else{
            // Non-buyers see a full-screen ad driven by the start and loop settings, and the
            // screen closes only from its completion callback.
            showFull(RcRemoteConfig.tools.full_back_video_start, RcRemoteConfig.tools.full_back_video_loop, "full_back_video_start") {
               dismissActivity()
            }
        }
    }

    fun dismissActivity(){
        finish()
        // The slide-right animation mirrors the slide-left used when opening screens from here.
        Animatoo.animateSlideRight(this)
    }

    private fun loadNativeAds() {
        if (AppPreference.isPurchased) {
            runOnUiThread {
                // For buyers the ad slot is cleared with a null ad and position 0.
                adapter.setAds(null, 0)
            }
        } else {
            // A native ad is requested only while the adapter holds none; its position in the list
            // comes from native_item_video.
            if (adapter.nativeAds == null) {
                adsManager?.showNative(this, SCREEN_NAME) { nativeAd ->
                    runOnUiThread {
                        adapter.setAds(nativeAd, RcRemoteConfig.tools.native_item_video)
                    }
                }
            }
        }
    }

}
