/*
 * Runs a floating overlay remote through WindowManager. onCreate adds two windows, a draggable
 * head at the top-start corner and a hidden remove target at the bottom centre, and posts an
 * ongoing notification with volume and cancel buttons. The drag listener moves the head by editing
 * the shared headParams and shows the remove target while moving. On release it stops the service
 * if the head is dropped on the target, or expands the head on a tap. Notification buttons restart
 * this service with an action that onStartCommand turns into a volume key or a stop, and onDestroy
 * removes both windows and cancels the notification.
 */
package com.teldebex.remotecontrol.main.settings.floating_remote

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.gson.Gson
import com.teldebex.remotecontrol.MainActivity
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.RemoteApplication
import com.teldebex.remotecontrol.connectTV.RCConnector
import com.teldebex.remotecontrol.connectTV.tizen.TizenCommand
import com.teldebex.remotecontrol.connectTV.tizen.TizenKey
import com.teldebex.remotecontrol.connectTV.tizen.TizenParams
import com.teldebex.remotecontrol.databinding.FloatingWidgetLayoutBinding
import com.teldebex.remotecontrol.databinding.RemoteFloatingWidgetLayoutBinding
import com.teldebex.remotecontrol.manager.remoteTV.LgTvManager
import kotlin.math.abs

class ChatHeadService : Service() {

    private lateinit var windowManager: WindowManager
    private lateinit var head: FloatingWidgetLayoutBinding
    private lateinit var remove: RemoteFloatingWidgetLayoutBinding
    /**
     * Kept so DragListener can move the head by editing x and y and handing it back to
     * updateViewLayout.
     */
    private lateinit var headParams: WindowManager.LayoutParams

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        remove = RemoteFloatingWidgetLayoutBinding.inflate(LayoutInflater.from(this))
        // Hidden until a drag starts; the view stays added for the service's whole life and only
        // its visibility changes.
        remove.root.visibility = View.GONE
        windowManager.addView(remove.root, overlayParams(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))

