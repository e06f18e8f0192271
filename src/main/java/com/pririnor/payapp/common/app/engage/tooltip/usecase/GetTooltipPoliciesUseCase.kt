/*
 * Loads the bottom-tab tooltip policy list from EngageRepository as a UseCase, and runs the
 * repository call on the IO dispatcher supplied by DispatcherProvider.
 */
package com.pririnor.payapp.common.app.engage.tooltip.usecase

import com.pririnor.payapp.common.app.engage.data.EngageRepository
import com.pririnor.payapp.common.app.engage.tooltip.BottomTabTooltipPolicy
import com.pririnor.payapp.core.support.UseCase
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * 하단 탭 툴팁 정책 목록 조회.
 * [BottomTabTooltipPolicy] 목록을 반환한다.
 */
class GetTooltipPoliciesUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val engageRepository: EngageRepository,
) : UseCase<List<BottomTabTooltipPolicy>> {
    /**
     * The repository result is returned unchanged, with no filtering and no fallback; any
     * exception thrown by the repository reaches the caller.
     */
    override suspend fun execute(): List<BottomTabTooltipPolicy> = withContext(dispatcherProvider.ioDispatcher) {
        engageRepository.getBottomTabTooltipPolicies()
    }
}
