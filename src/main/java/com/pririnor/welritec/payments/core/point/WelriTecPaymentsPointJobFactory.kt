/*
 * Declares a contract for creating a coroutine Job in a given scope, from a payments cache, an
 * overseas-payment flag and a partner type.
 */
package com.pririnor.welritec.payments.core.point

import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface WelriTecPaymentsPointJobFactory {
    fun createJob(
        coroutineScope: CoroutineScope,
        welriTecPaymentsMemoryRepository: WelriTecPaymentsCache,
        isOverseasPayment: Boolean,
        partnerType: String
    ): Job
}