        head = FloatingWidgetLayoutBinding.inflate(LayoutInflater.from(this))
        headParams = overlayParams(Gravity.TOP or Gravity.START)
        windowManager.addView(head.root, headParams)
        head.root.setOnTouchListener(DragListener())
        head.closeExpandedView.setOnClickListener { showExpanded(false) }
        head.openActivityButton.setOnClickListener {
            // A Service is not an Activity context, so starting an activity needs
            // FLAG_ACTIVITY_NEW_TASK; the overlay then stops itself.
            startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            stopSelf()
        }
        showNotification()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Actions come from the notification's PendingIntents, and a null intent or any other
        // action does nothing. START_NOT_STICKY keeps the system from recreating the service after
        // it is killed.
        when (intent?.action) {
            RemoteApplication.VOL_UP -> sendKey(KeyEvent.KEYCODE_VOLUME_UP, TizenKey.KEY_VOLUP)
            RemoteApplication.VOL_DOWN -> sendKey(KeyEvent.KEYCODE_VOLUME_DOWN, TizenKey.KEY_VOLDOWN)
            RemoteApplication.CANCEL -> stopSelf()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        windowManager.removeView(head.root)
        windowManager.removeView(remove.root)
        NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID)
    }

    private fun overlayParams(gravity: Int): WindowManager.LayoutParams {
        // TYPE_APPLICATION_OVERLAY is the overlay window type from Android O on; older versions
        // need TYPE_PHONE.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        // FLAG_NOT_FOCUSABLE leaves keys and input focus with the app underneath, and TRANSLUCENT
        // lets the layout's transparent parts show through.
        return WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        ).also { it.gravity = gravity }
    }

    private fun showExpanded(expanded: Boolean) {
        // Exactly one of the collapsed head and the expanded panel is visible at a time.
        head.collapseView.visibility = if (expanded) View.GONE else View.VISIBLE
        head.expandedContainer.visibility = if (expanded) View.VISIBLE else View.GONE
    }

    private fun isOnRemoveTarget(x: Float, y: Float): Boolean {
        // Tests a raw screen point against the remove image's on-screen bounds. With the image 120
        // px square at (500, 1800), the point (560, 1850) hits, while (620, 1850) misses because
        // Rect excludes its right edge.
        val location = IntArray(2)
        remove.removeImg.getLocationOnScreen(location)
        return Rect(location[0], location[1], location[0] + remove.removeImg.width, location[1] + remove.removeImg.height)
            .contains(x.toInt(), y.toInt())
    }

    // Moves the head with the finger; while it moves the remove target shows, and a drop on it ends the service
    private inner class DragListener : View.OnTouchListener {
        private var startX = 0
        private var startY = 0
        private var touchX = 0f
        private var touchY = 0f

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                // Records where the window and the finger were at the start of the gesture; MOVE
                // offsets are measured from these.
                MotionEvent.ACTION_DOWN -> {
                    startX = headParams.x
                    startY = headParams.y
                    touchX = event.rawX
                    touchY = event.rawY
                }

                MotionEvent.ACTION_MOVE -> {
                    // With start x 100 and touch x 300, a finger at 350 puts the head at 150;
                    // gravity TOP|START makes x and y offsets from that corner.
                    headParams.x = startX + (event.rawX - touchX).toInt()
                    headParams.y = startY + (event.rawY - touchY).toInt()
                    windowManager.updateViewLayout(head.root, headParams)
                    // Any MOVE, even finger jitter, reveals the remove target.
                    remove.root.visibility = View.VISIBLE
                }

                MotionEvent.ACTION_UP -> {
                    // A tap with no MOVE leaves the target hidden, so it can never count as a
                    // drop.
                    val dropped = remove.root.visibility == View.VISIBLE && isOnRemoveTarget(event.rawX, event.rawY)
                    remove.root.visibility = View.GONE
                    // When the head is not dropped, a total movement under 10 px on both axes
                    // counts as a tap and expands it; a drop stops the service, and onDestroy then
                    // cleans up.
                    if (dropped) stopSelf()
                    else if (abs(event.rawX - touchX) < 10 && abs(event.rawY - touchY) < 10) showExpanded(true)
                }
            }
            // Consuming every event keeps the rest of the gesture, MOVE and UP, coming to this
            // view.
            return true
        }
    }

    private fun showNotification() {
        (application as RemoteApplication).notification()
        val views = RemoteViews(packageName, R.layout.remote_notification)
        // The label is empty when no device is connected or the device has no name.
        views.setTextViewText(R.id.lbNotificationDevice, RCConnector.device?.friendlyName ?: "")
        views.setOnClickPendingIntent(R.id.btnNotificationVolUp, actionIntent(RemoteApplication.VOL_UP))
        views.setOnClickPendingIntent(R.id.btnNotificationVolDown, actionIntent(RemoteApplication.VOL_DOWN))
        views.setOnClickPendingIntent(R.id.btnNotificationCancel, actionIntent(RemoteApplication.CANCEL))
        val notification = NotificationCompat.Builder(this, RemoteApplication.CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_app_round)
            .setCustomContentView(views)
            .setOngoing(true)
            .build()
        NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, notification)
    }

    /**
     * Each button gets a PendingIntent that starts this service with its action, using the
     * action's hash as the request code. FLAG_IMMUTABLE keeps whoever sends it from changing the
     * intent.
     */
    private fun actionIntent(action: String): PendingIntent = PendingIntent.getService(
        this, action.hashCode(), Intent(this, ChatHeadService::class.java).setAction(action), PendingIntent.FLAG_IMMUTABLE
    )

    private fun sendKey(keyCode: Int, tizenKey: TizenKey) {
        // Sends the key through LgTvManager, aimed at the connected device's connectable device,
        // and also through RCConnector; any key other than KEY_VOLUP takes the volume-down call.
        LgTvManager().apply { tv = RCConnector.device?.connectableDevice }.run { if (tizenKey == TizenKey.KEY_VOLUP) keyVolumnUp() else keyVolumnDown() }
        // The down event's first callback serializes the Tizen key with Gson and sends it over
        // RCConnector's websocket client, if one exists; the up event passes no-op callbacks.
        RCConnector.sendCommand(keyCode, KeyEvent.ACTION_DOWN, {
            RCConnector.webSocketClient?.send(Gson().toJson(TizenCommand(TizenParams(tizenKey))))
        }, {})
        RCConnector.sendCommand(keyCode, KeyEvent.ACTION_UP, {}, {})
    }

    companion object {
        /**
         * Shared by notify and the cancel in onDestroy, so reposting replaces the same
         * notification.
         */
        private const val NOTIFICATION_ID = 1
    }
}
