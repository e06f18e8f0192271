/*
 * Fetches domestic QR code payment info from the remote pay data source on the IO dispatcher,
 * using the same request type as GetMstOtcUseCase but without branching on it.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.NPayFamilyPaymentInfo
import app.payment.model.NPayOfflineCommonDomesticRequest
import app.pay.remote.PayRemoteDataSource2

class GetNPayDomesticQRCodeUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2
) : SuspendExecutor<NPayOfflineCommonDomesticRequest, NPayFamilyPaymentInfo> {

    override suspend fun execute(param: NPayOfflineCommonDomesticRequest): NPayFamilyPaymentInfo {
        return withContext(dispatcherProvider.ioDispatcher) {
            // The arguments are positional, so their order must match fetchDomesticQrCode's
            // parameters. nPayCard may be null and is passed on as it is, together with
            // autoCharge, instead of selecting one or the other.
            payRepository.fetchDomesticQrCode(
                param.countryCode,
                param.autoCharge,
                param.nPayCard,
                param.authVersion,
                param.authToken
            )
        }
    }
}
