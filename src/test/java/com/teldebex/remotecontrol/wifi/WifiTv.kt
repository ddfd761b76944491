/*
 * Shared fixture for the Wi-Fi tests. tvs() describes the TVs through the tv.standins system
 * property and grants BLUETOOTH_SCAN and RECORD_AUDIO. samsung() starts a SamsungTv for one
 * described address, and calls() reads what TvSettings recorded for an address. until() waits
 * across threads, openSearch and openSaved walk the screens, and reset() stops started TVs and
 * clears the connector and the property.
 */
package com.teldebex.remotecontrol.wifi

import com.teldebex.remotecontrol.AppRun.idle
import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.recyclerview.widget.RecyclerView
import com.teldebex.remotecontrol.AppRun
import com.teldebex.remotecontrol.MainActivity
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.connectTV.RCConnector
import com.teldebex.remotecontrol.connectTV.RCConnectorState
import com.teldebex.remotecontrol.main.remotes.DeviceAdapter
import com.teldebex.remotecontrol.main.remotes.choose_connect.ChooseConnectActivity
import com.teldebex.remotecontrol.main.remotes.search_device.SearchDeviceActivity
import com.teldebex.remotecontrol.manager.RCManager
import com.teldebex.remotecontrol.manager.database.DataBaseManager
import com.teldebex.remotecontrol.manager.database.modelsDB.RoomDB
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.SamsungTv
import standin.TvSettings
import java.time.Duration

/** What the Wi-Fi TV tests share: the stand-in TVs, waiting on real threads, and the screens a user goes through. */
object WifiTv {
    /**
     * Every SamsungTv that samsung() starts is kept here, so reset() can stop it.
     */
    private val started = mutableListOf<SamsungTv>()
    /**
     * This is a getter, so each use reads the current test's application.
     */
    val app get() = RuntimeEnvironment.getApplication()

    fun tvs(setting: String) {
        System.setProperty("tv.standins", setting)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.RECORD_AUDIO)
    }

    /**
     * single throws if the address is not among the samsung entries, or if it appears twice.
     */
    fun samsung(ip: String) = SamsungTv(TvSettings.tvs("samsung").single { it.ip == ip }).start().also { started.add(it) }

    /**
     * Calls are recorded as "address message". The trailing space in the prefix keeps ".1" from
     * matching ".11". toList takes a snapshot before filtering.
     */
    fun calls(ip: String) = TvSettings.calls.toList().filter { it.startsWith("$ip ") }.map { it.removePrefix("$ip ") }

    /**
     * The endpoints are stopped before the connector quits. The connector's listener, state and
     * cast flags, RCManager.isTypeCast and the property are then reset to their defaults.
     */
    fun reset() {
        started.forEach { it.stop() }
        started.clear()
        RCConnector.quit()
        RCConnector.listener = null
        RCConnector.state = RCConnectorState.NONE
        RCConnector.isCast = false
        RCConnector.isCastYoutube = false
        RCManager.isTypeCast = ""
        System.clearProperty("tv.standins")
    }

    /** Idles the main looper in short steps while the stand-ins answer on their threads, until [done] (at most [seconds]). */
    fun until(what: String, seconds: Int = 20, done: () -> Boolean) {
        // done() is checked first, so a condition already met returns at once. Each round advances
        // the main looper by 100 ms and sleeps 20 ms of real time so other threads progress. Past
        // the deadline, the assert fails naming what.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            assertTrue("waited for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }


    /** Remotes → + → TV → Wi-Fi: the choose-connect screen's Wi-Fi button opens the search. */
    fun openSearch(): SearchDeviceActivity {
        // ChooseConnectActivity is started directly, and the Wi-Fi button's click is followed to
        // the search.
        val choose = AppRun.start(Intent(app, ChooseConnectActivity::class.java))
        idle(1)
        choose.requireViewById<View>(R.id.btnWifi).performClick()
        return AppRun.follow(choose) as SearchDeviceActivity
    }

    /**
     * Only attached children are returned, so rows that are not laid out are missing.
     */
    fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    fun text(view: View, id: Int) = view.requireViewById<TextView>(id).text.toString()

    /** Saves a Wi-Fi TV as AddDeviceToRoom does and opens it from the Remotes tab. */
    fun openSaved(name: String, serviceName: String, ip: String, idTV: String): Pair<RoomDB, android.app.Activity> {
        val row = RoomDB(nameRoom = "living room", ip = ip, idTV = idTV, serviceName = serviceName, deviceType = "tv", deviceName = name, fragment = name)
        DataBaseManager.addRoom(row)
        val main = AppRun.launch() as MainActivity
        main.requireViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.tab_remotes
        idle(1)
        val list = main.requireViewById<RecyclerView>(R.id.listDevice)
        // The list scrolls to the saved row's adapter index so its view is attached. The row is
        // then matched on txtNameTV, ignoring case.
        list.scrollToPosition((list.adapter as DeviceAdapter).room.indexOfFirst { it.id == row.id })
        idle(1)
        rows(list).single { text(it, R.id.txtNameTV).equals(name, ignoreCase = true) }.requireViewById<View>(R.id.roomItem).performClick()
        // The saved row is returned so tests can re-read it by id, together with the activity that
        // the tap opened.
        return row to AppRun.follow(main)
    }
}
