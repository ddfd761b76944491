/*
 * Drives the cast screens end to end under Robolectric: each test taps through the real
 * activities, uses CastRig to fill the media store and pick a TV in the device search, and checks
 * what a TV recorded through tvGot. Tests that call phone also set the tv.standins property, which
 * tvsOff clears after each test so its TVs are not listed in the next one. Order within a test
 * matters: tvGot removes the matched call and every call before it, so each later check only sees
 * newer calls.
 */
package com.teldebex.remotecontrol.cast

import android.Manifest.permission
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.teldebex.remotecontrol.AppRun
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.AppRun.click
import com.teldebex.remotecontrol.cast.CastRig.clickRow
import com.teldebex.remotecontrol.AppRun.idle
import com.teldebex.remotecontrol.cast.CastRig.next
import com.teldebex.remotecontrol.cast.CastRig.phone
import com.teldebex.remotecontrol.cast.CastRig.pickTv
import com.teldebex.remotecontrol.cast.CastRig.tvGot
import com.teldebex.remotecontrol.cast.CastRig.v
import com.teldebex.remotecontrol.connectTV.RCConnector
import com.teldebex.remotecontrol.databinding.ChromecastFragmentBinding
import com.teldebex.remotecontrol.main.chromecast.ChromeCastFragment
import com.teldebex.remotecontrol.main.chromecast.WebViewActivity
import com.teldebex.remotecontrol.main.chromecast.cast_audio.ItemAudioAdapter
import com.teldebex.remotecontrol.main.chromecast.cast_audio.LoadAudioCastActivity
import com.teldebex.remotecontrol.main.chromecast.cast_image.view.AllPhotoFragment
import com.teldebex.remotecontrol.main.chromecast.cast_image.view.LoadImageCastActivity
import com.teldebex.remotecontrol.main.chromecast.cast_video.ItemVideoAdapter
import com.teldebex.remotecontrol.main.chromecast.cast_video.LoadVideoCastActivity
import com.teldebex.remotecontrol.main.chromecast.screen_mirroring.MirrorScreenActivity
import com.teldebex.remotecontrol.main.chromecast.youtube_cast.CastYoutubeActivity
import com.teldebex.remotecontrol.main.iap.IAPActivity
import com.teldebex.remotecontrol.main.remotes.search_device.SearchDeviceActivity
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import standin.SamsungTv
import standin.TvSettings

