/*
 * Checks three start-up paths: a launch with an owned subscription, an unpaid launch with an
 * open-app ad setting, and MainActivity's tabs and back-press exit dialog. Global billing and
 * remote-config state is changed inside try blocks and restored in finally, so later tests start
 * from the defaults.
 */
package com.teldebex.remotecontrol.shell

import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import com.anjlab.android.iab.v3.BillingProcessor
import com.teldebex.remotecontrol.AppRun
import com.teldebex.remotecontrol.MainActivity
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.ads.model.Tool
import com.teldebex.remotecontrol.main.chromecast.ChromeCastFragment
import com.teldebex.remotecontrol.main.iap.IAPActivity
import com.teldebex.remotecontrol.main.remotes.RemotesFragment
import com.teldebex.remotecontrol.main.room.RoomFragment
import com.teldebex.remotecontrol.main.settings.SettingsFragment
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RcRemoteConfig
import com.teldebex.remotecontrol.AppRun.click
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    @Test
    fun startWithAnOwnedSubscriptionMarksThePurchaseAndOpensMain() {
        // The subscription id goes in the second list and the first list stays empty. The finally
        // block empties both again.
        BillingProcessor.setOwnedForTest(emptyList(), listOf("ow.remote.control.weekly"))
        try {
            val main = AppRun.launch()
            assertTrue(main is MainActivity)
            assertTrue(AppPreference.isPurchased)
        } finally {
            BillingProcessor.setOwnedForTest(emptyList(), emptyList())
        }
    }

    @Test
    fun unpaidStartWithAnOpenAppAdGoesOnToThePurchaseScreenWhenNoAdLoads() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher intent is started by hand rather than through AppRun.launch. This lets the
        // splash be idled once before RcRemoteConfig.tools is replaced. follow() then has to end
        // on IAPActivity with nothing bought.
        val splash = AppRun.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        AppRun.idle(0)
        RcRemoteConfig.tools = Tool(full_open_app_start = 1, full_open_app_loop = 1)
        try {
            assertTrue(AppRun.follow(splash) is IAPActivity)
            assertFalse(AppPreference.isPurchased)
        } finally {
            RcRemoteConfig.tools = Tool()
        }
    }

    @Test
    fun tabsSwitchPagesAndBackAsksBeforeExiting() {
        val main = Shell.main()
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)!!
        val pages = listOf(R.id.tab_remotes to RemotesFragment::class, R.id.tab_room to RoomFragment::class,
            R.id.tab_setiing to SettingsFragment::class, R.id.tab_chromecast to ChromeCastFragment::class)
        // The four tabs map to pager items 1, 2, 3 and 0, which is (i + 1) % 4: i = 0 gives 1 and
        // i = 3 gives 0. Exactly one resumed fragment must exist, and it must be that page's
        // class.
        pages.forEachIndexed { i, (tab, page) ->
            click(main, tab)
            assertEquals((i + 1) % 4, pager.currentItem)
            assertTrue(main.supportFragmentManager.fragments.single { it.isResumed }::class == page)
        }

        // The first back press shows the exit dialog. Cancel closes it and leaves the activity
        // running. The second back press and Exit must finish the activity.
        main.onBackPressed()
        val exit = ShadowDialog.getLatestDialog() as AlertDialog
        click(exit.findViewById(R.id.btnCancel)!!)
        assertFalse(exit.isShowing)
        assertFalse(main.isFinishing)

        main.onBackPressed()
        click((ShadowDialog.getLatestDialog() as AlertDialog).findViewById(R.id.btnExit)!!)
        assertTrue(main.isFinishing)
    }
}
