/*
 * Registers the receiver job with a CompositeJob for later cancellation.
 */
package com.pririnor.payapp.core.support

import kotlinx.coroutines.Job

fun Job.addTo(compositeJob: CompositeJob) {
    compositeJob.add(this)
}
