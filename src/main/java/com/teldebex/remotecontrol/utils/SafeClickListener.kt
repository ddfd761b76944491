/*
 * Click listener that drops taps arriving within defaultInterval milliseconds of the last accepted
 * one, logging them instead.
 */
package com.teldebex.remotecontrol.utils

import android.os.SystemClock
import android.util.Log
import android.view.View

class SafeClickListener(
    private var defaultInterval: Int = 300,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            Log.e("SafeClickListener", "SafeClickListener preventing multiple click!!!!!")
            return
        }
        // Recorded before the callback, so the interval counts from the accepted tap.
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
