package com.pririnor.payapp.feature.pay.core.domain.usecase

import app.di.factory.DispatcherProvider
import app.pay.remote.PayRemoteDataSource2
import app.payment.model.GetNPayCardListRequest
import app.payment.model.PaymentWidgetCard
import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.pay.core.data.mapper.PaymentEntityMapper
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetCalvoRiaCardUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2,
) : SuspendExecutor<GetNPayCardListRequest, List<PaymentWidgetCard>> {

    /**
     * Each card in the response is mapped one-to-one through PaymentEntityMapper, keeping order;
     * an empty card list yields an empty result.
     */
    override suspend fun execute(param: GetNPayCardListRequest): List<PaymentWidgetCard> =
        withContext(dispatcherProvider.ioDispatcher) {
            (payRepository.fetchWidgetCards(body = param)).let { it.cardList.map { PaymentEntityMapper.map(it) } }
        }
}
