package com.pririnor.payapp.common.member.data.remote

import com.pririnor.payapp.common.member.data.remote.dto.ThirdPartyAgreementResponse
import http.GetRequest

/**
 * Member 관련 API
 */
internal interface MemberApi {
    /**
     * Called by MemberRemoteDataSource after its authentication check.
     */
    @GetRequest("member/agreement/third")
    suspend fun requestThirdPartyAgreement(): ThirdPartyAgreementResponse
}
