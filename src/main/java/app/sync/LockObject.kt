package app.sync

/**
 * Any object can serve as the lock whose monitor withLock holds.
 */
typealias LockObject = Any
