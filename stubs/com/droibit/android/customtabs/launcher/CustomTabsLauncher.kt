// Stand-in for droibit's customtabs launcher (com.droibit.android.customtabs.launcher): hands the tab on to androidx.browser.
package com.droibit.android.customtabs.launcher

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

object CustomTabsLauncher {
    @JvmStatic
    fun launch(context: Context, customTabsIntent: CustomTabsIntent, uri: Uri) {
        customTabsIntent.launchUrl(context, uri)
    }
}
