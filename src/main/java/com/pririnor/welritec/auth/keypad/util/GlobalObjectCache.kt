package com.pririnor.welritec.auth.keypad.util

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Hands objects that cannot go into fragment arguments (listeners, options with callbacks) to the
 * keypad fragments: put stores the object under a new key, the fragment reads it from cache by that
 * key and removes it when done.
 */
object GlobalObjectCache {
    val cache: MutableMap<String, Any> = ConcurrentHashMap()

    fun put(value: Any): String {
        val key = UUID.randomUUID().toString()
        cache[key] = value
        return key
    }

    fun remove(key: String) {
        cache.remove(key)
    }
}
