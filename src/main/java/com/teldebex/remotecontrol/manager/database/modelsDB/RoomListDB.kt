/*
 * A Realm-stored room entry. Every constructor argument has a default, so it can be built with no
 * arguments, and each new instance gets a fresh ObjectId hex string as its primary key.
 */
package com.teldebex.remotecontrol.manager.database.modelsDB

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import org.bson.types.ObjectId

open class RoomListDB(id: String = ObjectId().toHexString(),
                      nameRoom: String = "",
                      image: ByteArray? = null,
                      selected: Boolean = false,
                      isAds: Boolean = false): RealmObject() {

    @PrimaryKey
    var id: String = id
    var nameRoom: String = nameRoom
    var image: ByteArray? = image
    var selected: Boolean = selected
    var isAds: Boolean = isAds

}
