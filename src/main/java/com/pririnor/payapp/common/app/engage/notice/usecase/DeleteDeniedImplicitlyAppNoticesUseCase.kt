/*
 * Asks the repository to delete notices marked as implicitly denied, after switching to the
 * provided I/O dispatcher. execute takes no input and returns only after the delete completes.
 */
package com.pririnor.payapp.common.app.engage.notice.usecase

import com.pririnor.payapp.core.support.SimpleCompletableUseCase
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import notice.di.AppNoticeRepository

/**
 * 사용자가 암묵적으로 거부한 공지사항 제거.
 */
public class DeleteDeniedImplicitlyAppNoticesUseCase @Inject constructor(
  private val dispatcherProvider: DispatcherProvider,
  private val appNoticeRepository: AppNoticeRepository,
) : SimpleCompletableUseCase {
  public override suspend fun execute(): Unit {
    withContext(dispatcherProvider.ioDispatcher) {
      appNoticeRepository.deleteDeniedImplicitlyAppNotices()
    }
  }
}
