/*
 * Helpers for the shell tests, built on AppRun. They launch MainActivity, take intents from
 * Robolectric's started-activity queue, look up dialog fragments by tag, and reach Settings rows
 * by laying out the list by hand.
 */
package com.teldebex.remotecontrol.shell

import com.teldebex.remotecontrol.AppRun.click
import com.teldebex.remotecontrol.AppRun.idle
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.teldebex.remotecontrol.AppRun
import com.teldebex.remotecontrol.MainActivity
import com.teldebex.remotecontrol.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Small steps the shell tests share: idling, clicking real views, reading what the app started. */
object Shell {

    fun main(): MainActivity = AppRun.launch() as MainActivity


    /**
     * Each call takes the next intent off the queue, and gives null once the queue is empty.
     */
    fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * The safe cast gives null when no fragment has the tag or when that fragment is not a
     * DialogFragment.
     */
    fun dialog(activity: FragmentActivity, tag: String): DialogFragment? =
        activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment

    /** Opens the Settings tab and answers its list, laid out. */
    fun settings(main: MainActivity): RecyclerView {
        click(main, R.id.tab_setiing)
        return main.findViewById<RecyclerView>(R.id.listSetting)!!
    }

    fun row(list: RecyclerView, position: Int): View {
        // The list is measured and laid out in a 1000 by 4000 box so its holders bind. The !!
        // throws for a position that was not laid out.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
