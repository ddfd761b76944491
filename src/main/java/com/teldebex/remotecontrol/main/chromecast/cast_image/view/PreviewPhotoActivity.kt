/*
 * Shows the chosen photos in a swipeable full-size pager with a horizontal thumbnail strip, and
 * sends the photo on screen to the connected TV through a small local HTTP server. onCreate
 * creates the server and setUpView starts it, then loads the list, builds both lists and checks
 * the connection. The pager's page-change callback is the hub: it updates currentIndex, casts,
 * scrolls the thumbnails and keeps exactly one image marked selected. The slideshow pairs a
 * one-second Timer with countTimer to advance pages, while the pager's scroll-state callback
 * restarts the countdown and the progress ring after every settle.
 */
package com.teldebex.remotecontrol.main.chromecast.cast_image.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.blogspot.atifsoftwares.animatoolib.Animatoo
import com.connectsdk.core.MediaInfo
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.ads.AdsManagerBannerInterface
import com.teldebex.remotecontrol.connectTV.RCConnector
import com.teldebex.remotecontrol.connectTV.RCConnectorState
import com.teldebex.remotecontrol.databinding.PreviewPhotoActivityBinding
import com.teldebex.remotecontrol.main.chromecast.cast_image.adapter.FullPhotoAdapter
import com.teldebex.remotecontrol.main.chromecast.cast_image.adapter.ThumbPhotoAdapter
import com.teldebex.remotecontrol.main.chromecast.cast_image.view_model.LoadImageViewModel
import com.teldebex.remotecontrol.main.chromecast.mediaplayer.MediaStreamingServer
import com.teldebex.remotecontrol.main.dialog.LoadingDialog
import com.teldebex.remotecontrol.main.remotes.choose_device.ClickInterface
import com.teldebex.remotecontrol.main.remotes.search_device.SearchDeviceActivity
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.manager.RCManager
import com.teldebex.remotecontrol.manager.RcRemoteConfig
import com.teldebex.remotecontrol.model.chromecast.ImageModel
import com.teldebex.remotecontrol.utils.AppUtils
import com.teldebex.remotecontrol.utils.setTint
import com.teldebex.remotecontrol.utils.singleClick
import java.util.Timer
import java.util.TimerTask

class PreviewPhotoActivity : BaseActivity() {
    override var SCREEN_NAME: String = "PREVIEW_IMAGE_CAST"
    private val TAG = "PreviewActivity"
    private lateinit var binding: PreviewPhotoActivityBinding
    /**
     * Filled in setUpView from RCManager; every index stored in currentIndex refers to this list.
     */
    private var images: ArrayList<ImageModel> = ArrayList()
    private lateinit var adapterThumb: ThumbPhotoAdapter
    private lateinit var adapterFull: FullPhotoAdapter
    /**
     * Position shown in the pager and cast to the TV; buttons, thumbnail clicks, the slideshow and
     * the pager callback all write it.
     */
    private var currentIndex: Int = 0
    private lateinit var viewModel: LoadImageViewModel
    private val loadingDialog = LoadingDialog()
    private var type = ""
    // Port of the local server that serves the photo to the cast device
    private val randomPort: Int = (0..1000).random() + (0..100).random() + 6996
    /**
     * Created in initSever with no file; castPhoto points it at each photo's path before asking
     * the TV to fetch it.
     */
    private var imageServer: MediaStreamingServer? = null
    /**
     * Slideshow ticker; runTimer replaces it and stopSlideShow and onDestroy cancel it.
     */
    var timer: Timer? = null
    /**
     * Gates only the page advance in the timer task; dragging clears it and reaching idle sets it
     * again.
     */
    var isRunnable = false
    /**
     * Seconds counted by the timer task; an advance happens on a tick that finds it at exactly 10.
     */
    var countTimer = 0
    /**
     * True while the slideshow runs; drives the play/pause icon toggle.
     */
    private var statusPlay = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RCAnalytics.sendEventScreenTracking(SCREEN_NAME)
        viewModel = ViewModelProvider(this).get(LoadImageViewModel::class.java)
        binding = PreviewPhotoActivityBinding.inflate(layoutInflater)
        // initSever must run before setUpView, because startSever only starts a server that
        // already exists.
        initSever()
        initAds()
        setUpView()
        showBanner()
        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops serving the photo once the screen is gone; nulling it keeps later calls on the
        // field as no-ops.
        imageServer?.stop()
        imageServer = null
        // Clears the selected flag on the last shown image, guarded against an empty list or an
        // out-of-range index.
        if (images.isNotEmpty() && currentIndex < images.size && images.contains(images[currentIndex]))
            images[currentIndex].selected = false
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onBackPressed() {
        actionBack()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 123 is the request code passed in goToSearchDevice; on success the UI shows the device
        // name and the current photo is cast at once.
        if (requestCode == 123) {
            if (resultCode == Activity.RESULT_OK && RCConnector.state == RCConnectorState.CONNECTED) {
                binding.btnChromeCast.setTint(R.color.main_color)
                binding.txtDeviceConnect.isVisible = true
                binding.txtDeviceConnect.text = RCConnector.device?.connectableDevice?.friendlyName
                castPhoto(currentIndex)
            }
        }
    }

