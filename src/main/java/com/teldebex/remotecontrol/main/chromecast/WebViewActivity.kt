/*
 * Runs an in-app browser whose address bar, navigation buttons and load progress drive a WebView,
 * and sends stream URLs to a connected TV. onCreate gets the view model and binding, wires the
 * WebView clients and buttons in setUpView, and starts convertM3u8 on a background thread before
 * showing the layout. Each page start copies the WebView's URL into the search bar, and each
 * loaded resource is classified by SharedUtils.getVideoMimeType and logged. Casting goes through
 * RCConnector.device, either via its MediaPlayer in displayMedia or a multiscreen VideoPlayer in
 * createVideoPlayerSamsung. Leaving always passes through actionBack.
 */
package com.teldebex.remotecontrol.main.chromecast

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import com.blogspot.atifsoftwares.animatoolib.Animatoo
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.core.MediaInfo
import com.connectsdk.service.sessions.LaunchSession
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.connectTV.RCConnector
import com.teldebex.remotecontrol.connectTV.RCConnectorState
import com.teldebex.remotecontrol.databinding.ActivityWebViewBinding
import com.teldebex.remotecontrol.main.chromecast.web_cast.M3U8Manager
import com.teldebex.remotecontrol.main.chromecast.web_cast.WebViewViewModel
import com.teldebex.remotecontrol.main.remotes.search_device.SearchDeviceActivity
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.manager.RcRemoteConfig
import com.teldebex.remotecontrol.model.chromecast.VideoModel
import com.teldebex.remotecontrol.utils.singleClick
import com.samsung.multiscreen.Player
import com.samsung.multiscreen.VideoPlayer
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONArray
import org.json.JSONObject
import org.jetbrains.anko.doAsync

class WebViewActivity : BaseActivity() {
    val LOG_TAG = "WebViewActivity"
    lateinit var binding: ActivityWebViewBinding
    lateinit var viewModel: WebViewViewModel
    /**
     * Set only by createVideoPlayerSamsung; stays null when RCConnector.device or its
     * serviceSamsung is null, and then every later ?. call on it is skipped.
     */
    var mVideoPlayer: VideoPlayer? = null
    var mediaPLayer: MediaPlayer? = null

    var url: String = ""
    var videoModel = VideoModel()

