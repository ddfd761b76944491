/*
 * String helpers for URL file names and email checks.
 */
package com.teldebex.remotecontrol.utils

import android.text.TextUtils
import android.util.Patterns

fun String.lastComponent(): String {
    // "a/b/file.tar.gz?x=1" becomes "file.tar.gz".
    val ret = substringAfterLast("/").substringBeforeLast("?")
    return if (ret.contains(".")) ret.substringBeforeLast(".") + "." + ret.substringAfterLast(".") else ret
}

fun String.isAnEmailAddress(): Boolean =
    !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()
