/*
 * Suspending task that returns the repository's cached EZL user info, which may be null, read on
 * the IO dispatcher.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendResultTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext
import ai.ezl.card.UserInfo

class UpdateEzlUserInfoUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository,
) : SuspendResultTask<UserInfo?> {
    /**
     * withContext switches to the IO dispatcher and yields the block's last expression, so the
     * caller resumes on its own dispatcher with that value.
     */
    override suspend fun execute(): UserInfo? = withContext(dispatcherProvider.io) {
        transportRepository.getCachedEzlUserInfo()
    }
}
