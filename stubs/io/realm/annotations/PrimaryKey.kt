// Stand-in for Realm (io.realm): in-memory store key annotation; the field it marks keys the stored objects.
package io.realm.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
