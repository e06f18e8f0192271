/*
 * Declares the Retrofit GET endpoint that fetches the member's third-party agreement status.
 */
package com.pririnor.payapp.common.member.data.remote

import com.pririnor.payapp.common.member.data.remote.dto.ThirdPartyAgreementResponse
import retrofit2.http.GET

/**
 * Member 관련 API
 */
internal interface MemberApi {
    @GET("member/agreement/third")
    suspend fun requestThirdPartyAgreement(): ThirdPartyAgreementResponse
}
