/*
 * Checks that starting from the launcher intent ends on MainActivity with the pager on its first
 * page and the cast tab selected in the bottom navigation.
 */
package com.teldebex.remotecontrol

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun launcherRoutesToTheCastTab() {
        // Follows each activity started until none is left, so this is the screen the user ends
        // on.
        val activity = AppRun.launch()
        assertTrue(activity is MainActivity)
        assertEquals(0, activity.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem)
        assertEquals(R.id.tab_chromecast, activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId)
    }
}