    /**
     * The binding is inflated and wired in setUpView before setContentView attaches it. doAsync
     * runs convertM3u8 on a background thread, so blocking work there does not hold up onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[WebViewViewModel::class.java]
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setUpView()
        doAsync {
            convertM3u8()
        }
        setContentView(binding.root)
    }

    fun setUpView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.pluginState = WebSettings.PluginState.ON
        // Only a progress value of exactly 100 shows the page. For example, 45 keeps loadingView
        // visible and the WebView hidden. INVISIBLE keeps both views' layout space, so the screen
        // does not reflow while loading.
        binding.webView.webChromeClient = object : WebChromeClient() {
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
        binding.webView.webViewClient = object : WebViewClient() {
            // Read once, when this client object is built. After that, onLoadResource is the only
            // place that updates it, and it is used only to skip a resource URL equal to the
            // previous one.
            var currentPage = binding.webView.url
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Uses view.url rather than the url parameter and falls back to an empty string
                // when view is null. Moving the selection to the end keeps the cursor after the
                // text.
                binding.searchBar.setText(view?.url ?: "")
                binding.searchBar.setSelection(binding.searchBar.length())
                Log.e(LOG_TAG, "onPageStarted")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                Log.e(LOG_TAG, "onPageFinished")
                binding.searchBar.setSelection(binding.searchBar.length())
            }

            // Returning null lets the WebView fetch every request itself; nothing is replaced.
            override fun shouldInterceptRequest(
                view: WebView?,
                url: String?
            ): WebResourceResponse? {
                return null
            }

            // Called for every resource the page loads. The first check only updates currentPage,
            // and URLs containing "#searching" never become currentPage. The logging further down
            // runs for every non-null url, whatever that check decided.
            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)

                val resourceUrl = url.toString() //<-- client side load url

                if (resourceUrl.equals(currentPage) || resourceUrl.contains("#searching")) {
                    //ignore
                } else {
                    currentPage = resourceUrl
                    if (resourceUrl.contains("video")){
                        Log.e("sonzai", "" + currentPage)
                    }
                }
                if (url != null) {
                    Log.e("URLLL ALL", "" + url)

                    // Only two MIME strings get their own log line. Any other result, including a
                    // non-video one, is logged only under the "URLLL ALL" tag above.
                    val type = SharedUtils.getVideoMimeType(url)


                    if (url.contains("video")) {
                        Log.e("URLLL contain", "" + url)
                    }
                    if (type == "application/x-mpegURL") {
                        Log.e("URLLL application/x-mpegUR", "" + url)
                    } else if (type == "video/mp4") {
                        Log.e("URLLLMP4", "" + url)
                    }
                }
            }

            // Delegating to super leaves every navigation inside this WebView.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        // Only the IME search action triggers a load. Uri.encode percent-encodes the query, so "tv
        // remote" becomes "tv%20remote". Returning false lets the default editor handling
        // continue.
        binding.searchBar.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                binding.webView.loadUrl("https://www.google.com/search?q=" + Uri.encode(binding.searchBar.text.toString()))
                binding.searchBar.setSelection(binding.searchBar.length())
            }
            false
        }
        binding.btnHome.singleClick {
            Log.e("chay vao day", "akc ")
            binding.webView.loadUrl("https://www.google.com/")
        }
        // Request code 123 is the value onActivityResult checks to recognise this device-search
        // result.
        binding.btnChromeCast.singleClick {
            val intent = Intent(this, SearchDeviceActivity::class.java)
            startActivityForResult(intent, 123)
            Animatoo.animateSlideLeft(this)
        }
        binding.btnBack.singleClick {
            actionBack()
        }
        binding.btnReload.singleClick {
            binding.webView.reload()
        }
        binding.btnNext.singleClick {
            binding.webView.goForward()
        }
        binding.btnPrevious.singleClick {
            binding.webView.goBack()
        }
        binding.btnDetectCast.singleClick { WebViewActivityDetectCastClick() }
    }


    /**
     * Returns the first line of the response only when it ends with ".m3u8", otherwise "". For
     * example, a playlist whose first line is "#EXTM3U" gives "". An IOException, which includes a
     * malformed URL, is logged and also gives "".
     */
    fun downloadM3U8FromLine(path: String): String {
        try {
            val connection = URL(path).openConnection() as HttpURLConnection
            connection.connect()
            val bufferedReader = BufferedReader(InputStreamReader(connection.getInputStream()))
            // The first line is read before readText, because readText drains the rest of the
            // stream for logging and would leave nothing for readLine.
            val readLine: String? = bufferedReader.readLine()
            Log.e("connection url", "" + connection.url)
            Log.e("bufferedReader", "" + bufferedReader.readText())
            bufferedReader.close()
            connection.disconnect()
            Log.e("readLine", "" + readLine)
            if (readLine != null && readLine.endsWith(".m3u8")) {
                Log.e("readLine", "" + readLine)
                return readLine
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("Exception", "" + e.message)
        }
        return ""
    }

    /**
     * The M3U8Manager calls must run in this order. The file name comes from the URL, the playlist
     * is downloaded under that name, the ts prefix is derived from the same URL, and getTSUrlList
     * combines the downloaded file with that prefix before downloadTs fetches the list.
     */
    fun convertM3u8() {
        val url =
            "https://proxy-04.sg1.dailymotion.com/sec(5D-upqDJxZ7oMdF5vyvZyGpmIbNW7kPg_Yy0n_rYPGXM_3Ap8ZdOxxAvrXkL5qTudg_3XIrMJlUEgb-cfHos4gqTHmru1S-eUNC8Srv7IVQ)/video/260/392/510293062_mp4_h264_aac_hd.m3u8#cell=sg1"
        val m3U8Manager = M3U8Manager()
        val fileName = m3U8Manager.getFileName(url)

        //下载m3u8文件
        val filePath = m3U8Manager.downloadM3U8FromLine(url, "E:\\" + "onlineM3U8" + ":\\m3u8", fileName)
        // An empty filePath only suppresses this log line; it is still passed to getTSUrlList
        // below.
        if (filePath != "") Log.e("WebViewActivity filePath", filePath)
        Log.e("WebViewActivity fileName", fileName)
        //获取ts url的地址前缀
        val tsPrePath = m3U8Manager.getTsPrePath(url)
        Log.e("WebViewActivity tsPrePath", tsPrePath)
        //从m3u8文件里面获取ts文件url列表
        val tsList = m3U8Manager.getTSUrlList(filePath, tsPrePath)
        //下载ts文件到本地
        m3U8Manager.downloadTs(tsList, "E:\\" + "onlineM3U8" + "\\ts", "陈情令第一集.mp4")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result from the device search started with request code 123 and ending in
        // RESULT_OK is handled; anything else is ignored.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            Log.e("state Connect", "" + RCConnector.state)

            if (RCConnector.state == RCConnectorState.CONNECTED) {
            }

        }
    }


