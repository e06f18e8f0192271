/*
 * Fetches point detail for one country: execute switches to the IO dispatcher, calls
 * getOverseasNPayPointDetail and returns its result unchanged, with no mapping.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase.overseas

import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.pay.core.data.PaymentRemoteDataSource
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import country.Country
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * 포인트 상세 조회
 * */
class GetOverseasNPayPointDetailUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PaymentRemoteDataSource,
) : SuspendExecutor<Country, PaymentsPointDetail> {

    override suspend fun execute(param: Country): PaymentsPointDetail {
        return withContext(dispatcherProvider.ioDispatcher) {
            // Of the Country, only countryCode is sent; any exception from the call reaches the
            // caller.
            payRepository.getOverseasNPayPointDetail(param.countryCode)
        }
    }
}
