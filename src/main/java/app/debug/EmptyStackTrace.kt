/*
 * A shared zero-length stack trace array, so no new empty array needs allocating.
 */
package app.debug

internal val emptyStackTrace: Array<StackTraceElement> = arrayOf()
