/*
 * Wraps the kotlinx.coroutines function of the same name with the same defaults. The blocking
 * block's thread is interrupted when the coroutine is cancelled.
 */
package coil.svg

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

suspend inline fun <T : Any?> runInterruptible(
    context: CoroutineContext = EmptyCoroutineContext,
    noinline block: () -> T
): T {
    return kotlinx.coroutines.runInterruptible(context, block)

}
