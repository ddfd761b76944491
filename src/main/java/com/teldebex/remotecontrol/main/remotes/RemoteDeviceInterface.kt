/*
 * Callbacks that DeviceAdapter uses to report row taps and popup menu choices, each receiving the
 * row's RoomDB.
 */
package com.teldebex.remotecontrol.main.remotes

import com.teldebex.remotecontrol.manager.database.modelsDB.RoomDB

interface RemoteDeviceInterface {
    fun onClickRoom(room: RoomDB)
    fun onClickDelete(room: RoomDB)
    fun onClickRename(room: RoomDB)
    fun onClickChangeRoom(room: RoomDB)
    fun onCLickShortCut(room: RoomDB)
}
