/*
 * Saves the given membership sequence number as the last expanded one, switching to the IO
 * dispatcher for the repository write.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase

import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UnitUseCase
import membership2.MembershipRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * 마지막 확장된 멤버십 설정 UseCase
 */
class SetLastExpandedMembershipUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val membershipRepository: MembershipRepository
) : UnitUseCase<Long> {

    /**
     * 마지막 확장된 멤버십 설정
     */
    override suspend fun execute(param: Long): Unit = withContext(dispatcherProvider.ioDispatcher) {
        // The value is passed through unchanged, with no range check.
        membershipRepository.saveLastExpandedMembershipSeq(param)
    }
}
