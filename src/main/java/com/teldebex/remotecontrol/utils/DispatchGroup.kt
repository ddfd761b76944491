/*
 * Counts outstanding tasks: call enter before each task starts and leave when it ends. The stored
 * callback runs when leave or notify finds the count at zero or below.
 */
package com.teldebex.remotecontrol.utils

class DispatchGroup {

    private var count = 0
    /**
     * Never cleared after running, so the callback fires again each time the count returns to
     * zero.
     */
    private var runnable: (() -> Unit)? = null

    @Synchronized
    fun enter() {
        count++
    }

    @Synchronized
    fun leave() {
        count--
        notifyGroup()
    }

    @Synchronized
    fun notify(r: () -> Unit) {
        runnable = r
        notifyGroup()
    }

    // Runs the callback once every entered task has left.
    private fun notifyGroup() {
        if (count <= 0) {
            runnable?.invoke()
        }
    }
}
