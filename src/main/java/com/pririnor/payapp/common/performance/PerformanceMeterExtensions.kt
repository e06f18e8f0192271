/*
 * Scoped helpers that create a trace from the meter, start it, run the block with it and stop it
 * in a finally. The trace therefore ends whether the block returns or throws. The plain and
 * suspend versions differ only in the block type, and withTraceAttributes also tags the trace
 * before starting it.
 */
package com.pririnor.payapp.common.performance

import kotlin.collections.emptyMap

inline fun <T> PerformanceMeter.withTrace(
    traceName: String,
    block: (PerformanceTrace) -> T,
): T {
    val trace = newTrace(traceName = traceName)
    trace.start()

    try {
        return block(trace)
    } finally {
        trace.stop()
    }
}

suspend inline fun <T> PerformanceMeter.withTrace(
    traceName: String,
    block: suspend (PerformanceTrace) -> T,
): T {
    val trace = newTrace(traceName = traceName)
    trace.start()

    try {
        return block(trace)
    } finally {
        trace.stop()
    }
}

suspend inline fun <T> PerformanceMeter.withTraceAttributes(
    traceName: String,
    attributes: Map<String, String> = emptyMap(),
    block: suspend (PerformanceTrace) -> T,
): T {
    val trace = newTrace(traceName = traceName)
    // Attributes are put before start so they are on the trace from its beginning; with the
    // default empty map none are added.
    attributes.forEach { (key, value) ->
        trace.putAttribute(
            key = key,
            value = value,
        )
    }
    trace.start()

    try {
        return block(trace)
    } finally {
        trace.stop()
    }
}