    fun setUpView() {
        startSever()
        currentIndex = intent.getIntExtra("current_position", 0)
        // A missing extra becomes the string "null" here, which is not "allPhoto" and so selects
        // the album list.
        type = intent.getStringExtra("type").toString()
        images = if (type == "allPhoto") {
            RCManager.getImagesList()
        } else {
            RCManager.getAlbumList()
        }
        // Marks the opening photo so the thumbnail strip highlights it before any page change.
        if (images.isNotEmpty() && currentIndex < images.size && images.contains(images[currentIndex]))
            images[currentIndex].selected = true
        Log.e("images", "size ==" + images.size)
        Log.e("images", "setUpView ==currenIndex==" + currentIndex)
        // configListThumb runs right after and initializes adapterThumb, which the pager callback
        // set up here relies on.
        configListFull()
        configListThumb()
        checkStateConnect()

        // Stops at the last photo rather than wrapping; the pager callback then casts the new
        // page.
        binding.btnNext.setOnClickListener {
            if (currentIndex < images.size - 1) {
                currentIndex++
                binding.viewPagerFull.setCurrentItem(currentIndex,true)
            }
        }

        binding.btnPrevious.setOnClickListener {
            if (currentIndex > 0) {
                currentIndex--
                binding.viewPagerFull.setCurrentItem(currentIndex,true)
            }
        }

        binding.btnChromeCast.singleClick {
            RCAnalytics.castPhotoOnClickedSearchDevice()
            goToSearchDevice()
        }
        binding.btnBack.singleClick { actionBack() }
        // Toggles between the play and pause states, swapping the icon and starting or stopping
        // the timer.
        binding.btnSlideShow.setOnClickListener {
          if (statusPlay) {
              binding.btnSlideShow.setImageResource(R.drawable.ic_play)
              statusPlay = false
              stopSlideShow()
          }else{
              statusPlay = true
              binding.btnSlideShow.setImageResource(R.drawable.ic_pause)
              playSlideShow()
          }
        }

    }

    private fun configListThumb() {
        // A thumbnail tap moves the pager to that position and casts it.
        adapterThumb = ThumbPhotoAdapter(arrayListOf(), object : ClickInterface {
            override fun onClickItem(position: Int) {
                currentIndex = position
                binding.viewPagerFull.setCurrentItem(currentIndex,true)
                castPhoto(currentIndex)
            }
        })
        adapterThumb.setContent(images)
        binding.listThumb.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.listThumb.adapter = adapterThumb
        // Brings the opening photo's thumbnail into view.
        binding.listThumb.scrollToPosition(currentIndex)
    }

