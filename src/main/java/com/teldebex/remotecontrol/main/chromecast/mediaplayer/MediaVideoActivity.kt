/*
 * Casts a chosen local video, local audio file, YouTube item or TikTok link to a connected TV, and
 * acts as the remote for that playback. onCreate loads the media lists and creates a local
 * MediaStreamingServer. setUpView then starts it, reads the intent's type and position, and fills
 * the screen through one configWith method. It then either casts at once or opens
 * SearchDeviceActivity under request code 123. displayMedia picks the route: Samsung devices get
 * the multiscreen player for YouTube and audio, and every other case goes through castMedia and
 * the Connect SDK, whose success listener stores the MediaControl used by play and pause.
 * typeStream, currentPos, mimeType and statusPlay are shared by all these methods, so the matching
 * configWith call must run before displayMedia for the same position.
 */
package com.teldebex.remotecontrol.main.chromecast.mediaplayer

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.blogspot.atifsoftwares.animatoolib.Animatoo
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.connectsdk.core.MediaInfo
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.capability.VolumeControl
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.sessions.LaunchSession
import com.google.gson.Gson
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.ads.AdsManagerBannerInterface
import com.teldebex.remotecontrol.connectTV.RCConnector
import com.teldebex.remotecontrol.connectTV.RCConnectorState
import com.teldebex.remotecontrol.connectTV.tizen.TizenCommand
import com.teldebex.remotecontrol.connectTV.tizen.TizenKey
import com.teldebex.remotecontrol.connectTV.tizen.TizenParams
import com.teldebex.remotecontrol.databinding.ActivityMediaplayerBinding
import com.teldebex.remotecontrol.main.dialog.LoadingDialog
import com.teldebex.remotecontrol.main.remotes.search_device.SearchDeviceActivity
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.manager.RCManager
import com.teldebex.remotecontrol.manager.RcRemoteConfig
import com.teldebex.remotecontrol.model.chromecast.AudioModel
import com.teldebex.remotecontrol.model.chromecast.TiktokModel
import com.teldebex.remotecontrol.model.chromecast.VideoModel
import com.teldebex.remotecontrol.model.chromecast.YoutubeVideoModel
import com.teldebex.remotecontrol.utils.AppUtils
import com.teldebex.remotecontrol.utils.minute
import com.teldebex.remotecontrol.utils.setTint
import com.teldebex.remotecontrol.utils.singleClick
import com.samsung.multiscreen.AudioPlayer
import com.samsung.multiscreen.Result
import com.samsung.multiscreen.VideoPlayer
import java.io.File

class MediaVideoActivity : BaseActivity() {
    lateinit var binding: ActivityMediaplayerBinding
    override var SCREEN_NAME: String = "MEDIA_VIDEO"
    val LOG_TAG = "MediaVideoActivity"
    /**
     * Both lists are replaced in onCreate with the lists held by RCManager, whatever the stream
     * type, and for audio and video currentPos indexes into them.
     */
    var videoList = ArrayList<VideoModel>()
    var audioList = ArrayList<AudioModel>()
    /**
     * These defaults stay empty unless the intent's type is youtube or tiktok, which keeps the
     * emptiness test in setUpView meaningful.
     */
    var youtubeVideoModel = YoutubeVideoModel()
    var tiktokModel = TiktokModel()
    /**
     * Created once in initSever, started in startSever, and stopped and set to null in onDestroy.
     */
    var videoSever: MediaStreamingServer? = null
    private lateinit var viewModel: MediaVideoViewModel
    val loadingDialog = LoadingDialog()
    /**
     * For youtube and tiktok this indexes the model's path or url list, for audio and video it
     * indexes audioList or videoList; only actionSkip and actionPrevious change it after setup.
     */
    var currentPos = 0

    //cast to tv
    var typeStream = "" // "youtube" , "tiktok" , "video" , "audio"

    /**
     * Samsung multiscreen players, created anew on each cast by createVideoPlayerSamsung or
     * createAudioPlayerSamsung and disconnected in onDestroy if still connected.
     */
    var mVideoPlayer: VideoPlayer? = null
    var mAudioPlayer: AudioPlayer? = null

    /** When a media launch command is successful, returns a LaunchSession object that can be used to close media later.  */
    var mLaunchSession: LaunchSession? = null

