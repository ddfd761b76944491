/*
 * Checks the ad and purchase rules in several areas. It covers the watch-ads gate that follows
 * saving a device, and how AdsManager.showFull spaces full-screen ads by counting calls. It also
 * covers which units a parsed Ads object allows, small helpers for names, analytics events and
 * background work, and the in-app defaults that RcRemoteConfig loads. The call-count test puts the
 * shared AdmobObject and RcRemoteConfig fields back in finally. The config test sets every field
 * it checks beforehand.
 */
package com.teldebex.remotecontrol.shell

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.teldebex.remotecontrol.AppRun
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.ads.AdmobObject
import com.teldebex.remotecontrol.ads.AdsFullInterface
import com.teldebex.remotecontrol.ads.AdsManager
import com.teldebex.remotecontrol.ads.model.Ads
import com.teldebex.remotecontrol.ads.model.AdsItem
import com.teldebex.remotecontrol.ads.model.Tool
import com.teldebex.remotecontrol.cast.CastRig
import com.teldebex.remotecontrol.main.iap.IAPActivity
import com.teldebex.remotecontrol.main.remotes.remote.addRoom.AddDeviceToRoomActivity
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.manager.RcRemoteConfig
import com.teldebex.remotecontrol.manager.database.DataBaseManager
import com.teldebex.remotecontrol.model.remote.Brand
import com.teldebex.remotecontrol.model.remote.RemoteKey
import com.teldebex.remotecontrol.AppRun.click
import com.teldebex.remotecontrol.shell.Shell.row
import com.teldebex.remotecontrol.shell.Shell.started
import com.teldebex.remotecontrol.utils.Coroutines
import com.teldebex.remotecontrol.utils.lastComponent
import java.io.IOException
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdsRulesTest {
    @Test
    fun watchAdsGateOffersPurchaseAndGoesOnWithoutAnAd() {
        val name = "gate tv ${System.nanoTime()}"
        val intent = Intent(RuntimeEnvironment.getApplication(), AddDeviceToRoomActivity::class.java)
            .putExtra("brand", Brand(1, "Sony", "TV")).putExtra("remoteKey", RemoteKey())
        val add = AppRun.start(intent) as AddDeviceToRoomActivity
        AppRun.idle()
        // Choosing the first brand row and then btnChoose opens the name prompt. Saving the name
        // opens the watch-ads gate.
        click(row(add.findViewById<RecyclerView>(R.id.listView)!!, 0))
        click(add, R.id.btnChoose)
        val popup = ShadowDialog.getLatestDialog() as AlertDialog
        popup.findViewById<TextInputLayout>(R.id.editTextName)!!.editText!!.setText(name)
        // Clicks the positive button of the same name dialog each time, so the gate opens afresh
        // for each choice under test. Returns the gate's view, and throws if no gate fragment is
        // showing.
        fun done(): View {
            click(popup.getButton(AlertDialog.BUTTON_POSITIVE))
            return Shell.dialog(add, "DialogWatchAdsFragment")!!.requireView()
        }

        click(done().findViewById(R.id.btnPurchase)!!)
        val iap = started()!!
        // The purchase button must open IAPActivity with actionFinish set to "dismiss".
        assertEquals(listOf(IAPActivity::class.java.name, "dismiss"), listOf(iap.component!!.className, iap.getStringExtra("actionFinish")))

        click(done().findViewById(R.id.btnWatch)!!)
        // With no interstitial loaded, watching shows a toast, and the device is still saved in
        // the room named "all".
        assertTrue(ShadowToast.showedToast("No Ads to show!"))
        assertTrue(DataBaseManager.findRoom("all").any { it.deviceName == name })
    }

    @Test
    fun watchAdsGateWithoutItsWatchButtonOffersOnlyPurchaseAndLeavesWhenRecreated() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AddDeviceToRoomActivity::class.java)
            .putExtra("brand", Brand(1, "Sony", "TV")).putExtra("remoteKey", RemoteKey())
        val screen = Robolectric.buildActivity(AddDeviceToRoomActivity::class.java, intent).setup()
        // Hiding the watch button leaves purchase as the only choice on the gate.
        screen.get().showDialogWatchAds("Cast video", "Watch ads to cast video", isShowWatchAdsButton = false) {}
        AppRun.idle()
        val gate = Shell.dialog(screen.get(), "DialogWatchAdsFragment")!!.requireView()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.btnWatch, R.id.btnPurchase).map { gate.findViewById<View>(it)!!.visibility })

        // Once the activity is recreated, the gate is not restored.
        screen.recreate()
        AppRun.idle()
        assertNull(Shell.dialog(screen.get(), "DialogWatchAdsFragment"))
    }

    /**
     * An InterstitialAd whose show reports itself through onShow and then calls the dismiss
     * callback at once. This makes AdsManager's close path run inside the showFull call.
     */
    private class Interstitial(val onShow: () -> Unit) : InterstitialAd() {
        override var fullScreenContentCallback: FullScreenContentCallback? = null
        override val adUnitId = "test"
        override val responseInfo = ResponseInfo(null)
        override fun setOnPaidEventListener(listener: OnPaidEventListener?) {}
        override fun show(activity: Activity) {
            onShow()
            fullScreenContentCallback?.onAdDismissedFullScreenContent()
        }
    }

    @Test
    fun fullAdShowsOnTheStartCallThenEveryLoopCallsWhenAllowed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Sets the full unit's is_show flag, then calls showFull nine times under one counter name
        // and returns the call numbers at which the ad showed. The name differs for each rule set,
        // so counts from one set do not carry into the next. adsClosed must fire on every call,
        // whether the ad showed or not.
        fun shownCalls(start: Int, loop: Int, isShow: Int): List<Int> {
            RcRemoteConfig.ads = Ads(full = AdsItem("full", isShow))
            val name = "rule_${start}_${loop}_$isShow"
            return (1..9).filter { call ->
                var shown = false
                var closed = false
                AdmobObject.adsFull = Interstitial { shown = true }
                AdsManager().showFull(activity, "TEST", start, loop, name, object : AdsFullInterface {
                    override fun adsClosed() { closed = true }
                })
                assertTrue(closed)
                shown
            }
        }
        try {
            // With start 2 and loop 3, the first show is on call 2 and then every third call: 2,
            // 5, 8. A loop of 0 shows only at the start call, a start of 0 never shows, and
            // is_show 0 blocks every call.
            assertEquals(listOf(2, 5, 8), shownCalls(2, 3, 1))
            assertEquals(listOf(3), shownCalls(3, 0, 1))
            assertEquals(emptyList<Int>(), shownCalls(0, 3, 1))
            assertEquals(emptyList<Int>(), shownCalls(1, 1, 0))
        } finally {
            // Restored so that this ad and the changed rules do not reach other tests.
            AdmobObject.adsFull = null
            RcRemoteConfig.ads = Ads()
        }
    }

    @Test
    fun adsUnitsAreAllowedOnlyWhenTheirEntrySaysShow() {
        // A unit is allowed only when its entry is present with is_show 1. Full has 1 and open has
        // 0, while banner and reward are missing from the JSON, so both are refused.
        val ads = Gson().fromJson("""{"full":{"ads_id":"f","is_show":1},"open":{"ads_id":"o","is_show":0}}""", Ads::class.java)
        assertEquals(listOf(true, false, false), listOf(ads.allowShowFull(), ads.allowShowOpenApp(), ads.allowShowBanner()))
        assertFalse(ads.reward.allowShow())
    }

    @Test
    fun helpersKeepPlainNamesAndEventsAndBackgroundWorkEndsWithItsJob() {
        // lastComponent keeps the text after the last slash and drops any query, giving "clip.mp4"
        // and "README".
        assertEquals(listOf("clip.mp4", "README"), listOf("http://h/a/clip.mp4?x=1".lastComponent(), "/sdcard/README".lastComponent()))
        RCAnalytics.remotesOnClickedChooseBrandItem("tv", "Sony")
        // The event is checked through the analytics log under the FirebaseAnalytics tag, where
        // the first word of the latest line is the event name.
        assertEquals("remotes_choose_brand_item_clicked", ShadowLog.getLogsForTag("FirebaseAnalytics").last().msg.substringBefore(" "))

        var answer: String? = "none"
        // When the background block throws IOException, the main-thread callback still runs and
        // gets null. CastRig.await polls until the answer has left its "none" value.
        Coroutines.ioToMainThread<String>({ throw IOException("offline") }) { answer = it }
        CastRig.await("the failed work answers") { (answer != "none").takeIf { it } }
        assertNull(answer)
        var ran = false
        // The block sets ran only after a 300 ms delay. It is cancelled right after it starts, and
        // the 600 ms wait is long enough that an uncancelled block would have set ran.
        val job = Coroutines.ioToMainThread({ delay(300); ran = true; "late" }) {}
        AppRun.idle(0)
        job.cancel()
        Thread.sleep(600)
        assertFalse(ran)
    }

    @Test
    fun remoteConfigParsesTheInAppDefaultsIntoToolsAdsAndFlags() {
        // Preset to values unlike the defaults, so the assertions show that get replaced them.
        // isRemoteLoaded starts false to show that get sets it.
        RcRemoteConfig.tools = Tool(full_open_app_loop = 7, banner_mirror_screen = 0)
        RcRemoteConfig.ads = Ads()
        RcRemoteConfig.enable_iap = "x"
        RcRemoteConfig.isRemoteLoaded = false
        var answered = false
        RcRemoteConfig.get(RuntimeEnvironment.getApplication()) { answered = true }
        AppRun.idle()
        assertTrue(answered && RcRemoteConfig.isRemoteLoaded)
        // After get, the fields hold the in-app defaults: loop 0 and banner 1, full and open-app
        // ads allowed, enable_iap "1" and collapsible_admob "0".
        assertEquals(listOf(0, 1), listOf(RcRemoteConfig.tools.full_open_app_loop, RcRemoteConfig.tools.banner_mirror_screen))
        assertEquals("ca-app-pub-3940256099942544/1033173712", RcRemoteConfig.ads.full.ads_id)
        assertTrue(RcRemoteConfig.ads.allowShowFull() && RcRemoteConfig.ads.allowShowOpenApp())
        assertEquals(listOf("1", "0"), listOf(RcRemoteConfig.enable_iap, RcRemoteConfig.collapsible_admob))
    }
}
