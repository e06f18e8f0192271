/*
 * Declares the Retrofit service for four engage GET endpoints. Each suspend call performs its
 * request and returns the decoded response wrapper, with query strings built from the parameters.
 */
package com.pririnor.payapp.common.app.engage.data

import com.pririnor.payapp.common.app.engage.banner.data.EngageBannersResponse
import com.pririnor.payapp.common.app.engage.banner.data.PaymentHeaderBannerResponse
import com.pririnor.payapp.common.app.engage.notice.data.AppNoticesResponse
import com.pririnor.payapp.common.app.engage.tooltip.data.BottomTabTooltipPolicyResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface EngageApi {

    /**
     * Retrofit leaves out the context query parameter when it is null, so only type is always
     * sent.
     */
    @GET("engage/notices")
    suspend fun getAppNotices(
        @Query("type") type: String,
        @Query("context") context: String?
    ): AppNoticesResponse

    @GET("engage/banners")
    suspend fun getEngageBanners(
        @Query("areaCode") areaCode: String
    ): EngageBannersResponse

    @GET("engage/tooltips")
    suspend fun getBottomTabTooltipPolicies(): BottomTabTooltipPolicyResponse

    @GET("engage/payment-header-banner")
    suspend fun getPaymentHeaderBanner(): PaymentHeaderBannerResponse
}
