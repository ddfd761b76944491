/*
 * Hosts a JavaScript-enabled WebView on the TikTok site and watches every resource the page loads.
 * It keeps the latest matching video URL in tiktokModel as the only castable entry. While a URL is
 * held, the detect button is tinted and shakes; tapping it opens a bottom sheet built from the
 * model, and picking a row passes the model and position to MediaVideoActivity. Depending on a
 * remote config flag, that pick may first need a purchase or a rewarded ad. Back navigation goes
 * through actionBack, which may show a full-screen ad, and onDestroy resets the shared RCConnector
 * flags and clears the URL list.
 */
package com.teldebex.remotecontrol.main.chromecast.tiktok_cast

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blogspot.atifsoftwares.animatoolib.Animatoo
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.ads.RewardStatus
import com.teldebex.remotecontrol.connectTV.RCConnector
import com.teldebex.remotecontrol.connectTV.RCConnectorState
import com.teldebex.remotecontrol.databinding.ActivityCastYoutubeBinding
import com.teldebex.remotecontrol.main.chromecast.mediaplayer.MediaVideoActivity
import com.teldebex.remotecontrol.main.chromecast.web_cast.ClickQualityInterface
import com.teldebex.remotecontrol.main.chromecast.web_cast.WebViewViewModel
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.manager.RCManager
import com.teldebex.remotecontrol.manager.RcRemoteConfig
import com.teldebex.remotecontrol.model.chromecast.TiktokModel
import com.teldebex.remotecontrol.utils.setTint
import com.teldebex.remotecontrol.utils.singleClick

class CastTiktokActivity : BaseActivity() {

