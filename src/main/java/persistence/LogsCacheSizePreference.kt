/*
 * Persists the logs cache size as a Long under LOGS_CACHE_SIZE_KEY, stored as decimal text.
 */
package persistence

import android.content.SharedPreferences
import java.util.concurrent.Future

class LogsCacheSizePreference(loadStoredPreferences: Future<SharedPreferences>) : PersistentValue<Long>(
    loadStoredPreferences,
    PersistentLoader.Keys.LOGS_CACHE_SIZE_KEY,
    object : PersistentValue.Serializer<Long> {
        override fun defaultValue(): Long {
            // -1 is returned whenever nothing is stored, and deserialize throws
            // NumberFormatException on non-numeric text.
            return -1
        }
        override fun serialize(item: Long): String {
            return item.toString()
        }
        override fun deserialize(value: String): Long {
            return value.toLong()
        }
    })
