/*
 * One shared empty stack-trace array, usable from public inline functions.
 */
package precondition

@PublishedApi
internal val EMPTY_STACK_TRACE: Array<StackTraceElement> = emptyArray()
