/*
 * Runs a block under an OptimisticLock read or write lock, releasing it in finally; any Throwable
 * from the block is logged and swallowed, never rethrown.
 */
package com.pririnor.payapp.core.support

import logging.Logger

inline fun OptimisticLock.withReadLock(block: () -> Unit) {
    readLock()
    try {
        block()
    } catch (e: Throwable) {
        Logger.w("Failed to execute block in readLock. : $e")
    } finally {
        readUnlock()
    }
}

inline fun OptimisticLock.withWriteLock(block: () -> Unit) {
    writeLock()
    try {
        block()
    } catch (e: Throwable) {
        Logger.w("Failed to execute block in writeLock. : $e")
    } finally {
        writeUnlock()
    }
}
