/*
 * Loads the family payment user info from the wallet data source, with no input, running the
 * lookup on the injected IO dispatcher.
 */
package com.pririnor.payapp.feature.wallet.core.domain.usecase

import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import app.di.factory.DispatcherProvider
import velsatro.FamilyPaymentUserInfo
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetFamilyPaymentUserInfoUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2,
) : UseCase<FamilyPaymentUserInfo> {

    /**
     * withContext suspends the caller until the repository returns and rethrows any exception it
     * raises.
     */
    override suspend fun execute(): FamilyPaymentUserInfo = withContext(dispatcherProvider.ioDispatcher) {
        walletRepository.getFamilyPaymentUserInfo()
    }
}
