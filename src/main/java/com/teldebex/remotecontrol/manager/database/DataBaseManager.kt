/*
 * Wraps one Realm file, named "Room", that stores device records (RoomDB) and the list of room
 * entries (RoomListDB) those devices are grouped under. setUpRealm() must run before any other
 * method, because each of them uses the lateinit realm. Devices point to a room entry by holding
 * its name in nameRoom, so renaming or deleting a room entry also updates or removes the matching
 * devices inside the same transaction. Most updates look up a managed object, open a transaction,
 * set one field and commit it.
 */
package com.teldebex.remotecontrol.manager.database

import android.util.Log
import com.teldebex.remotecontrol.manager.database.modelsDB.RoomDB
import com.teldebex.remotecontrol.manager.database.modelsDB.RoomListDB
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmResults

object DataBaseManager {

    lateinit var realm: Realm
    var nameRoom = "all"
    /**
     * Raising the schema version without a migration wipes the stored data, because of
     * deleteRealmIfMigrationNeeded. Reads and writes are both allowed on the UI thread.
     */
    fun setUpRealm() {
        val configuration = RealmConfiguration.Builder()
            .name("Room")
            .allowQueriesOnUiThread(true)
            .allowWritesOnUiThread(true)
            .deleteRealmIfMigrationNeeded()
            .schemaVersion(2)
            .build()
        realm = Realm.getInstance(configuration)
    }

    fun addRoom(room: RoomDB) {

        realm.executeTransaction { mRealm ->
            mRealm.insertOrUpdate(room)
        }
    }

    /**
     * A null id skips the write entirely. An unknown id still opens and commits a transaction, but
     * nothing is changed in it.
     */
    fun updateIP(newIP: String, id: String?) {
        if (id != null) {
            val room: RoomDB? =
                realm.where(RoomDB::class.java).equalTo("id", id).findFirst()
            realm.beginTransaction()
            room?.ip = newIP
            realm.commitTransaction()
        }
    }
    /**
     * Matches devices by deviceName, not by id, and updates only the first match. The status
     * string is stored in saveTemp.
     */
    fun upDateStatusAC(deviceName: String?,status: String) {
        if (deviceName != null) {
            Log.e("ac :", "upDateStatusAC")
            val room: RoomDB? =
                deviceName.let { realm.where(RoomDB::class.java).equalTo("deviceName", it).findFirst() }
            realm.beginTransaction()
            room?.saveTemp = status
            realm.commitTransaction()
        }

    }

    fun updatePower(deviceName: String?,status: String) {
        if (deviceName != null) {
            val room: RoomDB? =
                deviceName.let { realm.where(RoomDB::class.java).equalTo("deviceName", it).findFirst() }
            realm.beginTransaction()
            room?.setPower = status
            realm.commitTransaction()
        }

    }

    fun removeAll() {
        realm.executeTransaction {
            val result = it.where(RoomDB::class.java).findAll()
            result.forEach { room ->
                room.deleteFromRealm()
            }
        }
    }

    fun renameRoom(newName: String, id: String) {
        val room: RoomDB? =
            realm.where(RoomDB::class.java).equalTo("id", id).findFirst()
        realm.beginTransaction()
        room?.deviceName = newName
        realm.commitTransaction()
    }

    fun findRoomByID(id: String): RoomDB? {
        return realm.where(RoomDB::class.java).equalTo("id", id).findFirst()
    }

    fun changeRoom(newRoomName: String, id: String) {
        val room: RoomDB? =
            realm.where(RoomDB::class.java).equalTo("id", id).findFirst()
        realm.beginTransaction()
        room?.nameRoom = newRoomName
        realm.commitTransaction()
    }

    fun deleteRoom(id: String) {
        realm.executeTransaction {
            val room = it.where(RoomDB::class.java).equalTo("id", id).findFirst()
            room?.deleteFromRealm()
        }
    }

