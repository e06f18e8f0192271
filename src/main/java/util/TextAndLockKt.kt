/*
 * UTF-8 conversions between String and bytes, plus a lock helper that runs a block and unlocks in
 * finally, even when the block throws.
 */
package util

import java.util.concurrent.locks.ReentrantLock

internal fun String.toUtf8Bytes(): ByteArray = toByteArray(Charsets.UTF_8)

internal fun newLock(): ReentrantLock = ReentrantLock()

internal fun ByteArray.fromUtf8Bytes(): String = String(this, Charsets.UTF_8)

internal inline fun <T> ReentrantLock.withLock(action: () -> T): T {
    lock()
    try {
        return action()
    } finally {
        unlock()
    }
}
