/*
 * Opens a web link inside a Chrome Custom Tab styled with a white toolbar, the page title shown,
 * the URL bar hiding as the user scrolls, and the share action enabled. The built intent and
 * parsed Uri go to CustomTabsLauncher.
 */
package com.teldebex.remotecontrol.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import com.droibit.android.customtabs.launcher.CustomTabsLauncher
import com.teldebex.remotecontrol.R

object ChromeUtil {

    fun show(context: Context, link: String) {
        try {
            val colorSchemeBuilder = CustomTabColorSchemeParams.Builder()
            colorSchemeBuilder.setToolbarColor(context.getColor(R.color.white))
            val builder: CustomTabsIntent.Builder = CustomTabsIntent.Builder()
                .setUrlBarHidingEnabled(true)
                .setShowTitle(true)
                .setShareState(CustomTabsIntent.SHARE_STATE_ON)
                .setDefaultColorSchemeParams(colorSchemeBuilder.build())
            val customTabsIntent = builder.build()
            // Uri.parse does not validate its input, so a malformed link is only noticed when the
            // launch is attempted.
            val uri = Uri.parse(link)
            CustomTabsLauncher.launch(
                context,
                customTabsIntent,
                uri
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                "Failed to launch Chrome Custom Tabs.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
