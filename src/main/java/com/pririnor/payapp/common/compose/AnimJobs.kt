/*
 * Bundles two coroutine jobs so both can be cancelled together.
 */
package com.pririnor.payapp.common.compose

import kotlinx.coroutines.Job

data class AnimJobs(val borderJob: Job, val colorJob: Job) {
    fun cancelAll() {
        borderJob.cancel()
        colorJob.cancel()
    }
}
