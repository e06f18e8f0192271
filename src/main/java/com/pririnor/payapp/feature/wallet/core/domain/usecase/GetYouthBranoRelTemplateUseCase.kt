/*
 * Fetches the list of YouthBranoRelTemplate values from the wallet data source, running the call
 * on the provider's ioDispatcher.
 */
package com.pririnor.payapp.feature.wallet.core.domain.usecase

import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import velsatro.YouthBranoRelTemplate
import kotlinx.coroutines.withContext

class GetYouthBranoRelTemplateUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2
) : UseCase<List<YouthBranoRelTemplate>> {
    override suspend fun execute(): List<YouthBranoRelTemplate> {
        // execute takes no input, so which templates come back rests wholly on the data source,
        // and the list is returned unchanged.
        return withContext(dispatcherProvider.ioDispatcher) {
            walletRepository.getYouthBranoRelTemplate()
        }
    }
}
