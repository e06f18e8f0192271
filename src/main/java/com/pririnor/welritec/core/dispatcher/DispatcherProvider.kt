/*
 * Declares the five coroutine dispatchers that callers receive by injection instead of referencing
 * Dispatchers directly, including one set apart for cipher work.
 */
package com.pririnor.welritec.core.dispatcher

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val main: CoroutineDispatcher
    val io: CoroutineDispatcher
    val cipher: CoroutineDispatcher
    val default: CoroutineDispatcher
    val mainImmediate: CoroutineDispatcher
}
