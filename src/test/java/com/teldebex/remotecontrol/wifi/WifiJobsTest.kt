/*
 * Runs whole Wi-Fi TV flows through the real screens. WifiTv.tvs describes the TVs, samsung()
 * starts an endpoint for a Samsung address, and calls() reads back what each address received. The
 * tests cover search listing and its time-out, Samsung pairing and saving to a room, every
 * TV-remote key, and the floating remote's volume keys. Work crosses threads, so waits go through
 * until(), which idles the main looper against a wall-clock limit.
 */
package com.teldebex.remotecontrol.wifi

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.teldebex.remotecontrol.AppRun
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.RemoteApplication
import com.teldebex.remotecontrol.connectTV.RCConnector
import com.teldebex.remotecontrol.connectTV.RCConnectorState
import com.teldebex.remotecontrol.main.dialog.RequestDialog
import com.teldebex.remotecontrol.main.remotes.remote.addRoom.AddDeviceToRoomActivity
import com.teldebex.remotecontrol.main.remotes.search_device.SearchDeviceViewModel
import com.teldebex.remotecontrol.main.settings.floating_remote.ChatHeadService
import com.teldebex.remotecontrol.main.settings.popup.DialogWatchAdsFragment
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.database.DataBaseManager
import com.teldebex.remotecontrol.model.remote.TvWifi
import com.teldebex.remotecontrol.wifi.WifiTv.app
import com.teldebex.remotecontrol.wifi.WifiTv.calls
import com.teldebex.remotecontrol.AppRun.idle
import com.teldebex.remotecontrol.wifi.WifiTv.openSaved
import com.teldebex.remotecontrol.wifi.WifiTv.openSearch
import com.teldebex.remotecontrol.wifi.WifiTv.rows
import com.teldebex.remotecontrol.wifi.WifiTv.samsung
import com.teldebex.remotecontrol.wifi.WifiTv.text
import com.teldebex.remotecontrol.wifi.WifiTv.tvs
import com.teldebex.remotecontrol.wifi.WifiTv.until
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TvSettings

@RunWith(RobolectricTestRunner::class)
class WifiJobsTest {
    /**
     * reset runs both before and after each test. A test that fails midway still leaves the
     * connector, started TVs and the system property cleared for the next test.
     */
    @Before
    @After
    fun reset() = WifiTv.reset()

    @Test
    fun searchListsTheTvsFoundOrSaysDeviceNotFoundAfterItsTimeOut() {
        // Entries are separated by ';' and each one is kind@address:name. Only the Samsung entry
        // also gets an endpoint, started by samsung().
        tvs("samsung@127.0.0.11:Hall TV;lg@127.0.0.12:Bedroom TV;androidtv@127.0.0.13:Kitchen TV")
        samsung("127.0.0.11")
        val search = openSearch()
        val list = search.requireViewById<RecyclerView>(R.id.listView)
        until("three TVs listed") { list.adapter!!.itemCount == 3 }
        assertEquals(View.VISIBLE, list.visibility)
        // The names are trimmed, and the LG row shows "webOS TV" after its name. A set is compared
        // because the row order is not fixed.
        assertEquals(setOf("Hall TV 127.0.0.11", "Bedroom TV webOS TV 127.0.0.12", "Kitchen TV 127.0.0.13"),
            rows(list).map { text(it, R.id.lbNameDevice).trim() + " " + text(it, R.id.lbIP) }.toSet())

        // With no TVs described, the not-found state must not show after 30 idle steps but must
        // show by 36. The animation stays visible until then.
        tvs("")
        val none = openSearch()
        val status = none.requireViewById<TextView>(R.id.lbStatus)
        idle(30)
        assertEquals(View.VISIBLE, none.requireViewById<View>(R.id.animationView).visibility)
        assertNotEquals("Device not found", status.text.toString())
        idle(6)
        assertEquals("Device not found", status.text.toString())
        assertEquals(View.VISIBLE, none.requireViewById<View>(R.id.imvNotFound).visibility)

        val failed = openSearch()
        // Calling onDiscoverWifiFailed on the view model's discoverer listener must show "Device
        // not found" at once, with no time-out wait.
        ViewModelProvider(failed)[SearchDeviceViewModel::class.java].discoverer.listener!!.onDiscoverWifiFailed()
        assertEquals("Device not found", failed.requireViewById<TextView>(R.id.lbStatus).text.toString())
    }

