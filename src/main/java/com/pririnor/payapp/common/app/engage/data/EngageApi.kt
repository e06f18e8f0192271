package com.pririnor.payapp.common.app.engage.data

import com.pririnor.payapp.common.app.engage.banner.data.EngageBannersResponse
import com.pririnor.payapp.common.app.engage.banner.data.PaymentHeaderBannerResponse
import com.pririnor.payapp.common.app.engage.notice.data.AppNoticesResponse
import com.pririnor.payapp.common.app.engage.tooltip.data.BottomTabTooltipPolicyResponse
import gv0.f_2
import gv0.t_2

interface EngageApi {

    /**
     * Each endpoint returns a response wrapper, while EngageDataSource exposes lists and data
     * objects.
     */
    @f_2("engage/notices")
    suspend fun getAppNotices(
        @t_2("type") type: String,
        @t_2("context") context: String?
    ): AppNoticesResponse

    @f_2("engage/banners")
    suspend fun getEngageBanners(
        @t_2("areaCode") areaCode: String
    ): EngageBannersResponse

    /**
     * Takes no parameters, unlike banners, which need an areaCode.
     */
    @f_2("engage/tooltips")
    suspend fun getBottomTabTooltipPolicies(): BottomTabTooltipPolicyResponse

    @f_2("engage/payment-header-banner")
    suspend fun getPaymentHeaderBanner(): PaymentHeaderBannerResponse
}
