/*
 * Passes the list of terms codes as given to the transport repository. There is no withContext
 * here, so any change of dispatcher is left to the caller or the repository.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.support.ParamConsumer
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject

class AgreeNPayTransportTermsUseCase @Inject constructor(
    private val transportRepository: TransportRepository,
) : ParamConsumer<List<String>> {

    override suspend fun execute(param: List<String>) {
        transportRepository.saveTermsCodes(param)
    }
}