    @Test
    fun connectingASamsungAsksToAcceptOnTheTvKeepsItsTokenAndAddsItToARoom() {
        tvs("samsung@127.0.0.21:Porch TV")
        samsung("127.0.0.21")
        val search = openSearch()
        val list = search.requireViewById<RecyclerView>(R.id.listView)
        until("the TV listed") { list.adapter!!.itemCount == 1 }
        rows(list).single().performClick()
        // Tapping the Samsung row shows RequestDialog, and the next started activity becomes
        // AddDeviceToRoomActivity. peekNextStartedActivity leaves that intent queued, so follow()
        // can take it later.
        idle(0)
        assertTrue(search.supportFragmentManager.fragments.any { it is RequestDialog })
        until("AddDeviceToRoom") { shadowOf(app).peekNextStartedActivity()?.component?.className == AddDeviceToRoomActivity::class.java.name }
        // The first recorded call must be the channel open with the name parameter, before any key
        // message.
        assertEquals("open /api/v2/channels/samsung.remote.control?name=U21hcnQgRGV2aWNl", calls("127.0.0.21").first())
        assertTrue(AppPreference.tokenTizen!!.isNotEmpty())
        val tvWifi = shadowOf(app).peekNextStartedActivity().getSerializableExtra("tvWifi") as TvWifi
        assertEquals(listOf("samsung", "127.0.0.21"), listOf(tvWifi.serviceName, tvWifi.ip))

        // Saving goes room "kitchen", then Choose, then the positive button, then the watch-ads
        // dialog's Watch button. Only after that must the database hold the TV with the same idTV
        // as the intent's TvWifi.
        val add = AppRun.follow(search) as AddDeviceToRoomActivity
        add.selectRoom("kitchen")
        add.requireViewById<View>(R.id.btnChoose).performClick()
        add.alertDialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(1)
        add.supportFragmentManager.fragments.filterIsInstance<DialogWatchAdsFragment>().single().requireView().requireViewById<View>(R.id.btnWatch).performClick()
        idle(2)
        val saved = DataBaseManager.findRoom("kitchen").single { it.deviceName == "Porch TV" }
        assertEquals(listOf("samsung", "127.0.0.21", tvWifi.idTV), listOf(saved.serviceName, saved.ip, saved.idTV))
    }

    @Test
    fun tvRemoteFindsTheSavedSamsungAtItsNewAddressAndEveryButtonSendsItsKey() {
        tvs("samsung@127.0.0.31:Den TV")
        samsung("127.0.0.31")
        // The TV is saved under an address that does not answer, with the id "uuid:" plus the
        // described Samsung id. The app is expected to find the TV by id and rewrite the stored
        // address to the one it answered on.
        val (row, remote) = openSaved("Den TV j6", "samsung", "127.0.0.39", "uuid:" + TvSettings.tvs("samsung").single().id)
        until("connected") { RCConnector.state == RCConnectorState.CONNECTED }
        assertEquals("127.0.0.31", DataBaseManager.findRoomByID(row.id)!!.ip)
        idle(1)
        // KEYS is clicked in order. Calls starting with '{' are key messages and the rest are
        // channel opens. The whole list is compared, so the keys must arrive in click order.
        KEYS.forEach { (id, _) -> remote.requireViewById<View>(id).performClick() }
        val keys = KEYS.map { it.second }
        // The wait is for the count of key messages only, since they arrive on the TV's thread.
        until("every key at the TV") { calls("127.0.0.31").count { it.startsWith("{") } == keys.size }
        assertEquals(keys.map { """{"method":"ms.remote.control","params":{"Cmd":"Click","DataOfCmd":"$it","Option":"false","TypeOfRemote":"SendRemoteKey"}}""" },
            calls("127.0.0.31").filter { it.startsWith("{") })
    }

