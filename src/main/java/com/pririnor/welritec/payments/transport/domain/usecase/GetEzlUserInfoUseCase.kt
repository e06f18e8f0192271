/*
 * Fetches a UserInfo through the transport repository's getEzlUserInfoCache, moving the call onto
 * the io dispatcher so execute can be called from any dispatcher.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendResultTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext
import ai.ezl.card.UserInfo

internal class GetEzlUserInfoUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository,
) : SuspendResultTask<UserInfo> {
    /**
     * There is no parameter, so the repository alone decides which UserInfo comes back.
     */
    override suspend fun execute(): UserInfo = withContext(dispatcherProvider.io) {
        transportRepository.getEzlUserInfoCache()
    }
}
