/*
 * Passes the given time as nowTime to the repository's expired-hidden delete. It does not switch
 * dispatchers, so the call runs in the caller's coroutine context.
 */
package com.pririnor.payapp.common.app.engage.notice.usecase

import com.pririnor.payapp.core.support.UnitUseCase
import javax.inject.Inject
import notice.di.AppNoticeRepository

/**
 * 숨김 시간이 만료된 공지사항 제거.
 */
public class DeleteExpiredHiddenAppNoticesUseCase @Inject constructor(
  private val appNoticeRepository: AppNoticeRepository,
) : UnitUseCase<Long> {
  public override suspend fun execute(param: Long): Unit {
    appNoticeRepository.deleteExpiredHiddenAppNotices(nowTime = param)
  }
}