    private fun configListFull() {
        adapterFull = FullPhotoAdapter(arrayListOf())
        adapterFull.setContent(images)
        binding.viewPagerFull.adapter = adapterFull
        // Jumps without animation to the opening photo; the callback below is registered after
        // this call.
        binding.viewPagerFull.setCurrentItem(currentIndex, false)
        binding.viewPagerFull.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Keeps currentIndex, the TV, the thumbnail scroll and the selected flags in step with
            // the page now on screen.
            override fun onPageSelected(position: Int) {
                Log.e("position", position.toString())
                currentIndex = position
                castPhoto(currentIndex)
                binding.listThumb.scrollToPosition(currentIndex)
                // Sets the new page selected and clears all others, so one thumbnail stays
                // highlighted.
                images[position].selected = true
                images.forEachIndexed { index, imageModel ->
                    if (index != position) {
                        imageModel.selected = false
                    }
                }
                adapterThumb.notifyDataSetChanged()
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    // When the pager settles the countdown restarts from 0 and the ring refills,
                    // so with the slideshow on the next advance comes about ten ticks later.
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        countTimer = 0
                        isRunnable = true
                        binding.circularProgressBar.setProgressWithAnimation(0f, 0)
                        runProgress()
                    }
                    // Stops the slideshow from advancing while the user drags.
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        isRunnable = false
                        countTimer = 0
                        Log.e("onPageScrollStateChanged :", state.toString())
                    }
                }
                Log.e("state :", state.toString())

            }
        })
    }

    private fun castPhoto(position: Int) {
        // Casts only when a device is connected and the position is inside the list; otherwise
        // nothing happens.
        if (RCConnector.state == RCConnectorState.CONNECTED && images.isNotEmpty() && position < images.size) {
            // The server answers the next request with this file, so the path must be set before
            // the TV loads the URL.
            imageServer?.mediaFilePath = images[position].path
            val webSever =
                "http://" + AppUtils.getIpAddress(applicationContext) + ":" + randomPort + "/" + System.currentTimeMillis()
            Log.e("webSever", webSever)
            displayPhoto(
                "http://" + AppUtils.getIpAddress(applicationContext) + ":" + randomPort + "/" + System.currentTimeMillis() + ".jpg"
            )
        }
    }

    fun goToSearchDevice() {
        // The result comes back in onActivityResult with the same request code 123.
        startActivityForResult(
            Intent(this, SearchDeviceActivity::class.java),
            123
        )
        Animatoo.animateSlideLeft(this)
    }

    private fun checkStateConnect() {
        if (RCConnector.state == RCConnectorState.CONNECTED) {
            binding.btnChromeCast.setTint(R.color.main_color)
            binding.txtDeviceConnect.isVisible = true
            binding.txtDeviceConnect.text = RCConnector.device?.connectableDevice?.friendlyName
            castPhoto(currentIndex)

        } else {
            // With no TV connected the search screen opens straight away when this screen starts.
            goToSearchDevice()
        }
    }

    private fun startSever() {
        // Starts the server only once; a second call after it has started does nothing.
        if (imageServer != null && !imageServer!!.wasStarted()) {
            imageServer!!.start()
        }
    }

    private fun initSever() {
        if (imageServer == null) {
            // No file is served yet; castPhoto sets the path for each photo.
            imageServer = MediaStreamingServer("", randomPort)
            Log.e("randomPort :", randomPort.toString())
        }
    }


    fun displayPhoto(severURL: String) {
        // Tells the TV the URL is a JPEG image.
        val mediaInfo = MediaInfo.Builder(severURL, "image/jpeg").build()
        val launchListener: MediaPlayer.LaunchListener = object : MediaPlayer.LaunchListener {
            override fun onSuccess(mediaLaunchObject: MediaPlayer.MediaLaunchObject) {
                Log.e(TAG, "Display photo success ")
                loadingDialog.hide()
            }

            override fun onError(error: ServiceCommandError) {
                Log.e(TAG, "Display photo failure: $error")
                loadingDialog.hide()
            }
        }
        // The safe calls skip the request when no device or media player is present; both listener
        // outcomes hide the loading dialog.
        RCConnector.device?.connectableDevice?.mediaPlayer?.displayImage(
            mediaInfo,
            launchListener
        )
    }

    private fun showBanner() {
        if (AppPreference.isPurchased){
            binding.adsView.visibility = View.GONE
        }else{
            // Unpaid users see the banner only when remote config sets this flag to 1; in every
            // other case the slot is hidden.
            if (RcRemoteConfig.tools.banner_detail_photo == 1) {
                adsManager?.showBanner(this, SCREEN_NAME, binding.adsView, object :
                    AdsManagerBannerInterface {
                    override fun bannerDidLoaded(adView: Any?) {
                        if (adView != null) {
                            binding.adsView.addView(adView as View)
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

    private fun actionBack(){
        dismissActivity()
    }

    fun dismissActivity() {
        finish()
        Animatoo.animateSlideRight(this)
    }

    fun playSlideShow(){
        isRunnable = true
        // Starting at 10 makes the first tick, fired with zero delay, advance the page
        // immediately.
        countTimer = 10
        binding.circularProgressBar.isVisible = true
        runTimer()
    }
    fun stopSlideShow(){
        // Cancels the ticker and resets the ring and counter, so a new play starts clean.
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
        binding.circularProgressBar.setProgressWithAnimation(0f, 0)
        isRunnable = false
        countTimer = 0
        binding.circularProgressBar.isInvisible = true
    }
    fun runProgress(){
        binding.circularProgressBar.apply {
            progress = 0f
            // Fills the ring from 0 to 100 over 12000 ms as a visual countdown.
            setProgressWithAnimation(100.0F, 12 * 1000)

            progressMax = 100f

            roundBorder = true
            startAngle = 0f

            progressDirection = CircularProgressBar.ProgressDirection.TO_RIGHT
        }
    }
    fun runTimer() {
        val newTimer = Timer()
        timer = newTimer
        // First run at once, then every 1000 ms.
        newTimer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // TimerTask runs on a background thread, so pager and counter work is moved to the
                // UI thread.
                runOnUiThread {
                    if (isRunnable){
                        // Example with 5 images: on index 4 the next advance wraps to 0; otherwise
                        // it moves one page forward.
                        if (countTimer == 10) {
                            if (currentIndex < images.size - 1) {
                                currentIndex++
                                binding.viewPagerFull.setCurrentItem(currentIndex)
                            }else {
                                currentIndex = 0
                                binding.viewPagerFull.setCurrentItem(currentIndex)
                            }
                        }
                    }
                    // Counts on every tick, even while isRunnable is false; the settle callback
                    // resets it to 0.
                    countTimer++
                    Log.e("countTimer :", countTimer.toString())
                }
            }
        }, 0, 1000)
    }
    fun checkSizeImage():Boolean {
        // True only when there is more than one image to page through.
        return images.size > 1
    }

}
