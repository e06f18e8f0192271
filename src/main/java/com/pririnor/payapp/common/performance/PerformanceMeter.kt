/*
 * Lets callers obtain a PerformanceTrace by name without depending on the backend that measures
 * it.
 */
package com.pririnor.payapp.common.performance

interface PerformanceMeter {
    fun newTrace(traceName: String): PerformanceTrace
}
