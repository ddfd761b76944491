/*
 * Callbacks for RoomAdapter: selectRoom receives the tapped room's name, and customRoom takes no
 * arguments.
 */
package com.teldebex.remotecontrol.main.remotes

interface RoomInterface {
    fun selectRoom(room: String)
    fun customRoom()
}
