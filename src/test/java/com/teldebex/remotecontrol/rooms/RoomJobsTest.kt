/*
 * Drives the room screens of the running app through their views and checks what they do against
 * the rooms and devices that DataBaseManager stores. openTab launches MainActivity the first time
 * it is called in a test and switches tabs. The other helpers find a list row by its text, answer
 * the name dialog, pick an item from a row's popup menu, and press a dialog's positive button.
 * Each step ends with idle, so posted work has run before the next check. Tests that create rooms
 * add System.nanoTime() to the names, so records left by other tests never match their lookups.
 */
package com.teldebex.remotecontrol.rooms

import com.teldebex.remotecontrol.AppRun.idle
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.teldebex.remotecontrol.AppRun
import com.teldebex.remotecontrol.MainActivity
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.main.remotes.remote.acReceiver.AcReciverActivity
import com.teldebex.remotecontrol.main.remotes.remote.acRemote.AcRemoteActivity
import com.teldebex.remotecontrol.main.remotes.remote.fanRemote.FanRemoteActivity
import com.teldebex.remotecontrol.main.remotes.remote.tvremote.TvRemoteActivity
import com.teldebex.remotecontrol.main.room.DetailRoomActivity
import com.teldebex.remotecontrol.main.room.RoomFragment
import com.teldebex.remotecontrol.manager.database.DataBaseManager
import com.teldebex.remotecontrol.manager.database.modelsDB.RoomDB
import com.teldebex.remotecontrol.manager.database.modelsDB.RoomListDB
import com.teldebex.remotecontrol.utils.toUpperString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RoomJobsTest {
    /**
     * Set by the first openTab call. Every helper that reads the room list needs openTab to have
     * run first; otherwise reading this throws as uninitialized.
     */
    private lateinit var main: MainActivity


    private fun openTab(tab: Int) {
        // JUnit creates a new instance for each test, so each test launches its own MainActivity
        // here on its first tab switch, and later calls reuse it.
        if (!::main.isInitialized) main = AppRun.launch() as MainActivity
        main.findViewById<View>(tab)!!.performClick()
        idle()
    }

    /**
     * single() throws if the fragment manager holds no RoomFragment or more than one, so the room
     * tab must be the one showing.
     */
    private fun roomList() = main.supportFragmentManager.fragments.filterIsInstance<RoomFragment>().single().binding.listView

    /** The row of the list that shows [text] in [textId], scrolled into view. */
    private fun row(list: RecyclerView, textId: Int, text: String): View? {
        // RecyclerView only has holders for rows it has laid out. Each position is therefore
        // scrolled to and laid out before its holder is read, and positions still without a holder
        // are skipped. The first match wins; null means no bound row showed the text.
        for (pos in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(pos)
            idle()
            val view = list.findViewHolderForAdapterPosition(pos)?.itemView ?: continue
            // A missing text view turns into the string "null" here, which matches none of the
            // names the tests look for.
            if (view.findViewById<TextView>(textId)?.text.toString() == text) return view
        }
        return null
    }

    /**
     * Assumes the latest dialog is the name prompt with an editTextName field. The name is
     * submitted through the positive button, so any validation toast is the latest one right after
     * this returns.
     */
    private fun answer(name: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextInputLayout>(R.id.editTextName)!!.editText!!.setText(name)
        confirm()
    }

    /** Picks [item] from the more menu of the row showing [text]. */
    private fun menu(list: RecyclerView, textId: Int, text: String, item: Int) {
        // Throws if no row shows the text. The click opens the row's popup, and the item is then
        // fired through its menu id as if it had been tapped.
        row(list, textId, text)!!.findViewById<View>(R.id.btnMore)!!.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(item, 0)
        idle()
    }

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** A JPEG [w]x[h], red on the left and blue on the right, with an EXIF orientation tag. */
    private fun photo(w: Int, h: Int, orientation: Int): ByteArray {
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // Red fills the whole bitmap, then the clip limits the blue fill to columns w/2 up to w.
        // For 80x40 that gives red in x 0..39 and blue in x 40..79.
        Canvas(bitmap).apply { drawColor(Color.RED); clipRect(w / 2, 0, w, h); drawColor(Color.BLUE) }
        val file = File.createTempFile("room", ".jpg").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) } }
        // Only the EXIF tag carries the orientation and the pixels stay as drawn, so an upright
        // result can only come from the app reading the tag.
        ExifInterface(file.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "$orientation"); saveAttributes() }
        return file.readBytes()
    }

    @Test
    fun roomTabListsTheDefaultRoomsOfTheFirstStart() {
        // Deleting every stored room leaves the list empty. Opening the tab is then expected to
        // show exactly the four default rooms, each found by name.
        DataBaseManager.getListRoom().forEach { DataBaseManager.deleteListRoom(it.id, it.nameRoom) }
        openTab(R.id.tab_room)
        val list = roomList()
        assertEquals(4, list.adapter!!.itemCount)
        listOf("Meeting", "Bedroom", "Living Room", "Kitchen").forEach { assertTrue(it, row(list, R.id.txtRoom, it) != null) }
    }

    @Test
    fun addRoomRefusesEmptyAndTakenNamesAndShowsTheNewOne() {
        val name = "Patio${System.nanoTime()}"
        openTab(R.id.tab_room)
        val add = main.findViewById<View>(R.id.btnAddRoom)!!
        add.performClick()
        // An empty name is refused with a toast, and nothing is stored under it.
        answer("")
        assertEquals("This name room is not empty!", ShadowToast.getTextOfLatestToast())
        assertFalse(DataBaseManager.checkExitListRoom(""))
        idle()
        add.performClick()
        answer(name)
        assertEquals("Add Room Success", ShadowToast.getTextOfLatestToast())
        idle()
        // Adding the same name a second time is refused, which leaves exactly one record with that
        // name. The new room must also appear in the room list on the remotes tab.
        add.performClick()
        answer(name)
        assertEquals("This room already exists", ShadowToast.getTextOfLatestToast())
        assertEquals(1, DataBaseManager.getListRoom().count { it.nameRoom == name })
        assertTrue(row(roomList(), R.id.txtRoom, name) != null)
        openTab(R.id.tab_remotes)
        assertTrue(row(main.findViewById(R.id.listRoom)!!, R.id.txtRoom, name) != null)
    }

    @Test
    fun renameMovesTheRoomsDevicesAndDeleteAsksThenRemovesBoth() {
        val old = "Den${System.nanoTime()}"
        val new = "Study${System.nanoTime()}"
        DataBaseManager.addListRoom(RoomListDB(nameRoom = old))
        // The device is stored under the old room name. Renaming must move it to the new name and
        // leave nothing under the old one.
        DataBaseManager.addRoom(RoomDB(nameRoom = old, deviceType = "tv", deviceName = "Tv$old"))
        openTab(R.id.tab_room)
        menu(roomList(), R.id.txtRoom, old, R.id.btnRename)
        answer(new)
        assertEquals("Rename room success", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Tv$old"), DataBaseManager.findRoom(new).map { it.deviceName })
        assertTrue(DataBaseManager.findRoom(old).isEmpty())
        assertTrue(row(roomList(), R.id.txtRoom, new) != null)
        menu(roomList(), R.id.txtRoom, new, R.id.btnDelete)
        // Choosing delete only opens a confirmation, so the room still exists here. After the
        // positive button, the room and its devices are both gone and its row disappears.
        assertTrue(DataBaseManager.checkExitListRoom(new))
        confirm()
        assertFalse(DataBaseManager.checkExitListRoom(new))
        assertTrue(DataBaseManager.findRoom(new).isEmpty())
        assertNull(row(roomList(), R.id.txtRoom, new))
    }

    /**
     * Native graphics mode makes Robolectric draw, encode and decode real pixels, which the size
     * and colour checks depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun photoIsTurnedUprightScaledStoredAndShown() {
        val name = "Attic${System.nanoTime()}"
        DataBaseManager.addListRoom(RoomListDB(nameRoom = name))
        openTab(R.id.tab_room)
        row(roomList(), R.id.txtRoom, name)!!.findViewById<View>(R.id.btnChoosePhoto)!!.performClick()
        // Choose photo must start an ACTION_PICK activity for a result. The test answers it with a
        // content URI whose stream it serves itself.
        val pick = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        val uri = Uri.parse("content://rooms.test/photo.jpg")
        // An 80x40 photo tagged to rotate 90 becomes 40x80 once upright. The stored image is
        // expected at 18x36, which is the same 1:2 shape scaled down.
        val jpeg = photo(80, 40, ExifInterface.ORIENTATION_ROTATE_90)
        shadowOf(main.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(jpeg) }
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(uri))
        idle()
        val png = DataBaseManager.getListRoom().single { it.nameRoom == name }.image!!
        val stored = BitmapFactory.decodeByteArray(png, 0, png.size)
        assertEquals(listOf(18, 36), listOf(stored.width, stored.height))
        // A clockwise quarter turn moves the left, red half of the source to the top, so (9,4)
        // should be red and (9,31) blue. Each colour is judged by whether red or blue dominates,
        // because JPEG encoding shifts exact values.
        assertEquals(listOf(Color.RED, Color.BLUE), listOf(stored.getPixel(9, 4), stored.getPixel(9, 31)).map { if (Color.red(it) > Color.blue(it)) Color.RED else Color.BLUE })
        // The real-time wait gives work that runs off the main looper time to finish. idle then
        // runs what that work posted back, so the row's image view has a drawable.
        Thread.sleep(500)
        idle()
        assertNotNull(row(roomList(), R.id.txtRoom, name)!!.findViewById<ImageView>(R.id.imgRoom)!!.drawable)
    }

    @Test
    fun roomDetailListsItsDevicesItsMenuWorksAndEachOpensItsRemote() {
        val room = "Loft${System.nanoTime()}"
        val other = "Hall${System.nanoTime()}"
        listOf(room, other).forEach { DataBaseManager.addListRoom(RoomListDB(nameRoom = it)) }
        // Maps each device type to the remote screen that its row must open.
        val screens = mapOf("fan" to FanRemoteActivity::class.java, "ac" to AcRemoteActivity::class.java,
            "receiver" to AcReciverActivity::class.java, "tv" to TvRemoteActivity::class.java)
        screens.keys.forEach { DataBaseManager.addRoom(RoomDB(nameRoom = room, deviceType = it, deviceName = "$it$room", brand_id = 1)) }
        openTab(R.id.tab_room)
        // A room without devices shows the viewNotRemote placeholder. A room with devices hides it
        // as INVISIBLE.
        val empty = openDetail(other).get()
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.viewNotRemote)!!.visibility)
        val screen = openDetail(room)
        val detail = screen.get()
        val list = detail.findViewById<RecyclerView>(R.id.listDevice)!!
        assertEquals(View.INVISIBLE, detail.findViewById<View>(R.id.viewNotRemote)!!.visibility)
        // Rows show device names through toUpperString, so every lookup converts the stored name
        // the same way. Each tap must start the remote activity for its type, read from the detail
        // screen's started activities one at a time.
        screens.forEach { (type, remote) ->
            row(list, R.id.txtNameTV, "$type$room".toUpperString())!!.findViewById<View>(R.id.roomItem)!!.performClick()
            idle()
            assertEquals(remote.name, shadowOf(detail).nextStartedActivity.component!!.className)
        }
        menu(list, R.id.txtNameTV, "fan$room".toUpperString(), R.id.btnRename)
        answer("Fan2$room")
        assertNotNull(row(list, R.id.txtNameTV, "Fan2$room".toUpperString()))
        menu(list, R.id.txtNameTV, "ac$room".toUpperString(), R.id.btnDelete)
        confirm()
        // The renamed fan keeps its first place in findRoom order. The deleted ac is gone from
        // both the database and the list.
        assertEquals(listOf("Fan2$room", "receiver$room", "tv$room"), DataBaseManager.findRoom(room).map { it.deviceName })
        assertNull(row(list, R.id.txtNameTV, "ac$room".toUpperString()))
        menu(list, R.id.txtNameTV, "tv$room".toUpperString(), R.id.btnChangeroom)
        // Change room starts a picker activity, launched here from the intent the detail screen
        // recorded. Choosing the other room and pressing btnChange moves the device there.
        val change = AppRun.start(shadowOf(detail).nextStartedActivity)
        row(change.findViewById(R.id.listView)!!, R.id.lbTitle, other.toUpperString())!!.performClick()
        change.findViewById<View>(R.id.btnChange)!!.performClick()
        // The detail list is checked only after a pause and resume, which is when it is expected
        // to reload from the database.
        screen.pause().resume()
        idle()
        assertEquals(listOf("tv$room"), DataBaseManager.findRoom(other).map { it.deviceName })
        assertNull(row(list, R.id.txtNameTV, "tv$room".toUpperString()))
    }

    /**
     * Tapping a room row makes MainActivity start the detail screen. That recorded intent is built
     * into a DetailRoomActivity, and setup() takes it through create, start and resume.
     */
    private fun openDetail(room: String): ActivityController<DetailRoomActivity> {
        row(roomList(), R.id.txtRoom, room)!!.performClick()
        idle()
        return Robolectric.buildActivity(DetailRoomActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }
}
