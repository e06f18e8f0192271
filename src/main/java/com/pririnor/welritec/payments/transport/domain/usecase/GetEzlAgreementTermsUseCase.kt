/*
 * Suspending task that fetches a terms list by passing both Param fields to the repository's
 * getTermsList and returning its result unchanged.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import ai.ezl.card.TransportTermsInfo

internal class GetEzlAgreementTermsUseCase @Inject constructor(
    private val transportRepository: TransportRepository,
) : SuspendTask<GetEzlAgreementTermsUseCase.Param, List<TransportTermsInfo>> {

    override suspend fun execute(param: Param): List<TransportTermsInfo> {
        return transportRepository.getTermsList(param.url, param.termsCodes)
    }

    /**
     * Data class, so equality uses url and termsCodes; the codes reach the repository unfiltered,
     * whether empty or duplicated.
     */
    data class Param(
        val url: String,
        val termsCodes: List<String>,
    )
}
