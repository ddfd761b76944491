package com.teldebex.remotecontrol

import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.database.DataBaseManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Starts the app as Android does, under Robolectric (the start, not a test; see README). */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Started ${app.javaClass.name}: opening number ${AppPreference.numberOpenApp}, rooms ${DataBaseManager.getListRoom().map { it.nameRoom }}")
    }
}
