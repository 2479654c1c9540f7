/*
 * Read-only map whose Builder edits entries and then builds a PersistentMap.
 */
package app.persistent

interface PersistentMap<K, out V> : ImmutableMap<K, V> {

    interface Builder<K, V> : MutableMap<K, V> {
        fun build(): PersistentMap<K, V>
    }
}
