/*
 * Covers the floating remote. The tests turn it on from settings, go through the overlay
 * permission request, and check that ChatHeadService starts when the app exits. They also check
 * the chat head's tap, drag and drop behaviour, and the notification buttons. The service is built
 * directly with Robolectric, and the views it adds to its WindowManager are read back through the
 * shadow in the order they were added. Touches are fed in as MotionEvents, each followed by idle.
 */
package com.teldebex.remotecontrol.shell

import com.teldebex.remotecontrol.AppRun
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.google.android.tv.support.remote.discovery.DeviceInfo
import com.teldebex.remotecontrol.MainActivity
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.RemoteApplication
import com.teldebex.remotecontrol.connectTV.DeviceModel
import com.teldebex.remotecontrol.connectTV.RCConnector
import com.teldebex.remotecontrol.main.settings.floating_remote.ChatHeadService
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.AppRun.click
import com.teldebex.remotecontrol.AppRun.idle
import com.teldebex.remotecontrol.shell.Shell.row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import standin.TvSettings

@RunWith(RobolectricTestRunner::class)
class FloatingRemoteTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun service(): ChatHeadService = Robolectric.buildService(ChatHeadService::class.java).create().get()

    private fun windows(service: ChatHeadService): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE) as WindowManager).views

    @Test
    fun floatingRemoteAsksForTheOverlayAndStartsWhenTheAppExits() {
        val main = Shell.main()
        // The switch in settings row 1 needs the overlay permission, so it first asks for it with
        // the app's package URI.
        click(row(Shell.settings(main), 1).findViewById<CompoundButton>(R.id.swView)!!)
        val ask = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.action)
        assertEquals(Uri.parse("package:com.teldebex.remotecontrol"), ask.intent.data)
        ShadowSettings.setCanDrawOverlays(true)
        // The result code is CANCELED, yet the remote is activated because the permission was
        // granted beforehand. The screen goes by the permission, not by the result code.
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals("Floating remote activated", ShadowToast.getTextOfLatestToast())

        main.onBackPressed()
        // Exiting through the exit dialog starts ChatHeadService and finishes MainActivity.
        click((ShadowDialog.getLatestDialog() as AlertDialog).findViewById(R.id.btnExit)!!)
        assertEquals(ChatHeadService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertTrue(main.isFinishing)

        // Creating the service adds a head with its collapsed icon and posts exactly one
        // notification on the app's channel.
        val head = windows(service()).last()
        assertNotNull(head.findViewById<View>(R.id.collapsed_iv))
        val nm = app.getSystemService(NotificationManager::class.java)
        assertEquals(RemoteApplication.CHANNEL_ID, shadowOf(nm).allNotifications.single().channelId)
    }

    @Test
    fun exitWithoutTheOverlayWaitsForItThenStartsTheFloatingRemote() {
        val main = Shell.main()
        // With the preference already on but no overlay permission, exit asks for the permission
        // and does not finish. It starts the service and finishes only once the permission
        // arrives.
        AppPreference.floating_remote = true
        main.onBackPressed()
        click((ShadowDialog.getLatestDialog() as AlertDialog).findViewById(R.id.btnExit)!!)
        val ask = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.action)
        assertFalse(main.isFinishing)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_CANCELED, null)
        assertEquals(ChatHeadService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun headExpandsOnTapOpensTheAppAndIsRemovedWhenDroppedOnTheTarget() {
        fun touch(head: View, action: Int, x: Float, y: Float) {
            val t = SystemClock.uptimeMillis()
            head.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
            idle()
        }
        val service = service()
        idle()
        val head = windows(service).last()
        val expanded = head.findViewById<View>(R.id.expanded_container)!!
        assertEquals(View.GONE, expanded.visibility)
        // Down at (10,10) and up at (12,11) moves only a few pixels, which counts as a tap and
        // shows the expanded panel.
        touch(head, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(head, MotionEvent.ACTION_UP, 12f, 11f)
        assertEquals(View.VISIBLE, expanded.visibility)
        // Opening the app from the panel starts MainActivity and stops the service.
        click(head.findViewById<View>(R.id.open_activity_button)!!)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(shadowOf(service).isStoppedBySelf)

        val other = service()
        idle()
        // The remove target is added just before the head, so the last two windows are the target
        // and then the head.
        val (target, head2) = windows(other).takeLast(2)
        touch(head2, MotionEvent.ACTION_DOWN, 10f, 10f)
        // The target is visible while the head is dragged. Releasing away from it hides it again
        // and leaves the service running.
        touch(head2, MotionEvent.ACTION_MOVE, 200f, 300f)
        assertEquals(View.VISIBLE, target.visibility)
        touch(head2, MotionEvent.ACTION_UP, 200f, 300f)
        assertEquals(listOf(View.GONE, false), listOf(target.visibility, shadowOf(other).isStoppedBySelf))
        touch(head2, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(head2, MotionEvent.ACTION_MOVE, 200f, 300f)
        val bin = target.findViewById<View>(R.id.remove_img)!!
        val at = IntArray(2).also { bin.getLocationOnScreen(it) }
        // The release point is the centre of the remove icon in screen coordinates. Dropping the
        // head there stops the service.
        touch(head2, MotionEvent.ACTION_UP, at[0] + bin.width / 2f, at[1] + bin.height / 2f)
        assertTrue(shadowOf(other).isStoppedBySelf)
    }

    @Test
    fun notificationSendsVolumeKeysToTheConnectedTvAndCancelStops() {
        // The property is cleared and the connector quit in finally, so later tests run without
        // this connected device.
        System.setProperty("tv.standins", "androidtv@127.0.0.9:Den TV")
        try {
            RCConnector.connect(app, DeviceModel().apply {
                ip = "127.0.0.9"
                deviceInfo = DeviceInfo("Den TV", Uri.parse("tvremote://127.0.0.9:6466"))
            })
            idle()
            val service = service()
            idle()
            val nm = app.getSystemService(NotificationManager::class.java)
            val notification = shadowOf(nm).allNotifications.single()
            val panel = FrameLayout(app)
            // apply inflates the notification's RemoteViews into real views, whose clicks fire
            // their intents.
            val views = notification.contentView.apply(app, panel)
            val before = TvSettings.calls.size
            for (button in listOf(R.id.btnNotificationVolUp, R.id.btnNotificationVolDown, R.id.btnNotificationCancel)) {
                views.findViewById<View>(button)!!.performClick()
                val intent = shadowOf(app).nextStartedService
                // Each click starts the service with an intent, which is passed to onStartCommand
                // here the way the system would deliver it.
                service.onStartCommand(intent, 0, 1)
                idle()
            }
            // 24 and 25 are Android's volume up and volume down key codes, each sent as a down
            // followed by an up. Cancel sends no key and stops the service. Calls recorded before
            // the clicks are dropped.
            assertEquals(listOf("127.0.0.9 key 24 down", "127.0.0.9 key 24 up", "127.0.0.9 key 25 down", "127.0.0.9 key 25 up"),
                TvSettings.calls.drop(before))
            assertTrue(shadowOf(service).isStoppedBySelf)
        } finally {
            RCConnector.quit()
            System.clearProperty("tv.standins")
        }
    }
}
