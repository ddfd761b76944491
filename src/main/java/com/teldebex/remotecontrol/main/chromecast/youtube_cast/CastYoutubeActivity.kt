/*
 * Lets the user browse mobile YouTube in a WebView, pulls the playable streams of whatever watch
 * page is open, and hands a chosen stream to MediaVideoActivity for casting. onLoadResource
 * detects each page change, clears the shared youtubeVideoModel and url, and for a watch page
 * calls getDataYoutube. Its asynchronous YouTubeExtractor callback fills the model with mp4
 * streams, opens AvailableFileSheet and recolors the detect button. Picking a quality passes
 * through a purchase or ad gate before goToMediaActivity sends the model and index on. onCreate
 * marks RCConnector as casting YouTube and onDestroy clears that state.
 */
package com.teldebex.remotecontrol.main.chromecast.youtube_cast

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import at.huber.youtubeExtractor.VideoMeta
import at.huber.youtubeExtractor.YouTubeExtractor
import at.huber.youtubeExtractor.YtFile
import com.blogspot.atifsoftwares.animatoolib.Animatoo
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.ads.RewardStatus
import com.teldebex.remotecontrol.connectTV.RCConnector
import com.teldebex.remotecontrol.connectTV.RCConnectorState
import com.teldebex.remotecontrol.databinding.ActivityCastYoutubeBinding
import com.teldebex.remotecontrol.main.chromecast.mediaplayer.MediaVideoActivity
import com.teldebex.remotecontrol.main.chromecast.web_cast.AvailableFileSheet
import com.teldebex.remotecontrol.main.chromecast.web_cast.ClickQualityInterface
import com.teldebex.remotecontrol.main.chromecast.web_cast.WebViewViewModel
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.manager.RCManager
import com.teldebex.remotecontrol.manager.RcRemoteConfig
import com.teldebex.remotecontrol.model.chromecast.YoutubeVideoModel
import com.teldebex.remotecontrol.utils.setTint
import com.teldebex.remotecontrol.utils.singleClick

class CastYoutubeActivity : BaseActivity() {

    val LOG_TAG = "CastYoutubeActivity"

    /**
     * Reused while it exists, but set to null once a quality is picked, so the next
     * showAvailableFileSheet builds a new sheet.
     */
    var availableFileSheet: AvailableFileSheet? = null

    var url: String = "" // the watch link whose streams are being extracted
    /**
     * One instance mutated in place: cleared on each page change, appended to by extraction and
     * sent whole as an intent extra. Its path, mimeType and quality lists grow in step, so the
     * same index in each describes one stream.
     */
    var youtubeVideoModel: YoutubeVideoModel = YoutubeVideoModel()
    lateinit var binding: ActivityCastYoutubeBinding
    lateinit var viewModel: WebViewViewModel

    override var SCREEN_NAME = "CAST_YOUTUBE"

    /**
     * binding must be inflated before setUpView, because setUpView wires listeners on binding's
     * views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RCAnalytics.sendEventScreenTracking(SCREEN_NAME)
        initAds()
        RCConnector.isCastYoutube = true
        viewModel = ViewModelProvider(this).get(WebViewViewModel::class.java)
        binding = ActivityCastYoutubeBinding.inflate(layoutInflater)
        setUpView()
        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        RCConnector.quit()
        RCConnector.state = RCConnectorState.NONE
        RCConnector.isCastYoutube = false
    }

    /**
     * Runs on every return to the foreground, including coming back from MediaVideoActivity, so
     * the cast flags are set again each time.
     */
    override fun onResume() {
        super.onResume()
        RCManager.isTypeCast = "youtube"
        RCConnector.isCast = true
    }

    override fun onPause() {
        super.onPause()
        binding.webView.reload()
    }

