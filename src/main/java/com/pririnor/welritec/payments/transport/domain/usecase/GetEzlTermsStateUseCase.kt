package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.support.SuspendResultTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import ai.ezl.card.NPayUserInfo

class GetEzlTermsStateUseCase @Inject constructor(
    private val transportRepository: TransportRepository,
) : SuspendResultTask<NPayUserInfo> {

    /**
     * Returns the NPay user info from the repository; no dispatcher switch happens.
     */
    override suspend fun execute(): NPayUserInfo {
        return transportRepository.getNPayUserInfo()
    }
}
