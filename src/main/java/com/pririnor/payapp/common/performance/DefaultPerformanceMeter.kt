/*
 * Implements PerformanceMeter by returning a new FirebaseTrace for each requested trace name.
 */
package com.pririnor.payapp.common.performance

import javax.inject.Inject

internal class DefaultPerformanceMeter @Inject constructor() : PerformanceMeter {
    override fun newTrace(traceName: String): PerformanceTrace {
        return FirebaseTrace(traceName = traceName)
    }
}
