/*
 * Reads pay money member info from the remote pay data source on the IO dispatcher. It takes no
 * input, because UseCase's execute has no parameter.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.UseCase
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import welritec.payments.model.WelriTecPaymentsPayMoneyMemberInfo
import app.pay.remote.PayRemoteDataSource2

class GetNPayMoneyMemberInfoUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2
) : UseCase<WelriTecPaymentsPayMoneyMemberInfo> {

    override suspend fun execute(): WelriTecPaymentsPayMoneyMemberInfo {
        return withContext(dispatcherProvider.ioDispatcher) {
            // The result of fetchBalanceInfo is returned as the member info type with no mapping
            // step.
            payRepository.fetchBalanceInfo()
        }
    }
}
