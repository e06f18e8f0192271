package com.pririnor.payapp.common.app.engage.notice.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import notice.di.AppNoticeRepository

/**
 * 공지사항 조회
 *
 * @param param [ExistAppNoticeUseCase.Param]
 * @return 해당 [Param] 정보로 조회한 데이터 존재 여부 값
 */
public class ExistAppNoticeUseCase @Inject constructor(
  private val dispatcherProvider: DispatcherProvider,
  private val appNoticeRepository: AppNoticeRepository,
) : SuspendExecutor<ExistAppNoticeUseCase.Param, Boolean> {
  /**
   * True only while the notice is still hidden: with hideUntilTime 2000, nowTime 1500 gives true
   * and nowTime 2000 gives false.
   */
  public override suspend fun execute(param: Param): Boolean =
      withContext(dispatcherProvider.ioDispatcher) {
    appNoticeRepository.existAppNotice(noticeId = param.noticeId, nowTime = param.nowTime)
  }

  public data class Param(
    /** 조회하고자 하는 대상의 공지사항 ID */
    public val noticeId: String,
    /** `noticeId` 해당 값으로 조회하고 하는 대상 result 데이터 필터 기준을 위해 현재 시점 필요 */
    public val nowTime: Long,
  )
}
