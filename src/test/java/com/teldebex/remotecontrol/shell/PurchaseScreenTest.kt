/*
 * Checks the purchase screen. The tests cover which plan mark shows as plans are picked, a refused
 * purchase that leaves the app unpaid, and the two legal links. They also check where closing
 * leads depending on the actionFinish extra, and that loading results arriving after the screen
 * stopped add no dialog.
 */
package com.teldebex.remotecontrol.shell

import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import com.teldebex.remotecontrol.AppRun
import com.teldebex.remotecontrol.MainActivity
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.main.dialog.LoadingDialog
import com.teldebex.remotecontrol.main.iap.IAPActivity
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.AppRun.click
import com.teldebex.remotecontrol.shell.Shell.started
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PurchaseScreenTest {
    /**
     * A plan counts as marked when its image was created from iap_ic_selected. The result lists
     * marked plans in week, month, one order.
     */
    private fun marked(iap: IAPActivity) = listOf(R.id.imvSelectWeek, R.id.imvSelectMonth, R.id.imvSelectOne)
        .filter { shadowOf(iap.findViewById<ImageView>(it)!!.drawable).createdFromResId == R.drawable.iap_ic_selected }

    @Test
    fun purchaseScreenFromSettingsMarksTheChoiceAndStaysUnpaidWhenBillingRefuses() {
        val main = Shell.main()
        Shell.settings(main)
        click(main, R.id.bannerView)
        val opened = started()!!
        assertEquals("dismiss", opened.getStringExtra("actionFinish"))
        val iap = AppRun.start(opened) as IAPActivity
        AppRun.idle()
        // Week is marked when the screen opens. Each plan button moves the single mark to itself.
        assertEquals(listOf(R.id.imvSelectWeek), marked(iap))
        click(iap, R.id.btnMonth)
        assertEquals(listOf(R.id.imvSelectMonth), marked(iap))
        click(iap, R.id.btnOne)
        assertEquals(listOf(R.id.imvSelectOne), marked(iap))

        // Billing refuses here, so continue shows the failure toast, leaves isPurchased false and
        // keeps the screen open.
        click(iap, R.id.btnContinue)
        assertEquals("Purchase failed, please try again", ShadowToast.getTextOfLatestToast())
        assertFalse(AppPreference.isPurchased)
        assertFalse(iap.isFinishing)

        click(iap, R.id.btnPrivacy)
        assertEquals(Uri.parse("http://app-legal.example/privacy.html"), started()!!.data)
        click(iap, R.id.btnTerms)
        assertEquals(Uri.parse("http://app-legal.example/terms-of-use.html"), started()!!.data)

        // When opened with actionFinish "dismiss", closing only finishes and starts nothing.
        click(iap, R.id.btnClose)
        assertTrue(iap.isFinishing)
        assertNull(started())
    }

    @Test
    fun closingThePurchaseScreenOpenedWithoutActionGoesToMain() {
        val iap = AppRun.start(Intent(RuntimeEnvironment.getApplication(), IAPActivity::class.java)) as IAPActivity
        click(iap, R.id.btnClose)
        // Without the extra, closing starts MainActivity as the screen finishes.
        assertEquals(MainActivity::class.java.name, started()!!.component!!.className)
        assertTrue(iap.isFinishing)
    }

    @Test
    fun loadingResultsArrivingAfterThePurchaseScreenStoppedAreNotShown() {
        // The screen is set up, then paused and stopped. Both its own loading dialog and a new one
        // are then told to show a result, and neither may end up added to the fragment manager.
        val screen = Robolectric.buildActivity(IAPActivity::class.java).setup().pause().stop()
        screen.get().loadingDialog!!.showSuccess(screen.get().supportFragmentManager)
        LoadingDialog().showError(screen.get().supportFragmentManager)
        AppRun.idle()
        assertTrue(screen.get().supportFragmentManager.fragments.none { it is LoadingDialog })
    }
}
