// Stand-in for Realm (io.realm): in-memory store base class; a stored object knows the table that holds it.
package io.realm

abstract class RealmObject {
    internal var table: MutableMap<Any?, RealmObject>? = null

    fun deleteFromRealm() {
        checkNotNull(table) { "Object is not managed by Realm." }.values.remove(this)
        table = null
    }
}
