package com.teldebex.remotecontrol.cast

import com.teldebex.remotecontrol.AppRun.click
import com.teldebex.remotecontrol.AppRun.idle
import android.Manifest.permission
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teldebex.remotecontrol.AppRun
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.connectTV.RCConnector
import com.teldebex.remotecontrol.connectTV.RCConnectorState
import com.teldebex.remotecontrol.main.remotes.search_device.SearchDeviceActivity
import com.teldebex.remotecontrol.main.remotes.search_device.SearchDeviceAdapter
import com.teldebex.remotecontrol.manager.RCManager
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowWifiInfo
import standin.TvSettings
import java.io.File
import java.net.InetAddress
import java.time.Duration

/** The phone's media store: rows of the files a test makes, answered as MediaStore would (its mime_type selection applied). */
class PhoneMedia : ContentProvider() {
    /**
     * Rows per media kind, keyed by the second segment of the query uri, each row a map of column
     * to value.
     */
    private val rows = HashMap<String, MutableList<Map<String, Any?>>>()

    fun add(kind: String, vararg values: Pair<String, Any?>) {
        rows.getOrPut(kind) { mutableListOf() }.add(mapOf(*values))
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        var list: List<Map<String, Any?>> = rows[uri.pathSegments[1]].orEmpty()
        // Only this exact selection is honoured. Any other selection returns every row of the
        // kind, and a row without mime_type never matches.
        if (selection == "mime_type=?") list = list.filter { it["mime_type"] == args?.get(0) }
        // The projection must be given. A column a row lacks comes back as null.
        return MatrixCursor(projection!!).apply { list.forEach { row -> addRow(projection.map { row[it] }) } }
    }

    /**
     * Read-only: inserts give no uri, and deletes and updates report zero rows.
     */
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/** The phone (its media, Wi-Fi address, permissions) and the stand-in TVs of the cast tests: an LG, and a Samsung when its server runs. */
object CastRig {
    /** Three photos in two albums, three mp4 videos and an mkv, two mp3 songs and an ogg; file sizes tell them apart. */
    fun phone(dir: File) {
        val media = PhoneMedia()
        // The file content counts 0, 1, 2… wrapping at 256. Only the size differs between files.
        fun file(name: String, size: Int) = File(dir, name).apply { writeBytes(ByteArray(size) { it.toByte() }) }.path
        for ((name, album) in listOf("a.jpg" to "Camera", "b.jpg" to "Camera", "c.jpg" to "Screenshots"))
            // The size is 1000 plus the code of the first letter, so a.jpg is 1097 bytes, b.jpg
            // 1098 and c.jpg 1099.
            media.add("images", "_data" to file(name, 1000 + name[0].code), "bucket_display_name" to album)
        for ((name, mime) in listOf("v1.mp4" to "video/mp4", "v2.mp4" to "video/mp4", "v3.mp4" to "video/mp4", "v4.mkv" to "video/x-matroska"))
            // v1.mp4 is 2001 bytes. The duration of 65000 reads back as 65 in the test, and the
            // mkv row must be left out by the mime_type selection.
            media.add("video", "_data" to file(name, 2000 + name[1].digitToInt()), "title" to name, "duration" to 65000, "mime_type" to mime)
        for ((name, mime) in listOf("s1.mp3" to "audio/mpeg", "s2.mp3" to "audio/mpeg", "s3.ogg" to "audio/ogg"))
            // s1.mp3 is 3001 bytes. The duration of 3725000 reads back as 3725, which minute
            // writes as 1:02:05.
            media.add("audio", "_data" to file(name, 3000 + name[1].digitToInt()), "title" to name, "artist" to "Band",
                "album_id" to 7L, "duration" to 3725000, "mime_type" to mime)
        // Registered under MediaStore's authority, so the app's resolver queries land here.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media)
        val app = RuntimeEnvironment.getApplication()
        // what Android 13+ grants: the media permissions, never the storage ones
        shadowOf(app).grantPermissions(permission.READ_MEDIA_IMAGES, permission.READ_MEDIA_VIDEO, permission.READ_MEDIA_AUDIO, permission.BLUETOOTH_SCAN)
        // RCManager is an object, so its value outlives a test. This clears it so images are read
        // again from this media.
        RCManager.images.value = null
        // The phone's Wi-Fi address is the loopback address.
        val wifi = ShadowWifiInfo.newInstance().also { shadowOf(it).setInetAddress(InetAddress.getLoopbackAddress()) }
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(wifi)
        // Each TV is kind@address:name, and TVs are separated by ';'. CastRulesTest clears this
        // after every test.
        System.setProperty("tv.standins", "lg@127.0.0.3:Bedroom TV;samsung@127.0.0.12:Living Room TV")
        // The connector is a singleton. It is quit and set back to NONE so no connection carries
        // over from an earlier test.
        RCConnector.quit()
        RCConnector.state = RCConnectorState.NONE
        // Emptied so tvGot and await's message see only this test's calls.
        TvSettings.calls.clear()
    }


