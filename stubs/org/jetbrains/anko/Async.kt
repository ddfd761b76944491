// Stand-in for anko's doAsync (org.jetbrains.anko): runs the task on a background thread; a failure is logged, not thrown.
package org.jetbrains.anko

import android.util.Log
import kotlin.concurrent.thread

fun <T> T.doAsync(task: T.() -> Unit) {
    thread(name = "doAsync") {
        try {
            task()
        } catch (e: Throwable) {
            Log.e("doAsync", "task failed", e)
        }
    }
}