    /**
     * configBtnDetect runs first while the model is still empty, giving the detect button its
     * black starting tint.
     */
    fun setUpView() {
        configBtnDetect()
        configWebView()
        binding.btnBack.singleClick {
            actionBack()
        }
        binding.btnHome.singleClick {
            RCAnalytics.castYoutubeOnClickedHome()
            binding.webView.loadUrl("https://www.youtube.com/")
        }
        binding.btnReload.singleClick {
            RCAnalytics.castYoutubeOnClickedReload()
            binding.webView.reload()
        }
        binding.btnPrevious.singleClick {
            RCAnalytics.castYoutubeOnClickedBackPage()
            binding.webView.goBack()
        }
        binding.btnNext.singleClick {
            RCAnalytics.castYoutubeOnClickedNextPage()
            binding.webView.goForward()
        }
        // The click only reopens the sheet once at least one stream has been found; with an empty
        // path it just logs.
        binding.btnDetectCast.singleClick {
            RCAnalytics.castYoutubeOnClickedDetectVideo()
            Log.e("CastYoutubeActiovity", "youtube video model path" + youtubeVideoModel.path)
            if (youtubeVideoModel.path.isNotEmpty()) {
                showAvailableFileSheet()
            }
        }
    }

    fun showAvailableFileSheet() {
        if (availableFileSheet == null) {
            availableFileSheet = AvailableFileSheet()
        }
        availableFileSheet?.setYoutubeVideoModel(youtubeVideoModel)
        availableFileSheet?.setListener(object : ClickQualityInterface {
            override fun onClickQuality(position: Int) {
                // The sheet is hidden and dropped before the gate, so a later detect click starts
                // from a fresh sheet.
                availableFileSheet?.hide()
                availableFileSheet = null
                // With the remote value "0", users who have not purchased must go through the ad
                // dialog, and any result other than DISMISS lets the cast go ahead. With any other
                // value, nobody is gated.
                if (RcRemoteConfig.iap_cast_new == "0") {
                    if (AppPreference.isPurchased) {
                        goToMediaActivity(position)
                    } else {
                        showDialogWatchAds(
                            "Cast Youtube",
                            "Watch ads to cast Youtube",
                            placement = SCREEN_NAME
                        ) {
                            if (it != RewardStatus.DISMISS) {
                                goToMediaActivity(position)
                            }
                        }
                    }
                } else {
                    goToMediaActivity(position)
                }
            }
        })
        availableFileSheet?.showDialog(supportFragmentManager)
    }

    /**
     * position is the index the sheet reported, and it indexes into the model's path, mimeType and
     * quality lists on the receiving side.
     */
    fun goToMediaActivity(position: Int) {
        val intent = Intent(this, MediaVideoActivity::class.java)
        intent.putExtra("YoutubeVideoModel", youtubeVideoModel)
        intent.putExtra("currentPosition", position)
        intent.putExtra("type", "youtube")
        startActivity(intent)
        Animatoo.animateSlideLeft(this)
    }

