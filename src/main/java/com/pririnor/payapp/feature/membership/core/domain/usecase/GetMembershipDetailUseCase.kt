package com.pririnor.payapp.feature.membership.core.domain.usecase

import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.SuspendExecutor
import params.MembershipDetailParam
import javax.inject.Inject
import kotlinx.coroutines.withContext
import membership2.MembershipRepository
import membership3.MembershipDetail

class GetMembershipDetailUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val membershipRepository: MembershipRepository,
) : SuspendExecutor<MembershipDetailParam, MembershipDetail> {

    /**
     * Only partnerCode and partnerTypeCode from the param reach the repository; the detail is
     * whatever getMembershipDetail returns, fetched on the IO dispatcher.
     */
    override suspend fun execute(param: MembershipDetailParam) = withContext(
        dispatcherProvider.ioDispatcher
    ) {
        membershipRepository.getMembershipDetail(param.partnerCode, param.partnerTypeCode)
    }
}
