/*
 * Checks rules that sit below the screens. These are which TV kinds a search keeps in each cast
 * mode, how the Samsung channel handles tokens, refusal and time-out, and Android TV PIN pairing.
 * They also cover cast-mode selection returning a result, each kind's key path from the TV remote,
 * and the Try Again dialog when a saved TV does not answer. reset clears connector flags and
 * endpoints around each test.
 */
package com.teldebex.remotecontrol.wifi

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.teldebex.remotecontrol.AppRun
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.connectTV.DeviceModel
import com.teldebex.remotecontrol.connectTV.RCConnector
import com.teldebex.remotecontrol.connectTV.RCConnectorInterface
import com.teldebex.remotecontrol.connectTV.RCConnectorState
import com.teldebex.remotecontrol.main.remotes.remote.addRoom.AddDeviceToRoomActivity
import com.teldebex.remotecontrol.main.remotes.remote.tvremote.TvRemoteActivity
import com.teldebex.remotecontrol.main.remotes.search_device.SearchDeviceActivity
import com.teldebex.remotecontrol.main.remotes.search_device.SearchDeviceViewModel
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCManager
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WifiRulesTest {
    @Before
    @After
    fun reset() = WifiTv.reset()

    @Test
    fun searchKeepsOnlyTheKindsEachModeCanUse() {
        tvs("samsung@127.0.0.51:Samsung Frame;lg@127.0.0.52:LG OLED;netcast@127.0.0.53:LG Netcast;roku@127.0.0.54:Roku Ultra;" +
            "androidtv@127.0.0.55:Sony Bravia;androidtv@127.0.0.56:Mi Box")
        samsung("127.0.0.51")
        // Runs SearchDeviceViewModel with no screen for 1.5 s of wall-clock time. until only idles
        // the looper meanwhile, and the names found are then returned.
        fun found(cast: Boolean, youtube: Boolean): Set<String> {
            RCConnector.isCast = cast
            RCConnector.isCastYoutube = youtube
            val model = SearchDeviceViewModel()
            model.setUpDiscover(app) {}
            model.startDiscovery(app)
            val end = System.currentTimeMillis() + 1500
            until("the search to settle") { System.currentTimeMillis() > end }
            model.stopDiscovery()
            return model.devices.value!!.map { it.friendlyName }.toSet()
        }
        // Without cast, Samsung, both LG kinds and Sony Bravia are expected. Cast alone drops
        // Samsung and Android TV and adds Roku. Cast with YouTube adds Samsung back. Mi Box is
        // expected in none of the three.
        assertEquals(setOf("Samsung Frame", "LG OLED", "LG Netcast", "Sony Bravia"), found(cast = false, youtube = false))
        assertEquals(setOf("LG OLED", "LG Netcast", "Roku Ultra"), found(cast = true, youtube = false))
        assertEquals(setOf("Samsung Frame", "LG OLED", "LG Netcast", "Roku Ultra"), found(cast = true, youtube = true))
    }

    @Test
    fun samsungChannelKeepsTheTokenAndTellsRefusalAndTimeOut() {
        tvs("samsung@127.0.0.61:Attic TV")
        val tv = samsung("127.0.0.61")
        val states = mutableListOf<RCConnectorState>()
        // The listener may run off the test thread, so every use of states holds its lock.
        RCConnector.listener = object : RCConnectorInterface {
            override fun onRCConnectorChangedState(state: RCConnectorState, pairingType: com.connectsdk.service.DeviceService.PairingType?) {
                synchronized(states) { states.add(state) }
            }
        }
        val model = DeviceModel().apply { ip = "127.0.0.61"; isSamSung = true }
        fun connect(answer: String): RCConnectorState {
            tv.answer = answer
            synchronized(states) { states.clear() }
            RCConnector.connect(app, model)
            // The wait is for a second state rather than the first. The last state is returned,
            // and the channel is closed before the next attempt.
            until("an answer on $answer") { synchronized(states) { states.size > 1 } }
            RCConnector.quitConnectSamSung()
            return synchronized(states) { states.last() }
        }
        // The order matters. With no token, accept connects and stores a token. With that token,
        // even "refuse" connects and the URL ends with it. After the token is cleared, refuse
        // gives DENY and timeout gives TIMEOUT.
        AppPreference.tokenTizen = null
        assertEquals(RCConnectorState.CONNECTED, connect("accept"))
        val token = AppPreference.tokenTizen!!
        assertEquals(RCConnectorState.CONNECTED, connect("refuse"))
        assertTrue(calls("127.0.0.61").last().endsWith("&token=$token"))
        AppPreference.tokenTizen = null
        assertEquals(RCConnectorState.DENY, connect("refuse"))
        assertEquals(RCConnectorState.TIMEOUT, connect("timeout"))
    }

    @Test
    fun androidTvPairsWithItsPinLgOnTheTvAndCastModeReturnsTheChosenTv() {
        // A fourth field after the name is the Android TV's PIN. The test types it in lower case,
        // so the PIN is expected to match regardless of case.
        tvs("androidtv@127.0.0.71:Study TV:7F3A;lg@127.0.0.72:Garage TV")
        val search = openSearch()
        val list = search.requireViewById<RecyclerView>(R.id.listView)
        until("both listed") { list.adapter!!.itemCount == 2 }
        rows(list).single { text(it, R.id.lbNameDevice).startsWith("Study TV") }.performClick()
        until("the PIN asked") { search.pairingCodeDialog?.isShowing == true }
        (shadowOf(search.pairingCodeDialog).view as EditText).setText("7f3a")
        search.pairingCodeDialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until("AddDeviceToRoom") { shadowOf(app).peekNextStartedActivity()?.component?.className == AddDeviceToRoomActivity::class.java.name }
        // nextStartedActivity removes the intent, so later peeks do not see this one.
        assertEquals("androidtv", (shadowOf(app).nextStartedActivity.getSerializableExtra("tvWifi") as TvWifi).serviceName)

        // In video cast mode only the LG is listed. Choosing it must finish the search with
        // RESULT_OK and leave RCConnector connected to it, instead of opening AddDeviceToRoom.
        RCConnector.isCast = true
        RCManager.isTypeCast = "video"
        val cast = AppRun.start(Intent(app, SearchDeviceActivity::class.java)) as SearchDeviceActivity
        val castList = cast.requireViewById<RecyclerView>(R.id.listView)
        until("the LG listed") { castList.adapter!!.itemCount == 1 }
        rows(castList).single().performClick()
        until("back to the cast screen") { cast.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(cast).resultCode)
        assertEquals("Garage TV", RCConnector.device!!.friendlyName)
        assertEquals(listOf(RCConnectorState.CONNECTED, true), listOf(RCConnector.state, RCConnector.device!!.connectableDevice!!.isConnected()))
    }

    @Test
    fun tvRemoteReachesAndroidTvAndLgTheirWayAndOffersTryAgainWhenTheTvIsGone() {
        tvs("androidtv@127.0.0.81:Loft TV:B2C4;lg@127.0.0.82:Patio TV;samsung@127.0.0.83:Shed TV")
        val (_, android) = openSaved("Loft TV j6", "androidtv", "127.0.0.81", "Loft TV")
        android as TvRemoteActivity
        until("the PIN asked") { android.pairingCodeDialog?.isShowing == true }
        (shadowOf(android.pairingCodeDialog).view as EditText).setText("B2C4")
        android.pairingCodeDialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until("connected") { RCConnector.state == RCConnectorState.CONNECTED }
        idle(1)
        android.requireViewById<View>(R.id.btnVolumnUp).performClick()
        // The Android TV gets the raw key event 24 as down then up. The LG gets named control
        // calls, including NUM_5 for button 5.
        assertEquals(listOf("key 24 down", "key 24 up"), calls("127.0.0.81"))

        val (_, lg) = openSaved("Patio TV j6", "webos", "127.0.0.82", "")
        // The check on friendlyName is needed because CONNECTED could still be left over from the
        // Android TV.
        until("connected") { RCConnector.state == RCConnectorState.CONNECTED && RCConnector.device?.friendlyName == "Patio TV" }
        idle(1)
        lg.requireViewById<View>(R.id.btnVolumnUp).performClick()
        lg.requireViewById<View>(R.id.btn5).performClick()
        assertEquals(listOf("VolumeControl.volumeUp", "KeyControl.sendKeyCode NUM_5"), calls("127.0.0.82"))

        // No samsung() endpoint is started for this address, so nothing answers. The Try Again
        // dialog must not show within 30 idle steps but must show within 40.
        val (_, gone) = openSaved("Shed TV j6", "samsung", "127.0.0.83", "")
        gone as BaseActivity
        idle(30)
        assertTrue(gone.alertDialog?.isShowing != true)
        idle(10)
        val alert = gone.alertDialog!!
        assertEquals("TRY AGAIN", alert.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        // The endpoint is started only now, so the retry click is what connects to this address.
        samsung("127.0.0.83")
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until("connected after trying again") { RCConnector.state == RCConnectorState.CONNECTED && RCConnector.device?.ip == "127.0.0.83" }
    }
}
