/*
 * Backend-neutral contract for a named trace: string attributes by key, named Long metrics that
 * are incremented, and start and stop bounding the measured span.
 */
package com.pririnor.payapp.common.performance

interface PerformanceTrace {
    fun getAttribute(key: String): String?

    fun getAttributes(): Map<String, String>

    fun putAttribute(
        key: String,
        value: String,
    )

    fun removeAttribute(key: String)

    fun incrementMetric2(metricName: String, incrementBy: Long)

    fun start()

    fun stop()
}
