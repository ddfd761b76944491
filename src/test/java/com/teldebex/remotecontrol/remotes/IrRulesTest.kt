/*
 * Checks the rules under the IR screens one at a time, without the full flows. It covers IRCommand
 * parsing, sendIRWithFrequency with both code forms, and how RemoteKey fills its ac maps. It also
 * covers how AcRemoteActivity restores and saves its status string, DataBaseManager's device
 * queries, and how the brand and code view models report a failed load. Screens are started
 * straight from intents with brand and remoteKey extras, as the add flow passes them.
 */
package com.teldebex.remotecontrol.remotes

import standin.ShadowConsumerIrManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldebex.remotecontrol.AppRun
import com.teldebex.remotecontrol.main.remotes.choose_brand.ChooseBrandActivity
import com.teldebex.remotecontrol.main.remotes.choose_brand.ChooseBrandViewModel
import com.teldebex.remotecontrol.main.remotes.choose_brand.checkConfig.CheckConfigDeviceActivity
import com.teldebex.remotecontrol.main.remotes.choose_brand.checkConfig.CheckConfigDeviceViewModel
import com.teldebex.remotecontrol.main.remotes.remote.IRCommand
import com.teldebex.remotecontrol.main.remotes.remote.acRemote.AcRemoteActivity
import com.teldebex.remotecontrol.main.remotes.remote.fanRemote.FanRemoteActivity
import com.teldebex.remotecontrol.manager.database.DataBaseManager
import com.teldebex.remotecontrol.model.remote.Brand
import com.teldebex.remotecontrol.model.remote.RemoteKey
import com.teldebex.remotecontrol.network.BaseResponse
import com.teldebex.remotecontrol.network.FTRepository
import com.teldebex.remotecontrol.network.RCApi
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.remotes.Ir.click
import com.teldebex.remotecontrol.remotes.Ir.codeSets
import com.teldebex.remotecontrol.remotes.Ir.emitted
import com.teldebex.remotecontrol.AppRun.idle
import com.teldebex.remotecontrol.remotes.Ir.save
import com.teldebex.remotecontrol.remotes.Ir.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import standin.IrCodeServer

@RunWith(RobolectricTestRunner::class)
class IrRulesTest {
    private val sent = ShadowConsumerIrManager.sent
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Twenty rounds of idling with 100 ms sleeps give about two seconds for loads that leave no
     * state to wait on.
     */
    private fun settle() = repeat(20) { idle(); Thread.sleep(100) }

    private fun acScreen(brand: String, key: RemoteKey) = AppRun.start(
        Intent(app, AcRemoteActivity::class.java).putExtra("brand", Brand(1, brand, "ac")).putExtra("remoteKey", key)
    ).also { idle() } as AcRemoteActivity

