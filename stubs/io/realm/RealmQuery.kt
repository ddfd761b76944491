// Stand-in for Realm (io.realm): in-memory store queries, run against the stored objects when found.
package io.realm

class RealmQuery<E : RealmObject> internal constructor(private val realm: Realm, private val clazz: Class<E>) {
    private val conditions = ArrayList<(E) -> Boolean>()

    fun equalTo(fieldName: String, value: String?): RealmQuery<E> = apply {
        val field = Realm.fieldsOf(clazz).first { it.name == fieldName }
        conditions.add { field.get(it) == value }
    }

    fun findFirst(): E? = realm.rows(clazz).firstOrNull { row -> conditions.all { it(row) } }

    /**
     * A fixed snapshot, unlike Realm's live, self-updating RealmResults.
     */
    fun findAll(): RealmResults<E> = RealmResults(realm.rows(clazz).filter { row -> conditions.all { it(row) } })
}

class RealmResults<E> internal constructor(private val rows: List<E>) : AbstractList<E>() {
    override val size get() = rows.size
    override fun get(index: Int) = rows[index]
}
