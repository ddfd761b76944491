/*
 * Runs a suspending task on the IO dispatcher and hands its result to a callback on the main
 * thread. Any Exception thrown by the task becomes null, so the callback cannot tell a failure
 * apart from a task that returned null.
 */
package com.teldebex.remotecontrol.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object Coroutines {
    fun <T : Any> ioToMainThread(work: suspend (() -> T?), callback: ((T?) -> Unit)): Job {
        // Each call builds a fresh scope that no lifecycle owns, so the returned Job is the
        // caller's only way to cancel the work.
        return CoroutineScope(Dispatchers.Main).launch {
            val data = withContext(Dispatchers.IO) {
                try {
                    work()
                } catch (e: Exception) {
                    null
                }
            }
            callback(data)
        }
    }
}
