package com.teldebex.remotecontrol.remotes

import com.teldebex.remotecontrol.AppRun.idle
import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.teldebex.remotecontrol.AppRun
import com.google.gson.JsonParser
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.main.remotes.remote.IRCommand
import com.teldebex.remotecontrol.manager.database.DataBaseManager
import com.teldebex.remotecontrol.manager.database.modelsDB.RoomDB
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Steps the IR remote tests share: idling, following started screens, clicking rows and answering the name popup. */
object Ir {

    /** Idles until [done] holds (the app's network calls run on a background thread). */
    fun waitFor(done: () -> Boolean) {
        // Up to 100 rounds of at least 50 ms each. The final assertion gives one last check.
        repeat(100) {
            if (done()) return
            idle()
            Thread.sleep(50)
        }
        assertTrue("timed out", done())
    }

    /** The activity the app started last, started as Android would; null when none. */
    fun next(): Activity? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { AppRun.start(it) }
        ?.also { idle() }

    fun clickRow(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        idle()
        // The idle after scrolling lets the list bind the holder. The !! fails when the position
        // is still unbound.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        idle()
    }

    /** The code sets the IR code server stand-in holds for [device] and [brand], as field name to code. */
    fun codeSets(device: String, brand: String): List<Map<String, String>> =
        JsonParser.parseString(File("stubs/standin/ir-codes.json").readText()).asJsonObject[device].asJsonArray
            .first { it.asJsonObject["name"].asString == brand }.asJsonObject["codes"].asJsonArray
            .map { set -> set.asJsonObject.entrySet().associate { it.key to it.value.asString } }

    /** Saves a device as AddDeviceToRoom does, with [codes] in its RoomDB fields. */
    fun save(room: String, type: String, name: String, codes: Map<String, String>): RoomDB =
        RoomDB(nameRoom = room, deviceType = type, deviceName = name, brand_id = 1).apply {
            // Keys must be RoomDB field names. An unknown key throws NoSuchFieldException.
            codes.forEach { (field, code) -> RoomDB::class.java.getDeclaredField(field).apply { isAccessible = true }.set(this, code) }
            DataBaseManager.addRoom(this)
        }

    /** What the emitter should get for [code]: the carrier and pattern in either code form. */
    fun emitted(code: String): Pair<Int, List<Int>> =
        if (',' in code) code.split(',').map { it.toInt() }.let { it[0] to it.drop(1) }
        else IRCommand(code).let { it.frequency to it.pattern.toList() }

    fun answerName(name: String) {
        // The latest dialog must be an AlertDialog with editTextName. Its positive button submits
        // the name.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextInputLayout>(R.id.editTextName)!!.editText!!.setText(name)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }
}