    private fun label(activity: AcRemoteActivity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun prontoHexBecomesCarrierHzAndWholePeriodMicroseconds() {
        // These expected values are reused for the same code in the sendIr test below.
        val command = IRCommand("0000 006D 0000 0002 0157 00AB 0015 0040")
        assertEquals(38028, command.frequency)
        assertEquals(listOf(8918, 4446, 546, 1664), command.pattern.toList())
    }

    @Test
    fun sendIrTakesBothCodeFormsAndSkipsAMissingCode() {
        sent.clear()
        val screen = AppRun.start(Intent(app, FanRemoteActivity::class.java)) as FanRemoteActivity
        // The comma form is carrier then pattern, and the space after a comma is accepted.
        screen.sendIRWithFrequency("38000,9000, 4500,560")
        screen.sendIRWithFrequency("0000 006D 0000 0002 0157 00AB 0015 0040")
        // A null or empty code sends nothing, so sent holds only the two pairs above.
        screen.sendIRWithFrequency(null)
        screen.sendIRWithFrequency("")
        assertEquals(listOf(38000 to listOf(9000, 4500, 560), 38028 to listOf(8918, 4446, 546, 1664)), sent)
    }

    @Test
    fun acMapsHoldOnlyTheCodesASetHasWithTemperaturesInRisingOrder() {
        // Only seven fields are set, so each map holds just those codes. Temperatures are set as
        // 20, 18, 19 but listed as 18, 19, 20, so the temp map is ordered by degree. Mode is
        // compared as a set, so its order is not checked.
        val key = RemoteKey().apply {
            heat = "h"; cool = "c"; fan_low = "l"; swing_1 = "s1"; temp_20 = "t20"; temp_18 = "t18"; temp_19 = "t19"
        }
        assertEquals(setOf("heat" to "h", "cool" to "c"), (0 until key.mode.size()).map { key.mode.keyAt(it) to key.mode.valueAt(it) }.toSet())
        assertEquals(listOf("low" to "l"), (0 until key.fan.size()).map { key.fan.keyAt(it) to key.fan.valueAt(it) })
        assertEquals(listOf("1" to "s1"), (0 until key.swing.size()).map { key.swing.keyAt(it) to key.swing.valueAt(it) })
        assertEquals(listOf("18" to "t18", "19" to "t19", "20" to "t20"), (0 until key.temp.size()).map { key.temp.keyAt(it) to key.temp.valueAt(it) })
        assertEquals(0, RemoteKey().mode.size())
    }

    @Test
    fun acStatusStringIsRestoredAndSavedBackOrStartsFiveBelowTheTop() {
        DataBaseManager.removeAll()
        sent.clear()
        // The saved status "2,3,0,4" gives fan index 2, swing index 3, mode index 0 and
        // temperature index 4, which shows 20℃ for this set.
        val key = save("kitchen", "ac", "hall ac", codeSets("ac", "daikin")[0] + ("saveTemp" to "2,3,0,4")).getRemoteKey()
        val ac = acScreen("hall ac", key)
        assertEquals("Fan: " + key.fan.keyAt(2).replaceFirstChar { it.uppercase() }, label(ac, R.id.lbFan))
        assertEquals("Swing: " + key.swing.keyAt(3).replaceFirstChar { it.uppercase() }, label(ac, R.id.lbSwing))
        assertEquals(key.mode.keyAt(0).replaceFirstChar { it.uppercase() }, label(ac, R.id.lbMode))
        assertEquals("20\u2103", label(ac, R.id.lbTemp))
        // One step up moves the last field from 4 to 5 and sends temp_21. Back then saves
        // "2,3,0,5".
        click(ac, R.id.btnTempUp)
        assertEquals(listOf(emitted(key.temp_21!!)), sent)
        click(ac, R.id.btnBack)
        assertEquals("2,3,0,5", DataBaseManager.findRoom("all").single().saveTemp)

        // With no saved status and nine temperatures from 18 to 26, the start index is 9 - 5 = 4,
        // which is 22℃.
        val partial = save("kitchen", "ac", "new ac", codeSets("ac", "panasonic")[1]).getRemoteKey() // 18..26
        assertEquals("22\u2103", label(acScreen("new ac", partial), R.id.lbTemp))
    }

    /**
     * findRoom("all") returns every row in save order, and a room name filters to that room. The
     * status and power updates are keyed by device name and touch only "c". Rename, move and
     * delete are keyed by row id.
     */
    @Test
    fun deviceQueriesFindUpdateAndDeleteOnlyTheirRow() {
        DataBaseManager.removeAll()
        val a = save("kitchen", "tv", "a", emptyMap())
        val b = save("bedroom", "ac", "b", emptyMap())
        val c = save("kitchen", "ac", "c", emptyMap())
        val names = { room: String -> DataBaseManager.findRoom(room).map { it.deviceName } }
        assertEquals(listOf("a", "b", "c"), names("all"))
        assertEquals(listOf("a", "c"), names("kitchen"))
        assertTrue(DataBaseManager.checkExitNameRoomItem("b"))
        assertFalse(DataBaseManager.checkExitNameRoomItem("d"))

        DataBaseManager.upDateStatusAC("c", "1,0,2,3")
        DataBaseManager.updatePower("c", "on")
        assertEquals(listOf(null, null, "1,0,2,3"), DataBaseManager.findRoom("all").map { it.saveTemp })
        assertEquals(listOf(null, null, "on"), DataBaseManager.findRoom("all").map { it.setPower })

        // renameRoom renames the device from c to d, and changeRoom moves a to bedroom. Once b is
        // deleted, bedroom holds only a and kitchen only d.
        DataBaseManager.renameRoom("d", c.id)
        DataBaseManager.changeRoom("bedroom", a.id)
        DataBaseManager.deleteRoom(b.id)
        assertNull(DataBaseManager.findRoomByID(b.id))
        assertEquals(listOf("a"), names("bedroom"))
        assertEquals(listOf("d"), names("kitchen"))
    }

    /**
     * Without a server, the tv brand load shows the internet toast. With the server, the fan brand
     * list and the unknown acme brand both come back empty with no toast and the progress bar
     * hidden.
     */
    @Test
    fun brandAndCodeLoadsTellNoInternetFromAnErrorAnswer() {
        val brands = { device: String ->
            AppRun.start(Intent(app, ChooseBrandActivity::class.java).putExtra("device", device)) as ChooseBrandActivity
        }
        // The reset makes getTextOfLatestToast reflect only the screens started after it.
        ShadowToast.reset()
        brands("tv")
        waitFor { ShadowToast.getTextOfLatestToast() == "Please check your internet connection !" }

        val server = IrCodeServer().start()
        try {
            ShadowToast.reset()
            val fan = brands("fan")
            val check = AppRun.start(
                Intent(app, CheckConfigDeviceActivity::class.java).putExtra("brand", Brand(9, "acme", "tv"))
            ) as CheckConfigDeviceActivity
            // The fan and acme loads change nothing that waitFor could watch, so a fixed settle is
            // used.
            settle()
            assertEquals(0, fan.findViewById<RecyclerView>(R.id.listBrand)!!.adapter!!.itemCount)
            assertEquals(View.INVISIBLE, fan.findViewById<View>(R.id.progressBar)!!.visibility)
            assertTrue(check.remotes.isEmpty())
            assertNull(ShadowToast.getTextOfLatestToast())
        } finally {
            server.stop()
        }

        // A failure whose exception has no message is an error answer too
        val failing = object : RCApi {
            override suspend fun getBrand(device: String): BaseResponse<ArrayList<Brand>> = throw IllegalStateException()
            override suspend fun getControl(device: String, brand: String): BaseResponse<ArrayList<RemoteKey>> = throw IllegalStateException()
        }
        // observeForever needs no lifecycle owner. answers reaches two entries only after both
        // view models have posted.
        val answers = mutableListOf<Any?>()
        ChooseBrandViewModel(FTRepository(failing)).apply { brand.observeForever { answers.add(it) } }.getData {}
        CheckConfigDeviceViewModel(FTRepository(failing)).apply { key!!.observeForever { answers.add(it) } }.getData("TV", "SONY") {}
        waitFor { answers.size == 2 }
        assertEquals(listOf(null, null), answers)
    }
}
