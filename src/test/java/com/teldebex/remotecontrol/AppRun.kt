package com.teldebex.remotecontrol

import android.app.Activity
import android.content.Intent
import android.view.View
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the app as Android does: the launcher activity first, then each activity the app starts, until one stays. */
object AppRun {
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // The app must declare a launcher activity, or !! throws here.
        return follow(start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!))
    }

    fun follow(first: Activity): Activity {
        var current = first
        while (true) {
            // Each screen gets 3 s of main looper time to start the next one. If nothing starts,
            // the current screen is the one that stays.
            idle(3)
            // nextStartedActivity removes the intent it returns, so each start is followed only
            // once.
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return current
            current = start(next)
        }
    }

    /**
     * Advances the paused main looper's clock, so posts delayed up to that time run.
     */
    fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** A user's tap: idles first (singleClick ignores taps within 420 ms) and after. */
    fun click(view: View) {
        idle()
        view.performClick()
        idle()
    }

    fun click(activity: Activity, id: Int) = click(activity.findViewById<View>(id)!!)

    /**
     * The class is loaded by name from the intent's component, so only explicit intents can be
     * started.
     */
    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
}
