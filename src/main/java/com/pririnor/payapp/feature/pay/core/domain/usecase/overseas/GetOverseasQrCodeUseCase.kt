package com.pririnor.payapp.feature.pay.core.domain.usecase.overseas

import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.pay.core.data.PaymentRemoteDataSource
import app.di.factory.DispatcherProvider
import app.payment.model.NPayFamilyPaymentInfo
import selbelor.model.SelbeLorQrCodeRequest
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * 해외 결제 QR 코드 조회
 * */
class GetOverseasQrCodeUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payOverseasRepository: PaymentRemoteDataSource,
) : SuspendExecutor<SelbeLorQrCodeRequest, NPayFamilyPaymentInfo> {

    override suspend fun execute(param: SelbeLorQrCodeRequest): NPayFamilyPaymentInfo {
        return withContext(dispatcherProvider.ioDispatcher) {
            // Arguments are positional: partner, auto-charge, country code, auth result. Swapping
            // two of the same type still compiles but sends values to the wrong parameters. Of
            // country, only the code is sent.
            payOverseasRepository.getOverseasCodes(
                param.partner,
                param.autoCharge,
                param.country.countryCode,
                param.authResult,
            )
        }
    }
}
