/*
 * Builds the value lazily under a mutex so concurrent callers share one result; a null result is
 * regenerated on each call.
 */
package com.pririnor.payapp.core.support

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ObjectCache<T>(private val generator: suspend () -> T) {

    private var cache: T? = null

    private val mutex = Mutex()

    suspend fun get(): T = mutex.withLock {
        cache ?: generator().also {
            cache = it
        }
    }
}