    lateinit var binding: ActivityCastYoutubeBinding
    lateinit var viewModel: WebViewViewModel
    val LOG_TAG = CastTiktokActivity::class.java.simpleName
    var tiktokModel = TiktokModel()
    override var SCREEN_NAME = "CAST_TIKTOK"
    /**
     * An instance exists from the start so onPause can check isAdded and isVisible without a null
     * check; showAvailableFileSheet replaces it each time.
     */
    var availableFileSheet = AvailableVideoTiktokBottomSheet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RCAnalytics.sendEventScreenTracking(SCREEN_NAME)
        initAds()
        RCConnector.isCastYoutube = false
        viewModel = ViewModelProvider(this).get(WebViewViewModel::class.java)
        // Inflated before setUpView, because setUpView reads binding views, and before
        // setContentView, which needs binding.root.
        binding = ActivityCastYoutubeBinding.inflate(layoutInflater)
        setUpView()
        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        RCConnector.quit()
        RCConnector.state = RCConnectorState.NONE
        RCConnector.isCastYoutube = false
        // The list is emptied first, so the configBtnDetect call that follows takes its else
        // branch and tints the button black.
        tiktokModel.url.clear()
        configBtnDetect()
    }

    override fun onResume() {
        super.onResume()
        // This is set on every resume, so it is restored when returning from MediaVideoActivity.
        RCManager.isTypeCast = "tiktok"
        RCConnector.isCast = true
    }

    override fun onPause() {
        super.onPause()
        // The sheet is dismissed only when it is attached and showing, so pausing never leaves it
        // open over a stopped activity.
        if (availableFileSheet.isAdded && availableFileSheet.isVisible) {
            availableFileSheet.dismiss()
        }
    }

    fun setUpView() {
        binding.txtTitle.text = "Cast Tiktok"
        configBtnDetect()
        configWebView()

        binding.btnBack.singleClick {
            actionBack()
        }
        binding.btnHome.visibility = View.GONE
        binding.btnReload.singleClick {
            RCAnalytics.castTiktokOnClickedReload()
            binding.webView.reload()
        }
        binding.btnPrevious.singleClick {
            RCAnalytics.castTiktokOnClickedBackPage()
            binding.webView.goBack()
        }
        binding.btnNext.singleClick {
            RCAnalytics.castTiktokOnClickedNextPage()
            binding.webView.goForward()
        }
        binding.btnDetectCast.singleClick {
            RCAnalytics.castTiktokOnClickedDetectVideo()
            // Until onLoadResource has captured a video URL, tapping does nothing.
            if (tiktokModel.url.isNotEmpty()) {
                showAvailableFileSheet()
            }
        }
    }

    fun showAvailableFileSheet() {
        // A fresh sheet is built each time from the current model, so it lists whatever URL was
        // captured most recently.
        availableFileSheet = AvailableVideoTiktokBottomSheet.newInstance(tiktokModel)
        availableFileSheet.listener = object : ClickQualityInterface {
            override fun onClickQuality(position: Int) {
                // With the flag at "0", purchased users go straight to the player and others must
                // pass the ad dialog; any other value skips the gate.
                if (RcRemoteConfig.iap_cast_new == "0") {
                    if (AppPreference.isPurchased
                    ) {
                        goToMediaActivity(position)
                    } else {
                        showDialogWatchAds(
                            title = "Cast Tiktok",
                            des = "Watch ads to cast Tiktok",
                            placement = SCREEN_NAME
                        ) {
                            // Every status except DISMISS lets the cast go ahead.
                            if (it != RewardStatus.DISMISS)
                                goToMediaActivity(position)
                        }
                    }
                } else {
                    goToMediaActivity(position)
                }

                // The sheet closes right after a row is picked, even while the ad dialog is still
                // open.
                if (availableFileSheet.isAdded && availableFileSheet.isVisible) {
                    availableFileSheet.dismiss()
                }
            }
        }
        // This guard stops a second show of the same sheet; launchWhenResumed delays the fragment
        // transaction until the activity is resumed.
        if (!isFinishing && !availableFileSheet.isAdded && !availableFileSheet.isVisible) {
            lifecycleScope.launchWhenResumed {
                availableFileSheet.show(supportFragmentManager, "AvailableFileSheet")
            }
        }
    }

    fun goToMediaActivity(position: Int) {
        val intent = Intent(this, MediaVideoActivity::class.java)
        intent.putExtra("TiktokModel", tiktokModel)
        intent.putExtra("currentPosition", position)
        intent.putExtra("type", "tiktok")
        startActivity(intent)
        Animatoo.animateSlideLeft(this)
    }

    private fun configWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.pluginState = WebSettings.PluginState.ON
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The page is shown only at full progress; any value below 100, e.g. 40, hides it
                // behind the loading view.
                if (newProgress == 100) {
                    binding.loadingView.visibility = View.INVISIBLE
                    binding.webView.visibility = View.VISIBLE
                } else {
                    binding.loadingView.visibility = View.VISIBLE
                    binding.webView.visibility = View.INVISIBLE
                }
            }
        }
        binding.webView.loadUrl("https://www.tiktok.com/")
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?,
            ) {
                super.onPageStarted(view, url, favicon)
                Log.e(LOG_TAG, "onPageStarted")
                // Each new navigation hides the page again, and onProgressChanged shows it once
                // progress reaches 100.
                binding.webView.visibility = View.INVISIBLE
                binding.loadingView.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                Log.e(LOG_TAG, "onPageFinished")
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                // Model changes and view updates are posted to the main thread.
                this@CastTiktokActivity.runOnUiThread {
                    url?.let {
                        Log.e("URL_ALL", url)
                        // Video resources served from the TikTok CDN become the castable URL
                        if (it.contains("video") && it.contains("https://v16")) {
                            Log.e("URL_TIKTOK", url)
                            // Clearing first keeps at most one URL; when a second video loads, its
                            // URL replaces the first one.
                            tiktokModel.url.clear()
                            tiktokModel.thumb = ""
                            tiktokModel.url.addAll(
                                listOf(
                                    url
                                )
                            )
                            if (tiktokModel.url.size > 0){
                                configBtnDetect()
                            }
                        }
                    }
                }
            }
        }
    }


    private fun configBtnDetect() {
        if (tiktokModel.url.isNotEmpty()) {
            binding.btnDetectCast.setTint(R.color.main_color)
            // Every new matching URL re-tints the button and schedules another shake 1000 ms
            // later.
            Handler().postDelayed({
                binding.btnDetectCast.startAnimation(
                    AnimationUtils.loadAnimation(
                        this@CastTiktokActivity, R.anim.shake
                    )
                )
            }, 1000)
        } else {
            binding.btnDetectCast.setTint(R.color.black)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 123 with RESULT_OK only logs the connector state.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            Log.e(LOG_TAG, "state Connect" + RCConnector.state)
        }
    }

    override fun onBackPressed() {
        actionBack()
    }

    private fun actionBack() {
        RCAnalytics.castTiktokOnClickedBack()
        Log.e("full_back_tiktok_start","" + RcRemoteConfig.tools.full_back_tiktok_start)
        // Purchased users leave without an ad; for others, the full-screen ad gets the start and
        // loop settings and a placement key, and the activity finishes in its callback.
        if (AppPreference.isPurchased) {
            dismissActivity()
        } else {
            showFull(
                RcRemoteConfig.tools.full_back_tiktok_start,
                RcRemoteConfig.tools.full_back_tiktok_loop,
                "full_back_tiktok_start"
            ) {
                dismissActivity()
            }
        }
    }

    fun dismissActivity() {
        finish()
        // The slide-right transition runs after finish, as the reverse of the slide-left used to
        // open the player.
        Animatoo.animateSlideRight(this)
    }
}
