/*
 * A Function that takes any value, ignores it and returns Unit.
 */
package noop

import androidx.arch.core.util.Function

internal object NoOpConsumer : Function<Any, Unit> {
    override fun apply(ignored: Any) = Unit
}
