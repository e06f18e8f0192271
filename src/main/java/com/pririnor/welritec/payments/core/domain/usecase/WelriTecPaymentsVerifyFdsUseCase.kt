/*
 * Runs a verification through the payment repository's verifyFds, using an auth version, a salt
 * and two category codes supplied in Param. The call is made inside withContext on the provider's
 * io dispatcher, and its result is returned to the caller.
 */
package com.pririnor.welritec.payments.core.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.payments.core.data.PaymentRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext
import welritec.payments.model.WelriTecPaymentsFdsVerification
import com.pririnor.welritec.core.support.SuspendTask

class WelriTecPaymentsVerifyFdsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val pelnoVexRepository: PaymentRepository
) : SuspendTask<WelriTecPaymentsVerifyFdsUseCase.Param, WelriTecPaymentsFdsVerification> {

    data class Param(
        val authVersion: String,
        val salt: String,
        val serviceLargeCategoryCode: String,
        val organizationServiceMiddleCategoryCode: String
    )

    override suspend fun execute(param: Param): WelriTecPaymentsFdsVerification {
        return withContext(dispatcherProvider.io) {
            // All four arguments are Strings passed by position, so swapping any two here would
            // compile but send the wrong values.
            pelnoVexRepository.verifyFds(
                param.authVersion,
                param.salt,
                param.serviceLargeCategoryCode,
                param.organizationServiceMiddleCategoryCode
            )
        }
    }
}
