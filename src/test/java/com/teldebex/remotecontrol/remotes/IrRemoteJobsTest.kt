/*
 * Drives the IR remote screens end to end under Robolectric and checks what reached the emitter.
 * Each test resets the database and opens the Remotes tab, saves devices with code sets read by
 * codeSets, then taps through the screens. It compares ShadowConsumerIrManager.sent with emitted()
 * of the codes it expects. A screen opened by a click is only reachable through next(), which
 * starts the last started intent, so next() must follow each such click before the screen is read.
 * Rows in the tab are found by device name through the DeviceAdapter list, and popup menus are
 * answered through their click listener.
 */
package com.teldebex.remotecontrol.remotes

import standin.ShadowConsumerIrManager
import android.app.Activity
import android.content.Intent
import android.content.pm.ShortcutManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.teldebex.remotecontrol.AppRun
import com.teldebex.remotecontrol.MainActivity
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.main.remotes.DeviceAdapter
import com.teldebex.remotecontrol.main.remotes.RemotesFragment
import com.teldebex.remotecontrol.main.remotes.RoomAdapter
import com.teldebex.remotecontrol.main.remotes.choose_brand.ChooseBrandActivity
import com.teldebex.remotecontrol.main.remotes.choose_brand.checkConfig.CheckConfigDeviceActivity
import com.teldebex.remotecontrol.main.remotes.choose_connect.ChooseConnectActivity
import com.teldebex.remotecontrol.main.remotes.choose_device.ChooseDeviceActivity
import com.teldebex.remotecontrol.main.remotes.dialogChangeRoom.DialogChangeRoomActivity
import com.teldebex.remotecontrol.main.remotes.remote.acReceiver.AcReciverActivity
import com.teldebex.remotecontrol.main.remotes.remote.acRemote.AcRemoteActivity
import com.teldebex.remotecontrol.main.remotes.remote.addRoom.AddDeviceToRoomActivity
import com.teldebex.remotecontrol.main.remotes.remote.fanRemote.FanRemoteActivity
import com.teldebex.remotecontrol.main.remotes.remote.tvremote.TvRemoteActivity
import com.teldebex.remotecontrol.main.remotes.search_device.SearchDeviceActivity
import com.teldebex.remotecontrol.manager.database.DataBaseManager
import com.teldebex.remotecontrol.model.remote.Brand
import com.teldebex.remotecontrol.model.remote.RemoteKey
import com.teldebex.remotecontrol.remotes.Ir.answerName
import com.teldebex.remotecontrol.remotes.Ir.click
import com.teldebex.remotecontrol.remotes.Ir.clickRow
import com.teldebex.remotecontrol.remotes.Ir.codeSets
import com.teldebex.remotecontrol.remotes.Ir.emitted
import com.teldebex.remotecontrol.AppRun.idle
import com.teldebex.remotecontrol.remotes.Ir.next
import com.teldebex.remotecontrol.remotes.Ir.save
import com.teldebex.remotecontrol.remotes.Ir.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import standin.IrCodeServer

@RunWith(RobolectricTestRunner::class)
class IrRemoteJobsTest {
    /**
     * sent is shared static state that the emitter shadow appends carrier-and-pattern pairs to.
     * Every comparison covers the whole list, so it is cleared before each run of presses.
     */
    private val sent = ShadowConsumerIrManager.sent
    /**
     * Only the first tv set for samsung and the first ac set for daikin are used, taken in the
     * order the JSON file lists them.
     */
    private val samsung = codeSets("tv", "samsung")[0]
    private val daikin = codeSets("ac", "daikin")[0]

    /**
     * The reset must come before launch so the tab reads an empty database. Setting the filter to
     * "all" makes shown() list every device the test saves, in save order.
     */
    private fun remotesTab(): MainActivity {
        DataBaseManager.removeAll()
        DataBaseManager.nameRoom = "all"
        sent.clear()
        val main = AppRun.launch() as MainActivity
        click(main, R.id.tab_remotes)
        return main
    }

    /**
     * single() fails unless exactly one RemotesFragment is attached, so this works only after the
     * tab has been clicked.
     */
    private fun tab(main: MainActivity, id: Int) = main.supportFragmentManager.fragments
        .filterIsInstance<RemotesFragment>().single().requireView().findViewById<RecyclerView>(id)!!

    private fun shown(main: MainActivity) = (tab(main, R.id.listDevice).adapter as DeviceAdapter).room.map { it.deviceName }