    private fun configWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.pluginState = WebSettings.PluginState.ON
        binding.webView.webChromeClient = object : WebChromeClient() {
            // Only a full 100 shows the page; any lower progress hides it behind loadingView
            // again.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress == 100) {
                    binding.loadingView.visibility = View.INVISIBLE
                    binding.webView.visibility = View.VISIBLE
                } else {
                    binding.loadingView.visibility = View.VISIBLE
                    binding.webView.visibility = View.INVISIBLE
                }
            }
        }
        binding.webView.loadUrl("https://www.youtube.com/")
        binding.webView.webViewClient = object : WebViewClient() {
            // The last page URL that was handled, starting from whatever the WebView reports when
            // the client is built. onLoadResource fires for every resource, so comparing against
            // this keeps the reset to once per URL change.
            var currentPage: String? = binding.webView.url
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log.e(LOG_TAG, "onPageStarted")
                binding.webView.visibility = View.INVISIBLE
                binding.loadingView.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                Log.e(LOG_TAG, "onPageFinished")

            }

            // view?.url.toString() yields the text "null" when there is no URL, so pageUrl is
            // never a null reference.
            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                val pageUrl = view?.url.toString()
                // A new page resets the detected video and, on a watch page, starts extraction
                if (pageUrl != currentPage && !pageUrl.contains("#searching")) {
                    currentPage = pageUrl
                    youtubeVideoModel.thumb = ""
                    youtubeVideoModel.path.clear()
                    youtubeVideoModel.mimeType.clear()
                    youtubeVideoModel.duration = 0
                    youtubeVideoModel.title = ""
                    youtubeVideoModel.quality.clear()
                    // Clearing url makes any extraction still running for the previous page fail
                    // its url check and discard its streams.
                    this@CastYoutubeActivity.url = ""
                    // currentPage was just set to the non-null pageUrl, so the !! cannot throw
                    // here.
                    if (currentPage!!.contains("https://m.youtube.com/watch?v=")) {
                        Log.e("currentPagee", "" + currentPage)
                        val videoId = pageUrl.replace("https://m.youtube.com/watch?v=", "")
                        getDataYoutube("http://youtube.com/watch?v=${videoId}")
                    }
                }
            }
        }
    }

    /**
     * Tints the button main_color when streams exist and black otherwise. In the shown code, this
     * is called only at setup and after a successful extraction.
     */
    internal fun configBtnDetect() {
        if (youtubeVideoModel.path.isNotEmpty()) {
            binding.btnDetectCast.setTint(R.color.main_color)
        } else {
            binding.btnDetectCast.setTint(R.color.black)
        }
    }

    private fun getDataYoutube(youtubeLink: String) {
        // Recorded before extraction starts, so the callback can tell whether the page has changed
        // in the meantime.
        url = youtubeLink
        object : YouTubeExtractor(this@CastYoutubeActivity) {
            override fun onExtractionComplete(ytFiles: SparseArray<YtFile>?, vMeta: VideoMeta?) {
                Log.e(
                    "YT",
                    "onExtractionComplete ytFiles.size = " + ytFiles?.size()
                )
                if (ytFiles == null) {
                    Log.e("YT", "ytFiles == null")
                    return
                }
                // the user has moved on to another page since: these streams are not its video's
                if (url != youtubeLink) return
                // The SparseArray is walked by index, and keyAt turns each index into the key used
                // to fetch the file.
                for (i in 0 until ytFiles.size()) {
                    val file = ytFiles.get(ytFiles.keyAt(i))
                    Log.e(
                        "YT",
                        "ytFiles --- format = " + file.format + " -- url == " + file.url
                    )
                    // Keeps only mp4 files that report both a height and an audio bitrate, with -1
                    // meaning absent. A 360p mp4 with audio passes; a video-only stream with
                    // audioBitrate -1 is skipped. When vMeta is null, every file is skipped.
                    if (file.format.ext == "mp4"
                        && file.format.height != -1
                        && file.format.audioBitrate != -1
                        && vMeta != null
                    ) {
                        youtubeVideoModel.thumb = vMeta.thumbUrl
                        youtubeVideoModel.title = vMeta.title
                        youtubeVideoModel.id = vMeta.videoId
                        // videoLength is in seconds and the model holds milliseconds, so 212
                        // becomes 212000.
                        youtubeVideoModel.duration = vMeta.videoLength * 1000
                        // Each accepted file adds one entry to path, mimeType and quality, keeping
                        // the three lists aligned.
                        youtubeVideoModel.path.addAll(listOf(file.url))
                        youtubeVideoModel.mimeType.addAll(listOf(file.format.ext))
                        youtubeVideoModel.quality.addAll(listOf(file.format.height.toString()))
                    }
                }
                // Opens the sheet automatically as soon as at least one stream survives the
                // filter, with no need to tap detect.
                if (youtubeVideoModel.path.isNotEmpty()) {
                    showAvailableFileSheet()
                    configBtnDetect()
                }
            }
        }.extract(youtubeLink)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            123 -> {
                if (resultCode == RESULT_OK) {
                    Log.e(LOG_TAG, "state Connect" + RCConnector.state)
                }
            }
        }
    }

    /**
     * Sends system back through the same path as btnBack, so both share the analytics event and
     * the full-screen ad step.
     */
    override fun onBackPressed() {
        actionBack()
    }

    /**
     * Purchasers leave at once. Others go through showFull with the start and loop remote values,
     * and the activity closes only in its callback.
     */
    private fun actionBack() {
        RCAnalytics.castYoutubeOnClickedBack()
        if (AppPreference.isPurchased) {
            dismissActivity()
        } else {
            showFull(
                RcRemoteConfig.tools.full_back_youtube_start,
                RcRemoteConfig.tools.full_back_youtube_loop,
                "full_back_youtube_start"
            ) {
                dismissActivity()
            }
        }
    }

    fun dismissActivity() {
        // The slide-right animation is applied right after finish, pairing with the slide-left
        // used on entering MediaVideoActivity.
        finish()
        Animatoo.animateSlideRight(this)
    }
}
