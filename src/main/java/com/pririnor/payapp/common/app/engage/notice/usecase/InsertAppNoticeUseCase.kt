/*
 * Stores a notice's view and hide state by passing the four values of Param, in order, to the
 * notice repository's insert call on the IO dispatcher; execute returns only after that call
 * finishes.
 */
package com.pririnor.payapp.common.app.engage.notice.usecase

import com.pririnor.payapp.core.support.UnitUseCase
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import notice.di.AppNoticeRepository

class InsertAppNoticeUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val appNoticeRepository: AppNoticeRepository
) : UnitUseCase<InsertAppNoticeUseCase.Param> {
    /**
     * Both times are passed as given; nothing here checks hideUntilTime against userViewedTime.
     */
    data class Param(val noticeId: String, val userViewedTime: Long, val hideUntilTime: Long, val isDeniedImplicitlyByUser: Boolean)

    override suspend fun execute(param: Param) {
        withContext(dispatcherProvider.ioDispatcher) {
            appNoticeRepository.insertAppNotice(
                param.noticeId,
                param.userViewedTime,
                param.hideUntilTime,
                param.isDeniedImplicitlyByUser)
        }
    }
}
