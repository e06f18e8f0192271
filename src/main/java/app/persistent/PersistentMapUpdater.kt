package app.persistent

/**
 * A [PersistentMap] whose update operations return the resulting map.
 *
 * A mutable counterpart can be obtained with [builder].
 */
interface PersistentMapUpdater<K, V> : PersistentMap<K, V> {

    /**
     * Builds a mutable map that mimics this map.
     */
    fun builder(): PersistentMapBuilder<K, V>

    /**
     * Returns the map with all entries removed.
     */
    fun clear(): PersistentMapUpdater<K, V>

    /**
     * Returns the map with the [key]-[value] pair put.
     */
    fun put(key: K, value: V): PersistentMapUpdater<K, V>

    /**
     * Returns the map with all of the mappings of [m] put.
     */
    fun putAll(m: Map<out K, V>): PersistentMapUpdater<K, V>

    /**
     * Returns the map with the mapping for [key] removed.
     */
    fun remove(key: K): PersistentMapUpdater<K, V>

    /**
     * Returns the map with the mapping for [key] removed if it maps to [value].
     */
    fun remove(key: K, value: V): PersistentMapUpdater<K, V>

    /**
     * A mutable map from which a persistent map is built.
     */
    interface PersistentMapBuilder<K, V> : MutableMap<K, V> {

        /**
         * Returns a persistent map with the same key-value pairs.
         */
        fun build(): PersistentMapUpdater<K, V>
    }
}