    /** When an attempt is made to launch a media app, such as a web app or a streaming app,
     * a reference to the currently running media will be kept here. This will allow actions to be performed
     * on media playback later (pause, stop, etc.)
     */
    var mMediaControl: MediaControl? = null
    /**
     * Whether the TV is believed to be playing: set true when a launch succeeds, flipped by
     * actionPlayOrPause before the command is sent, and read by configBtnPLay to pick the icon.
     */
    var statusPlay = false
    /**
     * Written only by the Connect SDK launch listener in castMedia: true on success, false on
     * error.
     */
    var isCastSuccess = false

    //server
    val port = (0..1000).random() + (0..100).random() + 6996

    /**
     * Set by the configWith methods and passed to MediaInfo in castMedia, so it must be set before
     * castMedia runs.
     */
    var mimeType = ""

    /**
     * The binding is inflated before setUpView because setUpView writes to its views, and
     * initSever runs first so that startSever and the configWith methods find a server to start
     * and give a file path.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RCAnalytics.sendEventScreenTracking(SCREEN_NAME)

        viewModel = ViewModelProvider(this)[MediaVideoViewModel::class.java]
        binding = ActivityMediaplayerBinding.inflate(layoutInflater)

        videoList = RCManager.getVideoList()
        audioList = RCManager.getAudioList()

        initSever()
        setUpView()
        initAds()
        showBanner()
        setContentView(binding.root)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Runs again whenever the screen comes back, including on return from SearchDeviceActivity, so
     * the flag is set each time.
     */
    override fun onResume() {
        super.onResume()
        RCConnector.isCast = true
    }

