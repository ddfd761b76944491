/*
 * Callbacks RoomFragment implements and hands to RoomTabAdapter for the more menu, photo picking
 * and opening a room.
 */
package com.teldebex.remotecontrol.main.room

import android.view.View
import com.teldebex.remotecontrol.manager.database.modelsDB.RoomListDB

interface RoomInterface {
    fun onClickMore(v: View, room: RoomListDB, array : ArrayList<RoomListDB>)
    fun onClickChoosePhoto(room: RoomListDB)
    fun onClickRoomItem(name: String)
}