    /**
     * Fails at the lookup when the id is not in the layout.
     */
    fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    /** A native ad as the ads SDK hands one over. */
    val ad = object : NativeAd() {
        // Only the headline is set. Every other asset is null.
        override val responseInfo = null; override val headline = "Ad"; override val body = null; override val callToAction = null
        override val icon = null; override val starRating = null; override val mediaContent = null
        override fun setOnPaidEventListener(listener: OnPaidEventListener?) {}
    }


    /**
     * A RecyclerView binds holders only while laying out, so the scroll needs the layout pass
     * before the holder can be found.
     */
    fun clickRow(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        layOut(list)
        click(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** Lays the list out on a phone-sized screen. */
    fun layOut(list: RecyclerView) {
        idle()
        // Exact 1080×1920 specs, so the list measures the same on every run.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /** The activity the app started, run as Android would. */
    fun next(): Activity = AppRun.start(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!).also { idle() }

    /** `from` opened the TV search: the user picks the TV `name` there, and the search's answer comes back to `from`. */
    fun pickTv(from: Activity, name: String = "Bedroom TV") {
        // This consumes the search request. receiveResult below needs this same intent.
        val request = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
        assertEquals(SearchDeviceActivity::class.java.name, request.component!!.className)
        val search = Robolectric.buildActivity(SearchDeviceActivity::class.java, request).setup().get()
        val list = search.v<RecyclerView>(R.id.listView)
        // Discovery runs in the background. indexOfFirst gives -1 until the TV is listed, and
        // takeIf turns that into null so the wait goes on.
        clickRow(list, await("$name listed") { (list.adapter as SearchDeviceAdapter).devices.indexOfFirst { it.friendlyName == name }.takeIf { it >= 0 } })
        // The search finishes itself once connected. takeIf gives null until then.
        await("$name connected") { search.isFinishing.takeIf { it } }
        assertEquals(RCConnectorState.CONNECTED, RCConnector.state)
        // The search's result code goes back to `from` with no data intent.
        shadowOf(from).receiveResult(request, shadowOf(search).resultCode, null)
    }

    /** Waits until `found` answers (the main looper running meanwhile). */
    fun <T : Any> await(what: String, found: () -> T?): T {
        // The deadline is 15 s of wall time. Each round advances the main looper by 100 ms and
        // sleeps 50 ms so background threads can run.
        val until = System.currentTimeMillis() + 15000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Checked before the deadline, so an answer found in the last round still counts.
            found()?.let { return it }
            check(System.currentTimeMillis() < until) { "never: $what; the TVs got ${TvSettings.calls}" }
            Thread.sleep(50)
        }
    }

    /** The TV's record of the first call containing all of `parts`; it and the calls before it are taken off the record. */
    fun tvGot(vararg parts: String): String = await("a TV got ${parts.toList()}") {
        // Finding and removing happen under one lock on the list, so a call recorded meanwhile
        // cannot shift the index.
        synchronized(TvSettings.calls) {
            val i = TvSettings.calls.indexOfFirst { c -> parts.all { it in c } }
            // With calls [x, y, z] and y matching, y is returned and [z] is left.
            if (i < 0) null else TvSettings.calls[i].also { repeat(i + 1) { TvSettings.calls.removeAt(0) } }
        }
    }
}
