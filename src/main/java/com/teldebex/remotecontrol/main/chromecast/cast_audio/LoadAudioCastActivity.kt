/*
 * Lists the device's audio files so one can be picked for casting. setUpView checks media
 * permissions first, and only once they are granted does loadAudio observe RCManager's audio list
 * and push each update into ItemAudioAdapter, toggling the empty view. Tapping a row opens
 * MediaVideoActivity in audio mode. The cast button starts SearchDeviceActivity for request 123,
 * and a successful result refreshes the connected-device label. The screen writes shared RCManager
 * and RCConnector flags on resume and destroy, and hides or shows ads depending on
 * AppPreference.isPurchased and remote config.
 */
package com.teldebex.remotecontrol.main.chromecast.cast_audio

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blogspot.atifsoftwares.animatoolib.Animatoo
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.ads.AdsManagerBannerInterface
import com.teldebex.remotecontrol.connectTV.RCConnector
import com.teldebex.remotecontrol.connectTV.RCConnectorState
import com.teldebex.remotecontrol.databinding.ActivityLoadAudioCastBinding
import com.teldebex.remotecontrol.main.chromecast.mediaplayer.MediaVideoActivity
import com.teldebex.remotecontrol.main.remotes.choose_device.ClickInterface
import com.teldebex.remotecontrol.main.remotes.search_device.SearchDeviceActivity
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.manager.RCManager
import com.teldebex.remotecontrol.manager.RcRemoteConfig
import com.teldebex.remotecontrol.utils.singleClick

class LoadAudioCastActivity : BaseActivity() {
    private lateinit var binding: ActivityLoadAudioCastBinding
    private var adapter: ItemAudioAdapter? = null
    override var SCREEN_NAME = "LOAD_AUDIO_CAST"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RCAnalytics.sendEventScreenTracking(SCREEN_NAME)
        binding = ActivityLoadAudioCastBinding.inflate(layoutInflater)
        initAds()
        setUpView()
        showBanner()

