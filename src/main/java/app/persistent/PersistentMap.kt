package app.persistent

/**
 * A read-only map whose keys, entries and values are exposed as persistent collections.
 */
interface PersistentMap<K, out V> : Map<K, V> {
    fun persistentKeys(): PersistentSet<K>

    fun persistentEntries(): PersistentSet<Map.Entry<K, V>>

    /**
     * Values are a plain collection rather than a set because values may repeat.
     */
    fun persistentValues(): PersistentCollection<V>
}
