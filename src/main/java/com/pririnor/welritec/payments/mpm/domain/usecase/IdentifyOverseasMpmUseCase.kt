/*
 * Identifies an overseas MPM QR value for a given partner. Callers pass a Param that holds the
 * partner type, an optional country and the QR value. execute maps it to an
 * OverseasMpmIdentificationRequest, taking the partner field from the partner type's partnerName.
 * It then calls MpmPaymentRepository.identifyOverseas on the io dispatcher and returns the
 * resulting OverseasIdentification.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import app.mpm.alipay.OverseasIdentification
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmIdentificationRequest
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import javax.inject.Inject
import kotlinx.coroutines.withContext

class IdentifyOverseasMpmUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository
) : SuspendTask<IdentifyOverseasMpmUseCase.Param, OverseasIdentification> {

    /**
     * country is nullable and goes into the request unchanged, null included. qrValue is passed
     * through without any check.
     */
    data class Param(
        val mpmPartnerType: MpmPartnerType,
        val country: String?,
        val qrValue: String
    )

    override suspend fun execute(param: Param): OverseasIdentification {
        return withContext(dispatcherProvider.io) {
            val request = OverseasMpmIdentificationRequest(
                partner = param.mpmPartnerType.partnerName,
                country = param.country,
                qrValue = param.qrValue
            )
            // The same mpmPartnerType supplies both the request's partner and this second
            // argument, so the two always agree.
            mpmRepository.identifyOverseas(request, param.mpmPartnerType)
        }
    }
}
