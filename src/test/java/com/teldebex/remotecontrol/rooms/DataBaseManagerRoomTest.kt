/*
 * Checks DataBaseManager's room list: names match only exactly, renaming a room carries its
 * devices, and deleting it removes them. The tests never clear the database, so every name carries
 * nanoTime to avoid colliding with rows already there.
 */
package com.teldebex.remotecontrol.rooms

import com.teldebex.remotecontrol.manager.database.DataBaseManager
import com.teldebex.remotecontrol.manager.database.modelsDB.RoomDB
import com.teldebex.remotecontrol.manager.database.modelsDB.RoomListDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBaseManagerRoomTest {
    private val n = System.nanoTime()

    /**
     * Returns the new room's id, found by name; single() fails if that name already exists.
     */
    private fun room(name: String, vararg devices: String): String {
        DataBaseManager.addListRoom(RoomListDB(nameRoom = name))
        devices.forEach { DataBaseManager.addRoom(RoomDB(nameRoom = name, deviceName = it)) }
        return DataBaseManager.getListRoom().single { it.nameRoom == name }.id
    }

    private fun devices(room: String) = DataBaseManager.findRoom(room).map { it.deviceName }

    @Test
    fun roomAndDeviceNamesAreTakenOnlyAsTyped() {
        room("Porch$n", "Lamp$n")
        assertTrue(DataBaseManager.checkExitListRoom("Porch$n"))
        assertFalse(DataBaseManager.checkExitListRoom("Porch${n}2"))
        assertTrue(DataBaseManager.checkExitNameRoomItem("Lamp$n"))
        assertFalse(DataBaseManager.checkExitNameRoomItem("Lamp${n}2"))
    }

    @Test
    fun renameMovesOnlyThatRoomsDevicesAndDeleteRemovesOnlyThem() {
        val garage = room("Garage$n", "Fan$n", "Tv$n")
        room("Yard$n", "Ac$n")
        // changeListRoom takes the new name and the room id, and the devices follow the rename.
        // deleteListRoom then removes Shed and its devices while Yard keeps its own.
        DataBaseManager.changeListRoom("Shed$n", garage)
        assertEquals(listOf("Fan$n", "Tv$n"), devices("Shed$n"))
        assertEquals(emptyList<String>(), devices("Garage$n"))
        assertFalse(DataBaseManager.checkExitListRoom("Garage$n"))
        DataBaseManager.deleteListRoom(garage, "Shed$n")
        assertFalse(DataBaseManager.checkExitListRoom("Shed$n"))
        assertEquals(emptyList<String>(), devices("Shed$n"))
        assertTrue(DataBaseManager.checkExitListRoom("Yard$n"))
        assertEquals(listOf("Ac$n"), devices("Yard$n"))
    }
}