    @Test
    fun floatingRemoteVolumeKeysReachTheConnectedTv() {
        tvs("samsung@127.0.0.41:Office TV;androidtv@127.0.0.42:Lounge TV")
        samsung("127.0.0.41")
        // An empty idTV is given for the Samsung here, while the Android TV below is saved with
        // its name as idTV.
        openSaved("Office TV j6", "samsung", "127.0.0.41", "")
        until("Samsung connected") { RCConnector.state == RCConnectorState.CONNECTED }
        floatingKey(RemoteApplication.VOL_UP)
        floatingKey(RemoteApplication.VOL_DOWN)
        until("Samsung got both") { calls("127.0.0.41").count { it.startsWith("{") } == 2 }
        assertEquals(listOf("KEY_VOLUP", "KEY_VOLDOWN"), calls("127.0.0.41").filter { it.startsWith("{") }.map { it.substringAfter("DataOfCmd\":\"").substringBefore('"') })

        openSaved("Lounge TV j6", "androidtv", "127.0.0.42", "Lounge TV")
        // The state alone could still be CONNECTED from the Samsung, so the wait also requires the
        // connected device to be the Android TV.
        until("Android TV connected") { RCConnector.state == RCConnectorState.CONNECTED && RCConnector.device?.isAndroidTv == true }
        floatingKey(RemoteApplication.VOL_UP)
        floatingKey(RemoteApplication.VOL_DOWN)
        // 24 and 25 are Android's KEYCODE_VOLUME_UP and KEYCODE_VOLUME_DOWN, each sent as a down
        // then an up.
        assertEquals(listOf("key 24 down", "key 24 up", "key 25 down", "key 25 up"), calls("127.0.0.42"))
    }

    private fun floatingKey(action: String) {
        // Each call builds a new ChatHeadService with the action on its intent, then runs onCreate
        // and onStartCommand with flags 0 and startId 1.
        Robolectric.buildService(ChatHeadService::class.java, Intent(app, ChatHeadService::class.java).setAction(action)).create().startCommand(0, 1)
    }

    companion object {
        /**
         * Pairs each remote button with the Samsung key name it must send. The blue button maps to
         * KEY_CYAN, and the list order is the expected message order.
         */
        val KEYS = listOf(
            R.id.btnHome to "KEY_HOME", R.id.btnMenu to "KEY_MENU", R.id.btnPower to "KEY_POWER", R.id.btnSource to "KEY_SOURCE",
            R.id.btnMute to "KEY_MUTE", R.id.btnVolumnUp to "KEY_VOLUP", R.id.btnVolumnDown to "KEY_VOLDOWN", R.id.btnChanelUp to "KEY_CHUP",
            R.id.btnChanelDown to "KEY_CHDOWN", R.id.btnReturn to "KEY_RETURN", R.id.btnUp to "KEY_UP", R.id.btnDown to "KEY_DOWN",
            R.id.btnLeft to "KEY_LEFT", R.id.btnRight to "KEY_RIGHT", R.id.btnOK to "KEY_ENTER", R.id.btn0 to "KEY_0", R.id.btn1 to "KEY_1",
            R.id.btn2 to "KEY_2", R.id.btn3 to "KEY_3", R.id.btn4 to "KEY_4", R.id.btn5 to "KEY_5", R.id.btn6 to "KEY_6", R.id.btn7 to "KEY_7",
            R.id.btn8 to "KEY_8", R.id.btn9 to "KEY_9", R.id.btnRed to "KEY_RED", R.id.btnGreen to "KEY_GREEN", R.id.btnYellow to "KEY_YELLOW",
            R.id.btnBlue to "KEY_CYAN"
        )
    }
}
