/*
 * Top-level helpers for the current epoch time in seconds and for formatting dates with
 * English-locale patterns.
 */
package com.teldebex.remotecontrol.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

fun currentTimestamp(): Int {
    val millis: Long = System.currentTimeMillis()
    val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)
    return seconds.toInt()
}

/**
 * The English locale keeps month and day names the same whatever the device language is.
 */
fun currentDateString(fm: String = "dd-MM-yyyy"): String {
    return SimpleDateFormat(fm, Locale.ENGLISH).format(Date())
}

fun Long.toDate(): Date = Date(this)

fun Date.formatTo(dateFormat: String, timeZone: TimeZone = TimeZone.getDefault()): String {
    // A new formatter is built on each call because SimpleDateFormat is not thread-safe and cannot
    // be shared between threads.
    val formatter = SimpleDateFormat(dateFormat, Locale.ENGLISH)
    formatter.timeZone = timeZone
    return formatter.format(this)
}
