/*
 * Asks the repository for an availability check on the IO dispatcher and returns its Boolean, with
 * no caller input involved.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendResultTask
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * 위치 기반 약관 동의 처리 UseCase
 * */
class PostMpmLocationBasedServiceAgreementUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository
) : SuspendResultTask<Boolean> {

    /**
     * Takes no parameter, so the repository alone decides the outcome, and its true or false is
     * passed through unchanged.
     */
    override suspend fun execute(): Boolean {
        return withContext(dispatcherProvider.io) {
            mpmRepository.checkAvailability()
        }
    }
}
