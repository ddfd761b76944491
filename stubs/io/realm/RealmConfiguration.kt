// Stand-in for Realm (io.realm): in-memory store configuration (name, schema version and UI-thread rules).
package io.realm

class RealmConfiguration private constructor(
    val name: String,
    val schemaVersion: Long,
    val deleteRealmIfMigrationNeeded: Boolean,
    val allowQueriesOnUiThread: Boolean,
    val allowWritesOnUiThread: Boolean
) {
    class Builder {
        private var name = "default.realm"
        private var schemaVersion = 0L
        private var deleteRealmIfMigrationNeeded = false
        private var allowQueriesOnUiThread = true
        private var allowWritesOnUiThread = false

        /**
         * An empty name is kept in this stub, while Realm's builder throws
         * IllegalArgumentException for it.
         */
        fun name(name: String) = apply { this.name = name }
        /**
         * A negative version is kept in this stub, while Realm throws IllegalArgumentException for
         * it.
         */
        fun schemaVersion(version: Long) = apply { schemaVersion = version }
        fun deleteRealmIfMigrationNeeded() = apply { deleteRealmIfMigrationNeeded = true }
        fun allowQueriesOnUiThread(allow: Boolean) = apply { allowQueriesOnUiThread = allow }
        fun allowWritesOnUiThread(allow: Boolean) = apply { allowWritesOnUiThread = allow }

        fun build() = RealmConfiguration(name, schemaVersion, deleteRealmIfMigrationNeeded, allowQueriesOnUiThread, allowWritesOnUiThread)
    }
}