        // The layout is attached only after the views are configured; the binding is usable before
        // that because it was inflated directly.
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // Reset on every resume, so the global cast type and cast flag are "audio" and true again
        // after another screen changed them.
        RCManager.isTypeCast = "audio"
        RCConnector.isCast = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a Samsung device gets its connection closed here and the connector state and
        // YouTube flag reset; other devices stay connected after leaving the screen.
        if (RCConnector.device?.isSamSung == true) {
            RCConnector.quit()
            RCConnector.state = RCConnectorState.NONE
            RCConnector.isCastYoutube = false
        }
    }

    fun setUpView() {
        // This runs before the adapter is built, which is why the loadAudio observer checks
        // adapter for null before using it.
        checkStoragePermission()
        configBtnChromecast()
        adapter = ItemAudioAdapter(ArrayList(), object : ClickInterface {
            override fun onClickItem(position: Int) {
                RCAnalytics.castAudioOnClickedItemAudio()
                goToMediaActivity(position)
            }
        })
        binding.listAudio.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.listAudio.adapter = adapter
        binding.btnChromeCast.singleClick {
            RCAnalytics.castAudioOnClickedSearchDevice()
            val intent = Intent(this, SearchDeviceActivity::class.java)
            // 123 is the request code that onActivityResult matches to refresh the device label.
            startActivityForResult(intent, 123)
            Animatoo.animateSlideLeft(this)
        }
        binding.btnBack.singleClick {
            actionBack()
        }
      loadNativeAds()
    }

    fun configBtnChromecast() {
        // INVISIBLE rather than GONE keeps the label's space in the layout when no device is
        // connected.
        if (RCConnector.state == RCConnectorState.CONNECTED) {
            binding.txtDeviceConnect.visibility = View.VISIBLE
            binding.txtDeviceConnect.text = RCConnector.device?.connectableDevice?.friendlyName
        } else {
            binding.txtDeviceConnect.visibility = View.INVISIBLE
        }
    }

    fun checkEmpty() {
        // The list is read again from RCManager rather than taken from the observer, so it
        // reflects whatever RCManager currently holds.
        if (RCManager.getAudioList().isEmpty() || RCManager.getAudioList().size == 0) {
            binding.viewEmpty.visibility = View.VISIBLE
            binding.listAudio.visibility = View.INVISIBLE
        } else {
            binding.viewEmpty.visibility = View.INVISIBLE
            binding.listAudio.visibility = View.VISIBLE
        }
    }

    fun goToMediaActivity(position: Int) {
        val intent = Intent(this, MediaVideoActivity::class.java)
        intent.putExtra("type", "audio")
        // position is the adapter position the click reported, passed through unchanged.
        intent.putExtra("currentPosition", position)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled search or any other request code leaves the label as it was.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            configBtnChromecast()
        }
    }

    fun loadAudio() {
        // Observing with this activity as owner ties the subscription to its lifecycle; null
        // emissions are ignored.
        RCManager.observeAudio(this).observe(this) { audios ->
            if (audios != null) {
                   if (adapter != null) {
                    runOnUiThread {
                        // native_item_audio from remote config is handed to the adapter along with
                        // the list; the empty check runs after the content is set.
                        adapter?.setContent(audios , RcRemoteConfig.tools.native_item_audio)
                        checkEmpty()
                    }
                }
            }
        }
    }

    private fun checkStoragePermission() {
        val arrayPermiss = ArrayList<String>()
        // Android 13+ grants neither storage permission, only the media ones
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayPermiss.add(android.Manifest.permission.READ_MEDIA_AUDIO)
        } else {
            arrayPermiss.add(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            arrayPermiss.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // Audio loads immediately only if every permission in the list is already granted; if any
        // is missing, all of them are requested together.
        if (arrayPermiss.all { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_DENIED }) {
            loadAudio()
        } else {
            ActivityCompat.requestPermissions(this, arrayPermiss.toTypedArray(), REQ_CODE_STORAGE_PERMMISION)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQ_CODE_STORAGE_PERMMISION) {
            var isDenied = false
            // A single denied entry counts as denial. An empty grantResults array leaves isDenied
            // false, so loadAudio still runs.
            for (result in grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    isDenied = true
                    break
                }
            }
            if (isDenied) {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show()
            } else {
                loadAudio()
            }
            return
        } else if (requestCode == REQ_CODE_SHARE_RESULT) {
            var isDenied = false
            for (result in grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    isDenied = true
                    break
                }
            }
            if (isDenied) {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show()
            } else {
                loadAudio()
            }
            return
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    private fun showBanner() {
        val isPurchased = AppPreference.isPurchased
        if (isPurchased) {
            binding.adsView.visibility = View.GONE
            return
        }
        // The banner is shown only when native_pick_audio is exactly 1; any other value hides it.
        if (RcRemoteConfig.tools.native_pick_audio == 1) {
            // Without an ads manager the method returns and leaves the banner's visibility
            // untouched.
            val admanager = adsManager ?: return
            admanager.showBanner(this, SCREEN_NAME, binding.adsView, object : AdsManagerBannerInterface {
                override fun bannerDidLoaded(ad: Any?) {
                    if (ad == null) return
                    binding.adsView.addView(ad as View?)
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

    override fun onBackPressed() {
        actionBack()
    }

    private fun actionBack() {
        RCAnalytics.castAudioOnClickedBack()
        val isPurchased = AppPreference.isPurchased
        if (isPurchased) {
            dismissActivity()
        } else {
            // Show ads full screen
            showFull(RcRemoteConfig.tools.full_back_audio_start, RcRemoteConfig.tools.full_back_audio_loop, "full_back_audio_start") {
                dismissActivity()
            }
        }
    }

    fun dismissActivity() {
        finish()
        // Slide-right mirrors the slide-left used when opening device search.
        Animatoo.animateSlideRight(this)
    }

    private fun loadNativeAds() {
        val purchased = AppPreference.isPurchased
        if (purchased) {
            runOnUiThread{
                // For purchasers the adapter is given no ad and a count of 0.
                adapter?.setAds(null , 0)
            }
        } else {
            // adapter is non-null here because setUpView creates it before calling this. An ad
            // already loaded is kept rather than requested again.
            if (adapter!!.nativeAds != null) {
                return
            } else {
                adsManager?.showNative(this, SCREEN_NAME) { nativeAd ->
                    runOnUiThread {
                        adapter?.setAds(nativeAd, RcRemoteConfig.tools.native_item_audio)
                    }
                }
            }
        }
    }
}
