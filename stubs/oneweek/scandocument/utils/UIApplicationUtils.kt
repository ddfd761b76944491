// Stand-in for oneweek.scandocument's UIApplicationUtils: lays the screen out under a transparent status bar.
package oneweek.scandocument.utils

import android.app.Activity
import android.graphics.Color
import android.view.View

object UIApplicationUtils {
    @Suppress("DEPRECATION")
    fun transparentStatusBar(activity: Activity, darkIcons: Boolean) {
        val window = activity.window
        window.statusBarColor = Color.TRANSPARENT
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (darkIcons) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = flags
    }
}