@RunWith(RobolectricTestRunner::class)
class CastJobsTest {
    /**
     * A fresh folder per test for the media files that phone writes.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tvsOff() {
        System.clearProperty("tv.standins")
    }

    /**
     * The launched activity must hold exactly one ChromeCastFragment; single() fails the test
     * otherwise.
     */
    private fun castTab(): ChromecastFragmentBinding =
        (AppRun.launch() as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ChromeCastFragment>().single().binding

    /**
     * Takes the next started intent off the shadow's queue, so each call consumes one start; null
     * when nothing was started.
     */
    private fun startedScreen() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun castHubTilesOpenTheirScreens() {
        val hub = castTab()
        // The YouTube tile carries a visible pro icon here, and below the same tile opens
        // IAPActivity.
        assertTrue(hub.iconProYoutube.isShown)
        val screens = mapOf(
            hub.btnCastPhoto to LoadImageCastActivity::class, hub.btnCastVideo to LoadVideoCastActivity::class,
            hub.btnCastAudio to LoadAudioCastActivity::class, hub.btnScreenMirror to MirrorScreenActivity::class,
            hub.btnCastWeb to WebViewActivity::class, hub.btnCastYoutube to IAPActivity::class,
            hub.btnCastTiktok to IAPActivity::class
        )
        // Each tap is checked against the start it caused right away, so a tile that starts
        // nothing reads null and fails.
        for ((tile, screen) in screens) {
            click(tile)
            assertEquals(screen.java.name, startedScreen())
        }
        // Cleared first so the check below proves that the tap sets it.
        RCConnector.isCast = false
        click(hub.btnChromeCast)
        assertEquals(SearchDeviceActivity::class.java.name, startedScreen())
        assertTrue(RCConnector.isCast)
        assertEquals("chromeCast", RCManager.isTypeCast)
    }

    @Test
    fun photosAndAlbumsListedAndCastWithSlideshow() {
        // a.jpg and b.jpg land in Camera, c.jpg in Screenshots; sizes are 1000 plus the first
        // letter's code, so 1097, 1098 and 1099 bytes.
        phone(tmp.root)
        // Denied first, so opening the all-photos tab has to ask for it.
        shadowOf(app).denyPermissions(permission.READ_MEDIA_IMAGES)
        click(castTab().btnCastPhoto)
        val photos = next() as FragmentActivity
        photos.v<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        idle()
        // The permission prompt runs as a started activity whose intent lists the names asked;
        // reading it also takes it off the queue.
        val asked = shadowOf(app).nextStartedActivity.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")
        assertEquals(listOf(permission.READ_MEDIA_IMAGES), asked!!.toList())
        shadowOf(app).grantPermissions(permission.READ_MEDIA_IMAGES)
        val all = photos.supportFragmentManager.fragments.filterIsInstance<AllPhotoFragment>().single()
        // The grant is delivered straight to the fragment, as no dialog answers under Robolectric.
        all.onRequestPermissionsResult(2, asked, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        // All three photos, across both albums.
        assertEquals(3, all.requireView().findViewById<RecyclerView>(R.id.listImage)!!.adapter!!.itemCount)
        val albums = photos.v<RecyclerView>(R.id.listView)
        assertEquals(2, albums.adapter!!.itemCount)
        assertTrue(albums.isShown)
        clickRow(albums, 0)
        // Row 0 reads 2, the count of Camera's two photos.
        assertEquals("2", albums.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.txtCount)!!.text)
        val album = next()
        clickRow(album.v(R.id.listView), 1)
        // The preview opens from row 1 of the Camera album, which is b.jpg.
        val preview = next()
        photos.v<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        idle()
        val firstCell: View? = all.requireView().findViewById<RecyclerView>(R.id.listImage)!!.getChildAt(0)
        // Both the first grid cell and the full-size pager must have height, not just exist.
        assertTrue(listOf(firstCell, preview.v<View>(R.id.viewPagerFull)).all { it != null && it.height > 0 })
        // Picks the default Bedroom TV.
        pickTv(preview)
        // 1098 bytes is b.jpg, the row picked in the album.
        tvGot("MediaPlayer.displayImage", ".jpg image/jpeg -> 200 image/jpeg 1098")
        click(preview, R.id.btnPrevious)
        // Previous steps back to a.jpg, 1097 bytes.
        tvGot("displayImage", "-> 200 image/jpeg 1097")
        // Thumbnail 1 shows b.jpg again.
        clickRow(preview.v(R.id.listThumb), 1)
        tvGot("displayImage", "-> 200 image/jpeg 1098")
        click(preview, R.id.btnSlideShow)
        // In the two-photo album the show after b.jpg lands on a.jpg.
        tvGot("displayImage", "-> 200 image/jpeg 1097")
        click(preview, R.id.btnSlideShow)
    }

    @Test
    fun videosAndSongsPlayOnTheTvAndAnswerItsControls() {
        // Videos v1 to v3 are mp4 files of 2001 to 2003 bytes; v4 is an mkv.
        phone(tmp.root)
        val hub = castTab()
        AppPreference.isPurchased = true
        click(hub.btnCastVideo)
        val videos = next().v<RecyclerView>(R.id.listView)
        // Three rows, as the media store answers only the video/mp4 rows.
        assertEquals(3, videos.adapter!!.itemCount)
        (videos.adapter as ItemVideoAdapter).apply { setAds(CastRig.ad, 1); setAds(CastRig.ad, 1) }
        // Two setAds calls at position 1 give 3 videos plus 2 ads, five rows, each bound to its
        // own position.
        assertRows(videos, 5)
        (videos.adapter as ItemVideoAdapter).setContent(RCManager.getVideoList(), 3)
        // Setting the same videos again brings the list back to its three rows.
        assertRows(videos, 3)
        clickRow(videos, 0)
        // Row 0 is v1.mp4, hence 2001 bytes below.
        val player = next()
        pickTv(player)
        tvGot("MediaPlayer.playMedia", ".mp4 video/mp4 -> 200 video/mp4 2001")
        // The play button toggles: first a pause, then a play.
        click(player, R.id.btnPlay)
        tvGot("MediaControl.pause")
        click(player, R.id.btnPlay)
        tvGot("MediaControl.play")
        // Progress 30 reaches the TV as a seek of 30000.
        val seek = player.v<SeekBar>(R.id.seekBar).apply { progress = 30 }
        shadowOf(seek).onSeekBarChangeListener.onStopTrackingTouch(seek)
        tvGot("MediaControl.seek 30000")
        click(player, R.id.btnVolUp)
        tvGot("VolumeControl.volumeUp")
        click(player, R.id.btnVolDown)
        tvGot("VolumeControl.volumeDown")
        // Skip moves to v2.mp4, 2002 bytes, and previous back to v1.mp4.
        click(player, R.id.btnSkip)
        tvGot("playMedia", "-> 200 video/mp4 2002")
        click(player, R.id.btnPrevious)
        tvGot("playMedia", "-> 200 video/mp4 2001")

        click(hub.btnCastAudio)
        val songs = next().v<RecyclerView>(R.id.listAudio)
        // The two mp3 songs; the ogg is not listed.
        assertEquals(2, songs.adapter!!.itemCount)
        (songs.adapter as ItemAudioAdapter).apply { setAds(CastRig.ad, 1); setAds(CastRig.ad, 1) }
        // Unlike the video list, two setAds calls here leave one ad over the two songs, three
        // rows.
        assertRows(songs, 3)
        (songs.adapter as ItemAudioAdapter).setContent(RCManager.getAudioList(), 0)
        assertRows(songs, 2)
        // Row 1 is s2.mp3, 3002 bytes; the request names audio/mp3 while the server answers
        // audio/mpeg.
        clickRow(songs, 1)
        val songPlayer = next()
        pickTv(songPlayer)
        tvGot("playMedia", ".mp3 audio/mp3 -> 200 audio/mpeg 3002")
        // Skip from the last song wraps to s1.mp3, 3001 bytes.
        click(songPlayer, R.id.btnSkip)
        tvGot("playMedia", "-> 200 audio/mpeg 3001")
        // The second TV of the property runs only inside this try, and is stopped even when a
        // check fails.
        val samsung = SamsungTv(TvSettings.tvs("samsung").single()).start()
        try {
            // The cast button reopens the search; this TV gets the song as a link on the phone's
            // loopback address rather than the playMedia calls seen before.
            click(songPlayer, R.id.btnChromeCast)
            pickTv(songPlayer, "Living Room TV")
            tvGot("127.0.0.12 AudioPlayer(Remote Control).playContent http://127.0.0.1:", ".mp3 \"s1.mp3\"")
            click(songPlayer, R.id.btnPlay)
            // The same play button now pauses through this TV.
            tvGot("127.0.0.12 AudioPlayer(Remote Control).pause")
        } finally {
            samsung.stop()
        }
    }

    @Test
    fun tiktokAndYoutubePagesHandTheirVideoToTheTv() {
        phone(tmp.root)
        val hub = castTab()
        AppPreference.isPurchased = true
        // With isPurchased true this tile opens its page instead of IAPActivity, as it did in
        // castHubTilesOpenTheirScreens.
        click(hub.btnCastTiktok)
        val tiktok = next() as FragmentActivity
        val page = tiktok.v<WebView>(R.id.webView)
        assertEquals("https://www.tiktok.com/", shadowOf(page).lastLoadedUrl)
        val clip = "https://v16-webapp.tiktok.com/video/tos/clip.mp4"
        // Reports an mp4 loaded by the page, which the detect button then offers.
        shadowOf(page).webViewClient.onLoadResource(page, clip)
        click(tiktok, R.id.btnDetectCast)
        clickRow(sheetList(tiktok), 0)
        // The sheet's pick starts a screen that in turn opens the device search.
        pickTv(next())
        // The clip link reaches the TV unchanged, typed video/mp4.
        tvGot("playMedia", "$clip video/mp4")

        click(hub.btnCastYoutube)
        val youtube = next() as CastYoutubeActivity
        val tube = youtube.v<WebView>(R.id.webView)
        tube.loadUrl("https://m.youtube.com/watch?v=aqz-KE-bpKQ")
        shadowOf(tube).webViewClient.onLoadResource(tube, "https://m.youtube.com/s/player/base.js")
        // Waits until the extraction logs under YT that it found no files, then checks that no
        // dialog opened.
        CastRig.await<Any>("extraction ends") { ShadowLog.getLogsForTag("YT").firstOrNull { it.msg == "ytFiles == null" } }
        assertTrue(youtube.supportFragmentManager.fragments.none { it is DialogFragment })
        // Fills the model by hand with one mp4 at 360; the TV only records the link, so nothing
        // has to serve it.
        youtube.youtubeVideoModel.apply { id = "aqz-KE-bpKQ"; path += "http://127.0.0.1:9/yt.mp4"; mimeType += "mp4"; quality += "360" }
        click(youtube, R.id.btnDetectCast)
        clickRow(sheetList(youtube), 0)
        pickTv(next())
        tvGot("playMedia", "http://127.0.0.1:9/yt.mp4 video/mp4")
    }

    /** The list, laid out, shows `count` rows, each bound to its own position. */
    private fun assertRows(list: RecyclerView, count: Int) {
        // On the 1080 by 1920 layout every row must fit, since the children are checked against
        // positions 0 to count minus 1 in order.
        CastRig.layOut(list)
        assertEquals(count, list.adapter!!.itemCount)
        assertEquals((0 until count).toList(), (0 until list.childCount).map { list.getChildAdapterPosition(list.getChildAt(it)) })
    }

    private fun sheetList(activity: FragmentActivity): RecyclerView {
        // Idles first so the sheet's DialogFragment has been added; single() requires exactly one.
        idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        return sheet.requireView().findViewById(R.id.listView)!!
    }

    @Test
    fun browserSearchesNavigatesAndClassesVideoLinks() {
        click(castTab().btnCastWeb)
        val browser = next()
        val page = browser.v<WebView>(R.id.webView)
        // Each search is pushed to history by hand so back and forward have entries to move over.
        for (words in listOf("cats", "cat videos")) {
            browser.v<EditText>(R.id.searchBar).apply { setText(words) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            shadowOf(page).pushEntryToHistory(shadowOf(page).lastLoadedUrl)
        }
        // Spaces are encoded as %20, and the second search is the last page loaded.
        assertEquals("https://www.google.com/search?q=cat%20videos", shadowOf(page).lastLoadedUrl)
        click(browser, R.id.btnPrevious)
        click(browser, R.id.btnNext)
        click(browser, R.id.btnReload)
        // Each navigation button calls through to the page exactly once.
        assertEquals(listOf(1, 1, 1), shadowOf(page).run { listOf(goBackInvocations, goForwardInvocations, reloadInvocations) })
        click(browser, R.id.btnHome)
        assertEquals("https://www.google.com/", shadowOf(page).lastLoadedUrl)
        val client = shadowOf(page).webViewClient
        // The m3u8 link keeps its query in the log; each type logs under its own tag, matched as
        // the app writes it.
        client.onLoadResource(page, "https://cdn.test/live/index.m3u8?s=1")
        client.onLoadResource(page, "https://cdn.test/clip.mp4")
        assertEquals(listOf("https://cdn.test/live/index.m3u8?s=1"), ShadowLog.getLogsForTag("URLLL application/x-mpegUR").map { it.msg })
        assertEquals(listOf("https://cdn.test/clip.mp4"), ShadowLog.getLogsForTag("URLLLMP4").map { it.msg })
    }

    @Test
    fun mirroringTutorialStartAndExternalDisplay() {
        click(castTab().btnScreenMirror)
        val mirror = next()
        val pages = mirror.v<RecyclerView>(R.id.listView)
        // Four tutorial pages.
        assertEquals(4, pages.adapter!!.itemCount)
        // Scrolling two page widths leaves page 2 as the first fully visible item.
        pages.scrollBy(pages.width * 2, 0)
        idle()
        assertEquals(2, (pages.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
        val dots = mirror.v<View>(R.id.dotsIndicator)
        // Read through reflection from the private dotScale field; dot 2 at 1f follows the list
        // landing on page 2.
        val scale = dots.javaClass.getDeclaredField("dotScale").apply { isAccessible = true }.get(dots) as SparseArray<*>
        assertEquals(1f, scale.get(2))

        // With activity checks on, starting an intent nothing resolves throws, so the first tap
        // ends in the toast.
        shadowOf(app).checkActivities(true)
        click(mirror, R.id.btnStartCast)
        assertEquals("Device not supported", ShadowToast.getTextOfLatestToast())
        val castSettings = Intent("android.settings.CAST_SETTINGS")
        // Once CAST_SETTINGS resolves, the same tap starts it.
        shadowOf(app.packageManager).addResolveInfoForIntent(castSettings, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "CastSettings" }
        })
        click(mirror, R.id.btnStartCast)
        assertEquals(castSettings.action, shadowOf(app).nextStartedActivity.action)

        // A screen destroyed before the display is added keeps CONNECT, so only a live screen
        // follows display changes.
        val closed = Robolectric.buildActivity(MirrorScreenActivity::class.java).setup().pause().stop().destroy().get()
        // Adds a second display, as a connected screen would.
        ShadowDisplayManager.addDisplay("w720dp-h1280dp")
        idle()
        assertEquals("DISCONNECT", mirror.v<TextView>(R.id.txtBtnCast).text)
        assertEquals("CONNECT", closed.v<TextView>(R.id.txtBtnCast).text)
        assertTrue(mirror.v<TextView>(R.id.txtDevice).run { isShown && text.isNotEmpty() })
    }
}
