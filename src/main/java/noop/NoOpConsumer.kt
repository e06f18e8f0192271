package noop

import functions.ApplyFunction

/**
 * Accepts any value and discards it; apply always returns Unit.
 */
internal object NoOpConsumer : ApplyFunction<Any, Unit> {
    override fun apply(ignored: Any) = Unit
}
