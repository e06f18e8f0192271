package com.pririnor.payapp.core.support

interface OptimisticLock {

    companion object {

        /**
         * Returns the StampedLock-backed implementation, which requires API 24 (N).
         */
        fun create(): OptimisticLock {
            return StampedOptimisticLock()
        }
    }

    /** 읽기 락을 걸어준다. */
    fun readLock()

    /** 쓰기 락을 걸어준다. */
    fun writeLock()

    /** 읽기 락을 해제해준다. */
    fun readUnlock()

    /** 쓰기 락을 해제해준다. */
    fun writeUnlock()

    /** 옵티미스틱 리드를 시작한다. */
    fun optimisticRead()

    /** 옵티미스틱 리드가 유효한지를 확인한다. */
    fun validate(): Boolean
}
