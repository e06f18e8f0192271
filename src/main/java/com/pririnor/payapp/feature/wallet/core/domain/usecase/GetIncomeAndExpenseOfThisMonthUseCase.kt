/*
 * Gets income and expense figures for a span given by two strings. The request is bundled into a
 * Param, and each field is forwarded by name to the data source's daily income and expense call on
 * the IO dispatcher.
 */
package com.pririnor.payapp.feature.wallet.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import app.di.factory.DispatcherProvider
import velsatro.IncomeExpense
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetIncomeAndExpenseOfThisMonthUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2,
) : SuspendExecutor<GetIncomeAndExpenseOfThisMonthUseCase.Param, IncomeExpense> {

    /**
     * No format check is made on from and to here, and the three nullable flags are passed through
     * as given, null included.
     */
    data class Param(
        val from: String,
        val to: String,
        val needsUpdatePfms: Boolean?,
        val onlyNpayPayment: Boolean?,
        val onlyNfcTeen: Boolean?,
    )

    override suspend fun execute(param: Param): IncomeExpense = withContext(dispatcherProvider.ioDispatcher) {
        walletRepository.getDailyIncomeAndExpense(
            from = param.from,
            to = param.to,
            needsUpdatePfms = param.needsUpdatePfms,
            onlyNpayPayment = param.onlyNpayPayment,
            onlyNfcTeen = param.onlyNfcTeen,
        )
    }
}
