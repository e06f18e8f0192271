package com.pririnor.payapp.core.support

import kotlinx.coroutines.Job

/**
 * [Job] 을 [ReservedJob] 에 예약한다.
 */
fun Job.reserve(reservedJob: ReservedJob) {
    // Receiver form allows chaining, e.g. launch { }.reserve(slot).
    reservedJob.reserve(this)
}