    /**
     * Stops the local server so the port is released, then disconnects only the Samsung players
     * that are still connected; a Connect SDK session in mLaunchSession is left as it is.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.e(LOG_TAG, "onDestroy")
        if (videoSever != null) {
            videoSever!!.stop()
            videoSever = null
        }

        if (mVideoPlayer != null && mVideoPlayer!!.isConnected) {
            mVideoPlayer!!.disconnect()
        }

        if (mAudioPlayer != null && mAudioPlayer!!.isConnected) {
            mAudioPlayer!!.disconnect()
        }
    }

    /**
     * Order matters here: the server starts before the configWith methods hand it a file path, and
     * checkStateConnect comes after them because displayMedia relies on typeStream, currentPos and
     * mimeType.
     */
    fun setUpView() {
        startSever()
        // If the extra is missing, toString gives the text "null", no branch below matches, and
        // the screen keeps its default views.
        typeStream = intent.getStringExtra("type").toString()
        currentPos = intent.getIntExtra("currentPosition", 0)

        when (typeStream) {
            "youtube" -> {
                configWithYoutubeType()
            }

            "tiktok" -> {
                configWithTiktokType()

            }

            "audio" -> {
                configWithAudioType()
            }

            "video" ->{
                configWithVideoType()
            }
        }

        // Logs the same URL shape displayMedia builds for video, with a millisecond timestamp as
        // the file name.
        if (videoSever?.mediaFilePath != null) {
            Log.e(
                "severURL",
                "http://" + AppUtils.getIpAddress(applicationContext) + ":" + port + "/" + System.currentTimeMillis() + ".mp4"
            )
        }

        // audioList and videoList come from RCManager whatever the type, so this also holds when
        // either global list has items.
        if (audioList.isNotEmpty() || youtubeVideoModel.path.isNotEmpty() || videoList.isNotEmpty() || tiktokModel.url.isNotEmpty()) {
            //check in state connect
            checkStateConnect()
        }

        //seek bar change
        binding.seekBar.setOnSeekBarChangeListener(MediaVideoActivitySeekBarListener(binding, this@MediaVideoActivity))

        //volume up , down
        binding.btnVolUp.singleClick{
            RCAnalytics.mediaPlayerOnClickedVolumeUp()
            // Samsung TVs take volume as a Tizen key sent over the web socket; other devices go
            // through the Connect SDK only when they report Volume_Up_Down.
            if(RCConnector.device?.isSamSung()==true){
                sendKeyCodeSamsung(TizenKey.KEY_VOLUP)
            }else{
                // hasCapability is reached through safe calls, so a missing device gives null,
                // which fails the true check below.
                val isSupport =
                    RCConnector.device?.connectableDevice?.hasCapability(VolumeControl.Volume_Up_Down)
                if (isSupport == true) {
                    RCConnector.device?.connectableDevice?.volumeControl?.volumeUp(null)
                } else {
                    Log.e("not Capability", "")
                }
            }
        }

        binding.btnVolDown.singleClick{
            RCAnalytics.mediaPlayerOnClickedVolumeDown()
            if(RCConnector.device?.isSamSung()==true){
                sendKeyCodeSamsung(TizenKey.KEY_VOLDOWN)
            }else{
                val isSupport =
                    RCConnector.device?.connectableDevice?.hasCapability(VolumeControl.Volume_Up_Down)
                if (isSupport == true) {
                    RCConnector.device?.connectableDevice?.volumeControl?.volumeDown(null)
                } else {
                    Log.e("not Capability", "")
                }
            }
        }

        //previous media
        binding.btnPrevious.singleClick {
            RCAnalytics.mediaPlayerOnClickedPrevious()
            // Previous and skip only make sense for the local lists, so YouTube and TikTok get a
            // toast; without a connection the button opens the device search instead.
            if (RCConnector.state == RCConnectorState.CONNECTED) {
                when (typeStream) {
                    "audio" -> {
                        actionPrevious()
                    }

                    "video" -> {
                        actionPrevious()
                    }

                    else -> {
                        Toast.makeText(this, "not support !", Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                startConnect()
            }
        }

        //play or pause
        binding.btnPlay.singleClick {
            RCAnalytics.mediaPlayerOnClickedPlayOrPause()
            // A live web socket also counts as connected here, so Samsung playback can be paused
            // or resumed even when RCConnector.state is not CONNECTED.
            if ((RCConnector.state == RCConnectorState.CONNECTED) || (RCConnector.webSocketClient != null)) {
                actionPlayOrPause()
            } else {
                startConnect()
            }
        }


        //skip media
        binding.btnSkip.singleClick {
            RCAnalytics.mediaPlayerOnClickedSkip()
            // Same gate as previous: requires CONNECTED, and acts only for audio and video.
            if (RCConnector.state == RCConnectorState.CONNECTED) {
                when (typeStream) {
                    "audio" -> {
                        actionSkip()
                    }

                    "video" -> {
                        actionSkip()
                    }

                    else -> {
                        Toast.makeText(this, "not support !", Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                startConnect()
            }
        }

        //connect tv
        binding.btnChromeCast.singleClick {
            RCAnalytics.mediaPlayerOnClickedSearchDevice()
            startConnect()
        }

        //back
        binding.btnBack.singleClick {
            RCAnalytics.mediaPlayerOnClickedBack()
            // finish is called first and the slide-right animation is applied to the closing
            // transition.
            finish()
            Animatoo.animateSlideRight(this)

        }
    }

    //init sever cast media
    private fun initSever() {
        // The server starts with an empty file path; configWithVideoType and configWithAudioType
        // fill it in before any cast URL is used.
        if (videoSever == null) {
            videoSever = MediaStreamingServer("", port)
        }
    }

    //Start server cast media
    fun startSever() {
        // wasStarted guards against a second start on the same server.
        if (videoSever != null && !videoSever!!.wasStarted()) {
            videoSever!!.start()
        }
    }

    /**
     * Wraps the key in TizenParams and TizenCommand, serialises it to JSON with Gson and sends it
     * over the web socket; if no client exists the safe call sends nothing.
     */
    fun sendKeyCodeSamsung(tizenKey: TizenKey){
        val params = TizenParams(tizenKey)
        val command = TizenCommand(params)
        RCConnector.webSocketClient?.send(Gson().toJson(command))
    }

    //config data video
    fun configWithVideoType(){
        // The guard skips all updates when the list is empty or the position is past its end,
        // which leaves the previous item's views in place.
        if (videoList.size != 0 && currentPos < videoList.size) {
            mimeType = videoList[currentPos].mimeType
            Glide.with(this).setDefaultRequestOptions(
                RequestOptions().placeholder(R.drawable.img_video_thumb_mediaplayer)
            ).load(File(videoList[currentPos].path))
                .into(binding.imgThumb)
            binding.txtArtits.text = videoList[currentPos].mimeType
            binding.txtTitle.text = videoList[currentPos].title
            val duration = videoList[currentPos].duration
            val durationMillis = duration * 1000
            // Duration is in seconds, so it is scaled to milliseconds to compare with one hour:
            // 4000 s becomes 4,000,000 ms, at least 3,600,000, so hours are shown; 300 s gives
            // 300,000 ms, so minute(300) is used.
            if (durationMillis >= 60 * 60 * 1000) {
                binding.txtDuration.text =
                    AppUtils.formatMillisSecond(durationMillis.toLong())
            } else {
                binding.txtDuration.text = minute(duration)
            }
            // The seek bar is measured in seconds, matching the duration field.
            binding.seekBar.max = videoList[currentPos].duration

            if(videoSever!=null){
                // This path is what the local server holds when displayMedia builds the .mp4 URL.
                videoSever!!.mediaFilePath = videoList[currentPos].path
            }
        }
    }

    //Set up video youtube
    fun configWithYoutubeType(){
        // The !! throws if the intent lacks the extra, so a youtube type must always carry a
        // YoutubeVideoModel.
        youtubeVideoModel = intent.getParcelableExtra("YoutubeVideoModel")!!
        mimeType = "video/mp4"

        if(youtubeVideoModel.path.size!=0 && currentPos < youtubeVideoModel.path.size) {
            Glide.with(this)
                .setDefaultRequestOptions(
                    RequestOptions().placeholder(R.drawable.img_video_thumb_mediaplayer)
                ).load(youtubeVideoModel.thumb)
                .into(binding.imgThumb)
            binding.txtArtits.text = youtubeVideoModel.mimeType[currentPos]
            binding.txtTitle.text = youtubeVideoModel.title
            Log.e("duration", "" + youtubeVideoModel.duration)
            // The YouTube duration is already in milliseconds: 125,000 ms stays below one hour, so
            // minute(125) is shown and the seek bar max becomes 125 seconds.
            if (youtubeVideoModel.duration >= 60 * 60 * 1000) {
                binding.txtDuration.text =
                    AppUtils.formatMillisSecond(youtubeVideoModel.duration)
                Log.e("duration format hour", "" + AppUtils.formatMillisSecond(youtubeVideoModel.duration))
            } else {
                binding.txtDuration.text =
                    minute((youtubeVideoModel.duration / 1000).toInt())
                Log.e("duration format minutes", "" + minute((youtubeVideoModel.duration).toInt()))
            }
            binding.seekBar.max = (youtubeVideoModel.duration.toInt() / 1000)

            Log.e("urlYoutube", "" + youtubeVideoModel.path[currentPos])
        }
    }

    //config data tiktok
    fun configWithTiktokType(){
        // The !! throws if the TikTok extra is missing.
        tiktokModel = intent.getParcelableExtra("TiktokModel")!!

        if(tiktokModel.url.size != 0 && currentPos < tiktokModel.url.size) {
            Log.e("urlTiktok", "" + tiktokModel.url[currentPos])
            mimeType = "video/mp4"
            binding.txtArtits.text = mimeType
            binding.txtTitle.text = tiktokModel.url[currentPos]
            // No duration is known for a TikTok link, so the seek bar and both time labels are
            // hidden rather than showing zeros.
            binding.seekBar.visibility = View.INVISIBLE
            binding.txtCurrentTime.visibility = View.INVISIBLE
            binding.txtDuration.visibility = View.INVISIBLE
        }

    }

    //Set up audio.
    fun configWithAudioType(){
        if (audioList.size != 0 && currentPos < audioList.size) {
            mimeType = "audio/mp3"

            // Album art is looked up by appending the track id to the media store's album art URI;
            // Glide shows the audio placeholder while loading and keeps it if nothing loads.
            val sArtworkUri = Uri
                .parse("content://media/external/audio/albumart")
            val trackUri = ContentUris
                .withAppendedId(sArtworkUri, audioList[currentPos].id)

            binding.txtTitle.text = audioList[currentPos].title
            // The text "null" is checked as well as an empty string, because the artist field can
            // hold that text.
            if (audioList[currentPos].artist != "" && audioList[currentPos].artist != "null") {
                binding.txtArtits.text = audioList[currentPos].artist
            } else {
                binding.txtArtits.text = "unknown artist"
            }
            // Same hour threshold as video: the duration is in seconds and is scaled by 1000 only
            // for the comparison and for formatMillisSecond.
            if (audioList[currentPos].duration * 1000 >= 60 * 60 * 1000) {
                binding.txtDuration.text =
                    AppUtils.formatMillisSecond((audioList[currentPos].duration * 1000).toLong())
            } else {
                binding.txtDuration.text = minute(audioList[currentPos].duration)
            }

            binding.seekBar.max = audioList[currentPos].duration

            Glide.with(this).setDefaultRequestOptions(
                RequestOptions().placeholder(R.drawable.img_audio_thumb_mediaplayer)
            ).load(trackUri).into(binding.imgThumb)

            // This path is what the local server holds when displayMedia builds the .mp3 URL.
            if(videoSever!=null){
                videoSever!!.mediaFilePath = audioList[currentPos].path
            }

            Log.e(
                LOG_TAG,
                "audiomodel" + audioList[currentPos].path + "mimetype = " + audioList[currentPos].mimeType
            )
        }
    }

    //check state connect tv
    fun checkStateConnect() {
        Log.e(LOG_TAG, "RCConnector Check State Connect" + RCConnector.state)
        // In YouTube cast mode only the web socket is checked, and the device name is shown when
        // it exists; otherwise the device search opens.
        if (RCConnector.isCastYoutube) {
            if (RCConnector.webSocketClient != null) {
                displayMedia()
                binding.btnChromeCast.setTint(R.color.main_color)
                binding.txtDeviceConnect.visibility = View.VISIBLE
                binding.txtDeviceConnect.text = RCConnector.device?.connectableDevice?.friendlyName
            } else {
                startConnect()
            }
        } else {
            // CONNECTED casts right away, the four failed or idle states open the search, and any
            // other state, such as one still in progress, does nothing here.
            when (RCConnector.state) {
                RCConnectorState.CONNECTED -> {
                    binding.btnChromeCast.setTint(R.color.main_color)
                    displayMedia()
                    binding.txtDeviceConnect.visibility = View.VISIBLE
                    binding.txtDeviceConnect.text = RCConnector.device?.connectableDevice?.friendlyName
                }

                RCConnectorState.NONE, RCConnectorState.DISCONNECTED, RCConnectorState.FAILED, RCConnectorState.DENY -> {
                    startConnect()
                }

                else -> {}
            }

        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 123 is the request code used by startConnect, and media is cast only if the search
        // screen reports OK and the connector ends up CONNECTED.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            Log.e(LOG_TAG, "onActivityResult state Connect" + RCConnector.state)
            if (RCConnector.state == RCConnectorState.CONNECTED) {
                binding.txtDeviceConnect.visibility = View.VISIBLE
                binding.txtDeviceConnect.text = RCConnector.device?.connectableDevice?.friendlyName
                binding.btnChromeCast.setTint(R.color.main_color)
                displayMedia()
            }
        }
    }

    /**
     * Only changes the icon; it sends nothing to the TV.
     */
    fun configBtnPLay() {
        if (statusPlay) {
            binding.btnPlay.setImageResource(R.drawable.ic_pause)
        } else {
            binding.btnPlay.setImageResource(R.drawable.ic_play)
        }
    }

    //show ads banner
    private fun showBanner() {
        // Purchased users never see the banner; otherwise the remote config flag must equal 1 and
        // an ads manager must exist, or the view stays hidden.
        if (AppPreference.isPurchased) {
            binding.adsView.visibility = View.GONE
        } else {
            if (RcRemoteConfig.tools.banner_mediaplayer == 1) {
                adsManager?.also {
                    it.showBanner(this, SCREEN_NAME, binding.adsView, object : AdsManagerBannerInterface {
                        override fun bannerDidLoaded(ad: Any?) {
                            ad?.apply {
                                // The loaded ad is added to the container as a View and the
                                // container is shown only after that.
                                binding.adsView.addView(ad as View)
                                binding.adsView.visibility = View.VISIBLE
                            }
                        }
                        override fun hiddenBanner() {
                            binding.adsView.visibility = View.GONE
                        }
                    })
                }
            } else {
                binding.adsView.visibility = View.GONE
            }
        }

    }

    //start connect tv cast media
    fun startConnect() {
        // Results come back in onActivityResult under the same code 123.
        val intent = Intent(this, SearchDeviceActivity::class.java)
        startActivityForResult(intent, 123)
        Animatoo.animateSlideLeft(this)
    }

    fun displayMedia() {
        // The dialog is shown only when it is not already added, so repeated casts from skip or
        // previous do not add it twice.
        if (!loadingDialog.isAdded  && !loadingDialog.isVisible)   {
            loadingDialog.showLoading(supportFragmentManager)
        }

        when (typeStream) {
            "youtube" -> {

                // Samsung TVs get the YouTube embed URL built from the video id through their own
                // player; other devices get the stream path at currentPos.
                if(RCConnector.device?.isSamSung() == true){
                    createVideoPlayerSamsung("https://www.youtube.com/embed/${youtubeVideoModel.id}")
                }else{
                    if(youtubeVideoModel.path.size!= 0 && currentPos < youtubeVideoModel.path.size) {
                        castMedia(youtubeVideoModel.path[currentPos])
                    }
                }
            }

            "tiktok" -> {
                if(tiktokModel.url.size != 0 && currentPos < tiktokModel.url.size) {
                    castMedia(tiktokModel.url[currentPos])
                }
            }

            "audio" -> {
                if(RCConnector.device?.isSamSung() == true){
                    // The URL points at this phone's local server on the fixed port, with a
                    // timestamp name; the file behind it is the one the config step stored in
                    // mediaFilePath.
                    createAudioSamsung("http://" + AppUtils.getIpAddress(applicationContext) + ":" + port + "/" + System.currentTimeMillis() + ".mp3")
                }else{
                    castMedia("http://" + AppUtils.getIpAddress(applicationContext) + ":" + port + "/" + System.currentTimeMillis() + ".mp3")
                }
            }

            "video" -> {
                // Video goes through castMedia on every device, Samsung included, using the same
                // local server URL with an .mp4 name.
                castMedia("http://" + AppUtils.getIpAddress(applicationContext) + ":" + port + "/" + System.currentTimeMillis() + ".mp4")
            }
        }
    }

    //start cast video with type , audio ,youtube ,tiktok
    fun castMedia(url: String) {
        // The description shown on the TV is the item's title or link, with a type name as
        // fallback when the position is out of range.
        var titile = ""
        when (typeStream) {
            "youtube" -> {
                titile = if (youtubeVideoModel.title != "") youtubeVideoModel.title else "Youtube"
            }

            "tiktok" -> {
                titile = if (tiktokModel.url.size != 0 && currentPos < tiktokModel.url.size) {
                    tiktokModel.url[currentPos]
                } else {
                    "Tiktok"
                }
            }

            "audio" -> {
                titile = if (audioList.size != 0 && currentPos < audioList.size) {
                    audioList[currentPos].title
                } else {
                    "Audio"
                }
            }

            "video" -> {
                titile = if (videoList.size != 0 && currentPos < videoList.size) {
                    videoList[currentPos].title
                } else {
                    "Video"
                }
            }
        }

        // The MediaInfo title is always the same fixed text, and the item's own name goes in the
        // description.
        val mediaInfo = MediaInfo.Builder(url, mimeType).setTitle("Remote Control Cast Media").setDescription(titile).build()

        // On success the launch session and MediaControl are stored for later play and pause, and
        // statusPlay becomes true so the pause icon is shown; on error only the flag and the
        // dialog change.
        val listener = object : MediaPlayer.LaunchListener {
            override fun onSuccess(`object`: MediaPlayer.MediaLaunchObject) {
                Toast.makeText(this@MediaVideoActivity, "Play media success!", Toast.LENGTH_SHORT).show()
                Log.e("Beam", "Play media success")
                mLaunchSession = `object`.launchSession
                mMediaControl = `object`.mediaControl
                loadingDialog.hide()
                statusPlay = true
                isCastSuccess = true
                configBtnPLay()
            }
            override fun onError(error: ServiceCommandError) {
                isCastSuccess = false
                Log.e("Beam", "Play media failure: $error")
                Toast.makeText(this@MediaVideoActivity, "Play media failure!", Toast.LENGTH_SHORT).show()
                loadingDialog.hide()
            }
        }
        RCConnector.device?.connectableDevice?.mediaPlayer?.playMedia(mediaInfo, true, listener)

        // If the dialog is still showing right after the request, it is hidden after 60 seconds so
        // it cannot stay up when neither callback comes.
        if (loadingDialog.isAdded && loadingDialog.isVisible) {
            Handler(Looper.getMainLooper()).postDelayed({
                loadingDialog.hide()
            }, 60 * 1000L)
        }
    }

    //action cast audio samsung
    fun createAudioSamsung(url: String) {
        // A new AudioPlayer is made on each call and replaces the earlier reference; if the device
        // has no Samsung service it stays null and nothing plays.
        mAudioPlayer = RCConnector.device?.serviceSamsung?.createAudioPlayer("Remote Control")

        val listener = MediaVideoActivitySamsungAudioPlayerListener()
        mAudioPlayer?.addOnMessageListener(listener)

        // The title is the current track's, or "Audio" when the position is out of range, and the
        // artwork URI is parsed from an empty string.
        mAudioPlayer?.playContent(Uri.parse(url), if(audioList.size!=0 && currentPos < audioList.size) audioList[currentPos].title else "Audio", "Cast by Remote control", Uri.parse(""),
            object : Result<Boolean> {
                override fun onSuccess(result: Boolean) {
                    Log.e("TAG", "playContent(): onSuccess.")
                    statusPlay = true
                    configBtnPLay()
                    loadingDialog.hide()
                }

                override fun onError(error: com.samsung.multiscreen.Error?) {
                    Log.e("TAG", "playContent(): onError: " + error?.message)
                    loadingDialog.hide()
                }
            })
    }

    //action cast video samsung
    fun createVideoPlayerSamsung(url: String) {
        // A new VideoPlayer is made on each call; the title passed to playContent is empty.
        mVideoPlayer = RCConnector.device?.serviceSamsung?.createVideoPlayer("Remote Control")

        val listener = MediaVideoActivitySamsungVideoPlayerListener()
        mVideoPlayer?.addOnMessageListener(listener)

        // On success statusPlay and the button icon are updated to show playback.
        mVideoPlayer?.playContent(Uri.parse(url), "", Uri.parse(""), object : Result<Boolean>{
            override fun onSuccess(result: Boolean) {
                Log.e("TAG", "playContent(): onSuccess.")
                statusPlay = true
                configBtnPLay()
                loadingDialog.hide()
            }
            override fun onError(error: com.samsung.multiscreen.Error?) {
                Log.e("TAG", "playContent(): onError: " + error?.message)
                loadingDialog.hide()
            }
        })
    }

    //play pause media
    fun actionPlayOrPause() {
        // The icon and flag change first, and the command follows; if no cast has succeeded the
        // player or control is null and the safe call sends nothing.
        if (statusPlay) {
            binding.btnPlay.setImageResource(R.drawable.ic_play)
            statusPlay = false

            // Samsung audio uses mAudioPlayer and any other Samsung type uses mVideoPlayer,
            // matching which one displayMedia created.
            if(RCConnector.device?.isSamSung() == true){
                if (typeStream == "audio") {
                    mAudioPlayer?.pause()
                } else {
                    mVideoPlayer?.pause()
                }
            }else{
                mMediaControl?.pause(null)
            }
        } else {
            statusPlay = true
            binding.btnPlay.setImageResource(R.drawable.ic_pause)
            if(RCConnector.device?.isSamSung() == true){
                if (typeStream == "audio") {
                    mAudioPlayer?.play()
                } else {
                    mVideoPlayer?.play()
                }
            }else{
                mMediaControl?.play(null)
            }
        }
    }

    //skip to media
    fun actionSkip() {
        // For audio the last index is audioList.size - 1; every other type uses videoList. With
        // three items at position 2 the check holds and playback wraps to 0; at position 1 it
        // moves on to 2.
        if (currentPos >= (if (typeStream == "audio") audioList.size else videoList.size) - 1) {
            currentPos = 0
            when (typeStream) {
                "audio" -> {
                    configWithAudioType()
                    displayMedia()
                }
                "video" -> {
                    configWithVideoType()
                    displayMedia()
                }
                else -> {
                    Toast.makeText(this, "not support !", Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            currentPos++
            binding.seekBar.progress = 0
            when (typeStream) {
                "audio" -> {
                    configWithAudioType()
                    displayMedia()
                }
                "video" -> {
                    configWithVideoType()
                    displayMedia()
                }
                else -> {
                    Toast.makeText(this, "not support !", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    //previous to media
    fun actionPrevious() {
        // At position 0 nothing happens, so previous does not wrap around the way skip does.
        if (currentPos > 0) {
            currentPos--
            binding.seekBar.progress = 0
            when (typeStream) {
                "audio" -> {
                    configWithAudioType()
                    displayMedia()
                }
                "video" -> {
                    configWithVideoType()
                    displayMedia()
                }
                else -> {
                    Toast.makeText(this, "not support !", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
