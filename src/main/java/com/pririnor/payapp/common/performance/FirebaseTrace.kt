/*
 * Adapts PerformanceTrace to a Firebase Performance trace by forwarding every call to one
 * underlying Trace built from the given name. Building an instance makes no Firebase call. The
 * first call of any method, start included, creates the trace, and later calls reuse it.
 */
package com.pririnor.payapp.common.performance

import com.google.firebase.Firebase
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.performance

internal class FirebaseTrace(
    private val traceName: String,
) : PerformanceTrace {
    // The Firebase trace is created on first use
    private val trace: Lazy<Trace> = lazy {
        Firebase.performance.newTrace(traceName)
    }

    /**
     * Every override reads the trace through here, so all calls act on the same lazily built
     * instance.
     */
    private fun getTrace(): Trace = trace.value

    override fun getAttribute(key: String): String? {
        return getTrace().getAttribute(key)
    }

    override fun getAttributes(): Map<String, String> {
        return getTrace().attributes
    }

    override fun putAttribute(
        key: String,
        value: String,
    ) {
        getTrace().putAttribute(key, value)
    }

    override fun removeAttribute(key: String) {
        getTrace().removeAttribute(key)
    }

    /**
     * Forwards to the Trace's incrementMetric with the same metric name and amount.
     */
    override fun incrementMetric2(
        metricName: String,
        incrementBy: Long,
    ) {
        getTrace().incrementMetric(metricName, incrementBy)
    }

    override fun start() {
        getTrace().start()
    }

    override fun stop() {
        getTrace().stop()
    }
}
