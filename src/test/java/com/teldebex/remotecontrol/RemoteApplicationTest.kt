/*
 * Checks that the runner creates the app's RemoteApplication, that its start counts one opening,
 * and that a room written to the database can be read back at once.
 */
package com.teldebex.remotecontrol

import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.database.DataBaseManager
import com.teldebex.remotecontrol.manager.database.modelsDB.RoomListDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RemoteApplicationTest {
    @Test
    fun startCountsTheOpeningAndSetsUpTheDatabase() {
        assertTrue(RuntimeEnvironment.getApplication() is RemoteApplication)
        assertEquals(1, AppPreference.numberOpenApp)
        DataBaseManager.addListRoom(RoomListDB(nameRoom = "study"))
        // Matches by name only, so other rooms in the list don't fail it.
        assertTrue(DataBaseManager.getListRoom().any { it.nameRoom == "study" })
    }
}
