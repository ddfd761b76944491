/*
 * Keeps one coroutine Job and cancels it in onCleared; setJob replaces an earlier job without
 * cancelling it.
 */
package com.teldebex.remotecontrol.utils

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

open class BaseViewModel : ViewModel() {
    private var job: Job? = null

    fun setJob(job: Job) {
        this.job = job
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
