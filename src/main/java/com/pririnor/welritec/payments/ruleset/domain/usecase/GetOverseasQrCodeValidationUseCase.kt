/*
 * Runs the overseas QR code validation lookup for the given string on the io dispatcher and
 * returns the repository's payload.
 */
package com.pririnor.welritec.payments.ruleset.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.ruleset.data.WelriTecPaymentsRuleSetRepository
import com.pririnor.welritec.payments.ruleset.domain.WelriTecPaymentsOverseasMpmPaymentPayload
import javax.inject.Inject
import kotlinx.coroutines.withContext

internal class GetOverseasQrCodeValidationUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val ruleSetRepository: WelriTecPaymentsRuleSetRepository,
) : SuspendTask<String, WelriTecPaymentsOverseasMpmPaymentPayload> {

    /**
     * The withContext switch keeps the repository call off the caller's dispatcher; no exception
     * is caught here, so repository failures reach the caller.
     */
    override suspend fun execute(param: String): WelriTecPaymentsOverseasMpmPaymentPayload =
        withContext(dispatcherProvider.io) {
            ruleSetRepository.getOverseasQRCodeValidation(param)
        }
}
