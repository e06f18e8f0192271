/*
 * Process-wide store that maps generated keys to callback objects. register returns a disposable
 * that removes the entry, and get casts by type.
 */
package com.naver.android.techfinlib.utils

import java.util.concurrent.atomic.AtomicInteger

internal object SharedCallbackRegistry {
    val counter = AtomicInteger()
    @PublishedApi
    internal val callbacks = mutableMapOf<String, Any>()

    fun remove(key: String?) {
        key ?: return
        callbacks.remove(key)
    }

    inline fun <reified T> get(key: String?): T? {
        key ?: return null
        return callbacks[key] as? T
    }

    fun register(callback: Any): MapRemovalDisposable {
        // The counter keeps keys distinct: for example, the third registration gets key
        // SharedCallback#3.
        val key = "SharedCallback#${counter.incrementAndGet()}"
        callbacks[key] = callback
        return MapRemovalDisposable(callbacks, key)
    }
}