    /**
     * The literal "all" is a reserved filter that returns every device. Any other value returns
     * only the devices whose nameRoom equals it exactly.
     */
    fun findRoom(nameRoom: String): RealmResults<RoomDB> {
        return if (nameRoom == "all") {
            realm.where(RoomDB::class.java).findAll()
        } else
            realm.where(RoomDB::class.java).equalTo("nameRoom", nameRoom).findAll()
    }

    /**
     * Returns true if any device already has this deviceName. For example, with devices "TV" and
     * "AC", the name "AC" gives true. An empty table gives false.
     */
    fun checkExitNameRoomItem(name: String): Boolean {
        if (findRoom("all").size != 0)
            findRoom("all").forEach {
                if (it.deviceName == name)
                    return true
            }
        return false
    }

    /**
     * Copies only nameRoom, image and selected into a new object, so the argument's id is not
     * carried over.
     */
    fun addListRoom(room: RoomListDB) {
        realm.executeTransaction { mRealm ->
            val newRoom = RoomListDB(
                nameRoom = room.nameRoom,
                image = room.image,
                selected = room.selected
            )
            mRealm.insertOrUpdate(newRoom)
        }
    }

    /**
     * The device deletion and the entry deletion share one transaction, so either both are
     * committed or neither is.
     */
    fun deleteListRoom(id: String, name: String) {
        val room: RoomListDB? =
            realm.where(RoomListDB::class.java).equalTo("id", id).findFirst()
        realm.beginTransaction()
        // Rooms belonging to this list entry are removed along with it
        deleteRoomByDeleteListRoom(name)
        if (room != null) {
            room.deleteFromRealm()
        }
        realm.commitTransaction()
    }

    /**
     * Calls deleteFromRealm without opening a transaction of its own, so the caller must already
     * have one open, as deleteListRoom does.
     */
    fun deleteRoomByDeleteListRoom(nameRoom: String) {
        val results = realm.where(RoomDB::class.java).equalTo("nameRoom", nameRoom).findAll()
        results.forEach { room ->
            room.deleteFromRealm()
        }
    }

    /**
     * Devices are renamed using the entry's old name before the entry itself is renamed. Reversing
     * these two steps would leave the old name with nothing to match.
     */
    fun changeListRoom(newRoomName: String, id: String) {
        val room: RoomListDB? =
            realm.where(RoomListDB::class.java).equalTo("id", id).findFirst()
        realm.beginTransaction()
        changeNameRoomWhenChangeNameListRoom(room?.nameRoom, newRoomName)
        room?.nameRoom = newRoomName
        realm.commitTransaction()
    }

    /**
     * Needs an open write transaction, which changeListRoom supplies. Every device whose nameRoom
     * equals oldName is moved to newName.
     */
    fun changeNameRoomWhenChangeNameListRoom(oldName: String?, newName: String) {
        val results = realm.where(RoomDB::class.java).equalTo("nameRoom", oldName).findAll()
        results.forEach { room ->
            room.nameRoom = newName
        }
    }

    fun changeBitmapRoom(byteArray: ByteArray, id: String) {
        val room: RoomListDB? =
            realm.where(RoomListDB::class.java).equalTo("id", id).findFirst()
        realm.beginTransaction()
        room?.image = byteArray
        realm.commitTransaction()
    }

    fun findListRoom(): RealmResults<RoomListDB> {
        return realm.where(RoomListDB::class.java).findAll()
    }

    /**
     * Builds new RoomListDB objects from the stored ones, so the returned list is a snapshot that
     * is not tied to the Realm instance.
     */
    fun getListRoom(): ArrayList<RoomListDB> {
        val listRoom = arrayListOf<RoomListDB>()
        findListRoom().forEach { room ->
            listRoom.add(
                RoomListDB(
                    id = room.id,
                    nameRoom = room.nameRoom,
                    image = room.image,
                    selected = room.selected
                )
            )
        }
        return listRoom
    }

    /**
     * Checks whether a room entry named name exists. Each getListRoom() call copies the whole
     * table, and this method may call it twice.
     */
    fun checkExitListRoom(name: String): Boolean {
        if (getListRoom().size != 0)
            getListRoom().forEach {
                if (it.nameRoom == name)
                    return true
            }
        return false
    }
}