    /**
     * Sends url to the connected device as "application/x-typescript" media. The current time in
     * milliseconds is appended to the title and description, so each call produces different text.
     * If the device, its connectable device or its mediaPlayer is null, the ?. chain skips
     * playMedia silently.
     */
    fun displayMedia(url: String) {
        // Both holders start empty and are handed to WebViewActivityDisplayMediaListener together
        // with the launch request.
        val launchSession = AtomicReference<LaunchSession?>()
        val mediaControl = AtomicReference<MediaControl?>()
        val mediaInfo : MediaInfo = MediaInfo.Builder(url,"application/x-typescript")
            .setTitle("Playlist" + System.currentTimeMillis())
            .setDescription("Playlist description" + System.currentTimeMillis())
            .build()
        val listener: MediaPlayer.LaunchListener = WebViewActivityDisplayMediaListener(launchSession, mediaControl)
        RCConnector.device?.getConnectableDevice()?.mediaPlayer?.playMedia(
            mediaInfo,
            false,
            listener
        )
    }


    /**
     * createVideoPlayerSamsung replaces any earlier mVideoPlayer on each call. Its listener
     * ignores most events and logs only buffering, streaming and error events.
     */
    fun createVideoPlayerSamsung(url: String) {
        mVideoPlayer =
            RCConnector.device?.serviceSamsung?.createVideoPlayer("Remote Control")

        val listener: VideoPlayer.OnVideoPlayerListener = object : VideoPlayer.OnVideoPlayerListener {
            override fun onControlStatus(volLevel: Int, muted: Boolean?, repeat: Player.RepeatMode?) {}
            override fun onCurrentPlayTime(progress: Int) {}
            override fun onBufferingProgress(progress: Int) {}
            override fun onVolumeChange(level: Int) {}
            override fun onPlay() {}
            override fun onStop() {}
            override fun onPause() {}
            override fun onMute() {}
            override fun onUnMute() {}
            override fun onRemoveFromList(jsonObject: JSONObject?) {}
            override fun onAddToList(jsonObject: JSONObject?) {}
            override fun onGetList(jsonArray: JSONArray?) {}
            override fun onNext() {}
            override fun onPrevious() {}
            override fun onRepeat(repeatMode: Player.RepeatMode?) {}
            override fun onForward() {}
            override fun onRewind() {}
            override fun onClearList() {}
            override fun onCurrentPlaying(jsonObject: JSONObject?, playerType: String?) {}
            override fun onBufferingStart() {
                Log.e("CreateVideoPlayerSamsung", "onBufferingStart")
            }

            override fun onBufferingComplete() {
                Log.e("CreateVideoPlayerSamsung", "onBufferingComplete")
            }

            override fun onStreamingStarted(duration: Int) {
                Log.e("CreateVideoPlayerSamsung", "onStreamingStarted")
            }

            override fun onStreamCompleted() {
                Log.e("CreateVideoPlayerSamsung", "onStreamCompleted")
            }

            override fun onPlayerChange(playerType: String?) {}
            override fun onError(error: com.samsung.multiscreen.Error?) {
                Log.e("CreateVideoPlayerSamsung", "onError: $error")
            }

            override fun onPlayerInitialized() {
            }

            override fun onApplicationResume() {
            }

            override fun onApplicationSuspend() {
            }
        }
        // The listener is attached before playContent, so events raised while the content starts
        // are delivered to it.
        mVideoPlayer?.addOnMessageListener(listener)

        // Plays the content with an empty title and an icon Uri parsed from an empty string. The
        // Result callback only logs success or the error message.
        mVideoPlayer?.playContent(
            Uri.parse(url), "",
            Uri.parse(""),
            object : com.samsung.multiscreen.Result<Boolean?> {
                override fun onSuccess(result: Boolean?) {
                    Log.e("TAG", "playContent(): onSuccess.")
                }

                override fun onError(error: com.samsung.multiscreen.Error?) {
                    Log.e("TAG", "playContent(): onError: " + error?.message)
                }
            })
    }

    /**
     * Does not call super, so the activity closes only through actionBack's dismissActivity.
     */
    override fun onBackPressed() {
        actionBack()
    }

    /**
     * Analytics records every back action. A purchased user leaves at once; otherwise showFull
     * receives the two remote-config values and the "full_back_web_start" key, and the activity is
     * dismissed in its callback.
     */
    private fun actionBack() {
        RCAnalytics.castWebOnClickedBack()
        if (AppPreference.isPurchased) dismissActivity()
        else  showFull(RcRemoteConfig.tools.full_back_web_start,
            RcRemoteConfig.tools.full_back_web_loop,
            "full_back_web_start") {
            dismissActivity()
        }
    }

    /**
     * The slide-right animation follows finish and mirrors the slide-left used when opening the
     * device search.
     */
    fun dismissActivity() {
        finish()
        Animatoo.animateSlideRight(this)
    }
}
