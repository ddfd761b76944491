/*
 * Drives the Settings tab and the rating prompt of a launched MainActivity through the Shell
 * helpers. The first test reads the nine row labels, then taps rows and checks the intent each tap
 * starts. The second test sets RCRating.isShowRate and AppPreference.numberOpenApp directly and
 * records on which openings the rate dialog appears.
 */
package com.teldebex.remotecontrol.shell

import com.teldebex.remotecontrol.AppRun
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCRating
import com.teldebex.remotecontrol.AppRun.click
import com.teldebex.remotecontrol.shell.Shell.row
import com.teldebex.remotecontrol.shell.Shell.started
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun settingsRowsRateShareAndOpenTheLegalPages() {
        val main = Shell.main()
        val list = Shell.settings(main)
        // Section headers sit at positions 0, 2 and 6 and keep their label in lbTitle, while the
        // other rows use txtTitle. row() lays the list out first, so all nine holders are bound.
        assertEquals(
            listOf("Utility", "Floating remote", "Customer Service", "Rating and review", "Share app", "Feedback",
                "Policy", "Term of use", "Privacy Policy"),
            (0 until 9).map { row(list, it).findViewById<TextView>(if (it in listOf(0, 2, 6)) R.id.lbTitle else R.id.txtTitle)!!.text.toString() }
        )

        click(row(list, 3))
        val rate = Shell.dialog(main, "DialogRateFragment")!!
        click(rate.requireView().findViewById(R.id.btnRate)!!)
        // started() removes the intent it returns from the queue, so each check uses up one. The
        // idle gives the rate click's queued work time to run before the queue is read.
        AppRun.idle(3)
        assertEquals(Intent.ACTION_VIEW, started()!!.action)

        click(row(list, 4))
        val chooser = started()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra(String) is deprecated from API 33 on. The share row starts a chooser
        // that wraps its ACTION_SEND intent under EXTRA_INTENT.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://play.google.com/store/apps/details?id="))

        // Only the data URI of each legal page's intent is checked.
        click(row(list, 7))
        assertEquals(Uri.parse("http://app.example/terms-of-use.html"), started()!!.data)
        click(row(list, 8))
        assertEquals(Uri.parse("http://app.example/privacy.html"), started()!!.data)
    }

    @Test
    fun rateDialogComesOnTheThirdSixthAndNinthOpening() {
        RCRating.isShowRate = false
        AppPreference.numberOpenApp = 3
        val main = Shell.main()
        assertNotNull(Shell.dialog(main, "DialogRateFragment"))

        // Each round starts alike: any earlier dialog is dismissed, isShowRate is false again, and
        // only the count changes. The result therefore depends on the count alone. Within 1..10
        // the dialog is expected at 3, 6 and 9.
        val shownAt = (1..10).filter { opening ->
            Shell.dialog(main, "DialogRateFragment")?.dismiss()
            AppRun.idle()
            RCRating.isShowRate = false
            AppPreference.numberOpenApp = opening
            RCRating.openApp(main)
            AppRun.idle()
            Shell.dialog(main, "DialogRateFragment") != null
        }
        assertEquals(listOf(3, 6, 9), shownAt)
    }
}
