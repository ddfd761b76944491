// Stand-in for Realm (io.realm): in-memory store of RealmObjects kept by their @PrimaryKey, one store per configuration name.
package io.realm

import android.content.Context
import android.os.Looper
import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field
import java.lang.reflect.Modifier

class Realm private constructor(private val configuration: RealmConfiguration) {

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    private val tables = HashMap<Class<*>, LinkedHashMap<Any?, RealmObject>>()
    private val listeners = ArrayList<RealmChangeListener<Realm>>()

    fun executeTransaction(transaction: Transaction) {
        beginTransaction()
        // Writes land at once, so if execute throws, the rows already written stay, unlike Realm,
        // which cancels the transaction; listeners are then not told.
        transaction.execute(this)
        commitTransaction()
    }

    fun beginTransaction() {
        check(configuration.allowWritesOnUiThread || !onUiThread()) { "Running transactions on the UI thread has been disabled." }
    }

    fun commitTransaction() {
        listeners.toList().forEach { it.onChange(this) }
    }

    fun insertOrUpdate(obj: RealmObject) {
        val table = tables.getOrPut(obj.javaClass) { LinkedHashMap() }
        val fields = fieldsOf(obj.javaClass)
        val key = fields.first { it.isAnnotationPresent(PrimaryKey::class.java) }.get(obj)
        val managed = table.getOrPut(key) { obj.javaClass.getDeclaredConstructor().newInstance().also { it.table = table } }
        fields.forEach { it.set(managed, it.get(obj)) }
    }

    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> {
        check(configuration.allowQueriesOnUiThread || !onUiThread()) { "Queries on the UI thread have been disabled." }
        return RealmQuery(this, clazz)
    }

    @Suppress("UNCHECKED_CAST")
    internal fun <E : RealmObject> rows(clazz: Class<E>): List<E> = tables[clazz]?.values?.toList().orEmpty() as List<E>

    fun addChangeListener(listener: RealmChangeListener<Realm>) {
        listeners.add(listener)
    }

    fun removeChangeListener(listener: RealmChangeListener<Realm>) {
        listeners.remove(listener)
    }

    private fun onUiThread() = Looper.myLooper() == Looper.getMainLooper()

    companion object {
        private var initialized = false
        private val instances = HashMap<String, Realm>()

        fun init(context: Context) {
            initialized = true
        }

        fun getInstance(configuration: RealmConfiguration): Realm {
            check(initialized) { "Call `Realm.init(Context)` before opening a Realm." }
            val open = instances[configuration.name]
            if (open != null && open.configuration.schemaVersion == configuration.schemaVersion) return open
            // Realm throws RealmMigrationNeededException here; this stub throws
            // IllegalStateException, or with deleteRealmIfMigrationNeeded replaces the instance
            // with an empty store.
            check(open == null || configuration.deleteRealmIfMigrationNeeded) { "Migration is required for ${configuration.name}." }
            return Realm(configuration).also { instances[configuration.name] = it }
        }

        internal fun fieldsOf(clazz: Class<*>): List<Field> =
            generateSequence<Class<*>>(clazz) { it.superclass }.takeWhile { it != RealmObject::class.java }
                .flatMap { it.declaredFields.asSequence() }
                .filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }
                .onEach { it.isAccessible = true }.toList()
    }
}

fun interface RealmChangeListener<T> {
    fun onChange(t: T)
}
