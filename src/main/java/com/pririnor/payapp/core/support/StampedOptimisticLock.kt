package com.pririnor.payapp.core.support

import android.os.Build
import androidx.annotation.RequiresApi
import java.util.concurrent.locks.StampedLock

@RequiresApi(Build.VERSION_CODES.N)
internal class StampedOptimisticLock : OptimisticLock {

    private val lock = StampedLock()
    /**
     * Stamp from the last write lock or optimistic read. Null means there is nothing to release or
     * validate.
     */
    private var stamp: Long? = null

    override fun readLock() {
        lock.readLock()
    }

    override fun writeLock() {
        stamp = lock.writeLock()
    }

    override fun readUnlock() {
        if (!lock.tryUnlockRead()) {
            // An unlock without a matching lock call throws, since no read hold is released.
            throw IllegalStateException("Failed to unlock. stamp : $stamp")
        }
    }

    override fun writeUnlock() {
        val currentStamp = stamp
        if (currentStamp == null) {
            throw IllegalStateException("Failed to unlock. stamp : $stamp")
        } else {
            stamp = null
            lock.unlockWrite(currentStamp)
        }
    }

    override fun optimisticRead() {
        // tryOptimisticRead returns zero while write-locked, and validate then reports false.
        stamp = lock.tryOptimisticRead()
    }

    override fun validate(): Boolean {
        val currentStamp = stamp
        // If no stamp has been taken, the read is treated as not valid.
        return if (currentStamp == null) {
            false
        } else {
            lock.validate(currentStamp)
        }
    }
}