    /**
     * Scrolling and idling make the RecyclerView bind a holder for the row, since
     * findViewHolderForAdapterPosition returns null for unbound rows. An unknown name gives index
     * -1 and fails at the !!.
     */
    private fun row(main: MainActivity, name: String): View {
        val list = tab(main, R.id.listDevice)
        val position = shown(main).indexOf(name)
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the saved device [name] in the Remotes tab and returns the remote screen it opens. */
    private fun open(main: MainActivity, name: String): Activity {
        row(main, name).findViewById<View>(R.id.roomItem)!!.performClick()
        idle()
        return next()!!
    }

    /**
     * The popup is answered by calling the listener it holds with the item looked up by id, not by
     * tapping a menu row.
     */
    private fun menu(main: MainActivity, name: String, item: Int) {
        row(main, name).findViewById<View>(R.id.btnMore)!!.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        idle()
    }

    /**
     * Each click idles before the next, so codes reach sent in the same order as ids.
     */
    private fun clickAll(activity: Activity, vararg ids: Int) = ids.forEach { click(activity, it) }

    /**
     * Walks the whole add flow: device row 0, then IR, then a brand list of three narrowed by the
     * search "So" to one brand. The check screen then steps through that brand's code sets until
     * one is confirmed, and the room and name dialogs save it.
     */
    @Test
    fun addRemoteTriesCodeSetsAndSavesTheWorkingOneIntoARoom() {
        val server = IrCodeServer().start()
        try {
            val main = remotesTab()
            save("kitchen", "tv", "den tv", samsung)
            click(main, R.id.btnAddRemote)
            clickRow((next() as ChooseDeviceActivity).findViewById(R.id.listView)!!, 0)
            click(next() as ChooseConnectActivity, R.id.btnIR)
            val brands = next() as ChooseBrandActivity
            val list = brands.findViewById<RecyclerView>(R.id.listBrand)!!
            // The brand load runs off the main thread, so itemCount read before waitFor could
            // still be 0.
            waitFor { list.adapter!!.itemCount == 3 }
            click(brands, R.id.btnSearch)
            brands.findViewById<EditText>(R.id.searchBar)!!.setText("So")
            assertEquals(1, list.adapter!!.itemCount)
            clickRow(list, 0)

            val check = next() as CheckConfigDeviceActivity
            // Two entries match the two sony sets, so saying "No" on the first leaves exactly one
            // more set to try.
            waitFor { check.remotes.size == 2 }
            click(check, R.id.btnOn) // the TV is on: Vol+ is offered
            assertEquals("VOl+", check.findViewById<TextView>(R.id.lbPower)!!.text)
            // The sequence is Vol+ on set 0, then Off for the next set, then Vol+ on set 1. That
            // makes sent equal the volume_up of each sony set in order.
            clickAll(check, R.id.btnVol, R.id.btnOff, R.id.btnVol) // Vol+; "No": the next set; Vol+
            val sony = codeSets("tv", "sony")
            assertEquals(sony.map { emitted(it["volume_up"]!!) }, sent)
            // "Yes" confirms set 1, which is why the saved row must hold sony[1]'s volume_up.
            click(check, R.id.btnOn) // "Yes"

            val add = next() as AddDeviceToRoomActivity
            val rooms = add.findViewById<RecyclerView>(R.id.listView)!!
            // nanoTime keeps the custom room name from matching a room already in the list.
            val porch = "porch ${System.nanoTime()}"
            clickRow(rooms, rooms.adapter!!.itemCount - 1) // "Custom +"
            answerName(porch)
            // The row index comes from getListRoom, which assumes the adapter shows rooms in that
            // same order.
            clickRow(rooms, DataBaseManager.getListRoom().indexOfFirst { it.nameRoom == porch })
            click(add, R.id.btnChoose)
            // An empty name and "den tv", saved at the start for this check, are each refused with
            // a toast. The dialog stays up for the next answer.
            answerName("")
            assertEquals("This name is not empty!", ShadowToast.getTextOfLatestToast())
            answerName("den tv")
            assertEquals("This name already exists", ShadowToast.getTextOfLatestToast())
            answerName("sony bedroom")
            // Saving waits behind DialogWatchAdsFragment; clicking btnWatch lets it go on, and the
            // idle lets the row be written before it is read.
            val gate = add.supportFragmentManager.findFragmentByTag("DialogWatchAdsFragment") as DialogFragment
            gate.requireView().findViewById<View>(R.id.btnWatch)!!.performClick()
            idle(2)

            val saved = DataBaseManager.findRoom("all").single { it.deviceName == "sony bedroom" }
            assertEquals(listOf("tv", porch, sony[1]["volume_up"]), listOf(saved.deviceType, saved.nameRoom, saved.volume_up))
            assertEquals(listOf("den tv", "sony bedroom"), shown(main))
        } finally {
            server.stop()
        }
    }

    /**
     * mapOf keeps insertion order, so the buttons are clicked in that order. sent must then equal
     * samsung's code for each field name in the same order. A button that sends a wrong code, or
     * none, shifts the whole list.
     */
    @Test
    fun tvRemoteTransmitsTheSavedCodeOfEveryButton() {
        val main = remotesTab()
        save("kitchen", "tv", "den tv", samsung)
        val tv = open(main, "den tv") as TvRemoteActivity
        val buttons = mapOf(
            R.id.btnHome to "home", R.id.btnMenu to "menu", R.id.btnPower to "power", R.id.btnSource to "input",
            R.id.btnMute to "mute", R.id.btnVolumnUp to "volume_up", R.id.btnVolumnDown to "volume_down",
            R.id.btnChanelUp to "channel_up", R.id.btnChanelDown to "channel_down", R.id.btnReturn to "back",
            R.id.btnUp to "navigate_up", R.id.btnDown to "navigate_down", R.id.btnLeft to "navigate_left",
            R.id.btnRight to "navigate_right", R.id.btnOK to "enter", R.id.btnRed to "red", R.id.btnGreen to "green",
            R.id.btnYellow to "yellow", R.id.btnBlue to "blue", R.id.btn0 to "num_0", R.id.btn1 to "num_1",
            R.id.btn2 to "num_2", R.id.btn3 to "num_3", R.id.btn4 to "num_4", R.id.btn5 to "num_5", R.id.btn6 to "num_6",
            R.id.btn7 to "num_7", R.id.btn8 to "num_8", R.id.btn9 to "num_9"
        )
        buttons.keys.forEach { tv.findViewById<View>(it)!!.performClick() }
        assertEquals(buttons.values.map { emitted(samsung[it]!!) }, sent)
    }

    @Test
    fun acRemoteTransmitsItsCodesAndKeepsItsStatusForTheNextOpening() {
        val main = remotesTab()
        // setPower "off" makes the first power press send power_on and the second power_off. The
        // key is read back from the saved row, so its maps hold only daikin's codes.
        val key = save("bedroom", "ac", "bedroom ac", daikin + ("setPower" to "off")).getRemoteKey()
        val ac = open(main, "bedroom ac") as AcRemoteActivity
        clickAll(ac, R.id.btnPower, R.id.btnPower, R.id.btnMode, R.id.btnFan, R.id.btnSwing, R.id.btnTempUp, R.id.btnTempDown)
        // Mode, fan and swing each step once from index 0 to index 1. Temperature goes up, then
        // down from 26, sending temp_27 then temp_26, hence the "26℃" label.
        val codes = listOf(key.power_on, key.power_off, key.mode.valueAt(1), key.fan.valueAt(1), key.swing.valueAt(1), key.temp_27, key.temp_26)
        assertEquals(codes.map { emitted(it!!) }, sent)
        val labels = listOf(R.id.lbMode, R.id.lbFan, R.id.lbSwing, R.id.lbTemp).map { ac.findViewById<TextView>(it)!!.text.toString() }
        assertEquals("26\u2103", labels[3])
        // Back finishes the screen, and the labels matching on reopening show that the status was
        // stored on leaving.
        click(ac, R.id.btnBack)
        assertTrue(ac.isFinishing)

        val again = open(main, "bedroom ac") as AcRemoteActivity
        assertEquals(labels, listOf(R.id.lbMode, R.id.lbFan, R.id.lbSwing, R.id.lbTemp).map { again.findViewById<TextView>(it)!!.text.toString() })
        // Clearing sent isolates the reopened screen's press. power_on shows the power state was
        // kept as off after the two presses.
        sent.clear()
        click(again, R.id.btnPower)
        assertEquals(listOf(emitted(key.power_on!!)), sent)
    }

    /**
     * Fan and receiver rows open their own screens, and a tab-opened fan hides btnAdd. A fan
     * screen started with a brand and RemoteKey in its intent goes on to AddDeviceToRoomActivity
     * with that brand.
     */
    @Test
    fun fanAndReceiverScreensOpenForTheirSavedDevice() {
        val main = remotesTab()
        save("bedroom", "fan", "ceiling fan", emptyMap())
        save("bedroom", "receiver", "hall amp", emptyMap())
        val fan = open(main, "ceiling fan") as FanRemoteActivity
        assertEquals("ceiling fan", fan.findViewById<TextView>(R.id.lbTitle)!!.text)
        assertEquals(View.INVISIBLE, fan.findViewById<View>(R.id.btnAdd)!!.visibility)
        click(fan, R.id.btnBack)
        assertTrue(fan.isFinishing)
        assertTrue(open(main, "hall amp") is AcReciverActivity)

        val intent = Intent(main, FanRemoteActivity::class.java).putExtra("brand", Brand(7, "orient", "fan")).putExtra("remoteKey", RemoteKey())
        click(AppRun.start(intent), R.id.btnAdd)
        assertEquals("orient", ((next() as AddDeviceToRoomActivity).brand!!.name))
    }

    @Test
    fun remotesTabFiltersByRoomAndItsMenuPinsRenamesMovesAndDeletes() {
        val main = remotesTab()
        val id = save("kitchen", "tv", "kitchen tv", samsung).id
        save("bedroom", "ac", "bedroom ac", daikin)
        // The idle lets the tab reload after the saves. Chip 0 is "all": the kitchen chip narrows
        // the list to the kitchen device, and chip 0 brings both back in save order.
        idle()
        val chips = tab(main, R.id.listRoom)
        val names = (chips.adapter as RoomAdapter).room.map { it.nameRoom }
        assertEquals("all", names[0])
        clickRow(chips, names.indexOf("kitchen"))
        assertEquals(listOf("kitchen tv"), shown(main))
        clickRow(chips, 0)
        assertEquals(listOf("kitchen tv", "bedroom ac"), shown(main))

        menu(main, "kitchen tv", R.id.btnShortcut)
        val shortcuts = main.getSystemService(ShortcutManager::class.java)!!
        // The pinned shortcut takes the device row's id as its id.
        assertEquals(listOf(id), shortcuts.pinnedShortcuts.map { it.id })
        menu(main, "kitchen tv", R.id.btnRename)
        answerName("den tv")
        // Renaming also relabels the pinned shortcut with each word capitalized, so "den tv"
        // becomes "Den Tv".
        assertEquals("Den Tv", shortcuts.pinnedShortcuts.single().shortLabel)

        menu(main, "den tv", R.id.btnChangeroom)
        val change = next() as DialogChangeRoomActivity
        val rooms = change.findViewById<RecyclerView>(R.id.listView)!!
        clickRow(rooms, DataBaseManager.getListRoom().indexOfFirst { it.nameRoom == "bedroom" })
        click(change, R.id.btnChange)
        assertEquals("bedroom", DataBaseManager.findRoomByID(id)!!.nameRoom)

        // Delete asks first, and only the positive button removes the row by id and drops it from
        // the tab.
        menu(main, "den tv", R.id.btnDelete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertNull(DataBaseManager.findRoomByID(id))
        assertEquals(listOf("bedroom ac"), shown(main))
    }

    /**
     * The shortcut intent alone opens the TV remote with the stored codes, so power sends
     * samsung's power code. After the row is deleted, the same intent only shows a toast.
     */
    @Test
    fun pinnedShortcutOpensTheRemoteWithItsSavedCodesOrSaysItWasRemoved() {
        val main = remotesTab()
        val id = save("kitchen", "tv", "den tv", samsung).id
        menu(main, "den tv", R.id.btnShortcut)
        val intent = main.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.single { it.id == id }.intent!!
        click(AppRun.start(intent), R.id.btnPower)
        assertEquals(listOf(emitted(samsung["power"]!!)), sent)

        DataBaseManager.deleteRoom(id)
        AppRun.start(intent)
        assertEquals("This device has been removed from your room list", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutAnEmitterAcIsRefusedTvGoesToTheWifiSearchAndKeysAreNotSent() {
        // hasEmitter is static and read by every test, so finally restores it even when an
        // assertion fails.
        ShadowConsumerIrManager.hasEmitter = false
        try {
            val main = remotesTab()
            save("kitchen", "tv", "den tv", samsung)
            click(main, R.id.btnAddRemote)
            val choose = next() as ChooseDeviceActivity
            // Row 1 is refused with a toast, while row 0 starts SearchDeviceActivity.
            clickRow(choose.findViewById(R.id.listView)!!, 1)
            assertEquals("Sorry! Your device are not supported IR", ShadowToast.getTextOfLatestToast())
            clickRow(choose.findViewById(R.id.listView)!!, 0)
            // The intent is read directly instead of through next(), so the search screen is
            // checked but never started.
            val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(SearchDeviceActivity::class.java.name, started.component!!.className)

            // The saved TV still opens, but its power button only toasts, and sent stays empty.
            click(open(main, "den tv"), R.id.btnPower)
            assertEquals("This Device has no support IR", ShadowToast.getTextOfLatestToast())
            assertTrue(sent.isEmpty())
        } finally {
            ShadowConsumerIrManager.hasEmitter = true
        }
    }
}
