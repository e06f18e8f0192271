/*
 * Fetches QR code payment info by unpacking an NPayOfflineCommonRequest and passing its fields by
 * name to PayRemoteDataSource2.fetchQrCode on the IO dispatcher, then returning the result
 * unmapped.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import app.di.factory.DispatcherProvider
import app.pay.remote.PayRemoteDataSource2
import app.payment.model.NPayFamilyPaymentInfo
import app.payment.model.NPayOfflineCommonRequest
import com.pririnor.payapp.core.support.SuspendExecutor
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetNPayQRCodeUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider, private val payRepository: PayRemoteDataSource2,
) : SuspendExecutor<NPayOfflineCommonRequest, NPayFamilyPaymentInfo> {

    override suspend fun execute(param: NPayOfflineCommonRequest): NPayFamilyPaymentInfo =
        withContext(dispatcherProvider.ioDispatcher) {
            with(param) {
                // Four request fields are forwarded, and nPayCard goes in as payCard; named
                // arguments keep authVersion and authToken bound to the right parameters even if
                // fetchQrCode reorders them.
                payRepository.fetchQrCode(
                    autoCharge = autoCharge,
                    payCard = nPayCard,
                    authVersion = authVersion,
                    authToken = authToken,
                )
            }
        }
}
