/*
 * Fetches engage content from the remote API: app notices, banners for an area, bottom-tab tooltip
 * policies and the payment header banner. Each method makes one API call and checks isSuccess().
 * It then either unwraps result.data or throws EngageApiException carrying the response code and
 * message.
 */
package com.pririnor.payapp.common.app.engage.data

import com.pririnor.payapp.common.app.engage.banner.data.PaymentHeaderBannerData
import com.pririnor.payapp.common.app.engage.banner.domain.AppBanner
import com.pririnor.payapp.common.app.engage.notice.data.AppNoticeData
import com.pririnor.payapp.common.app.engage.tooltip.BottomTabTooltipPolicy

class EngageRemoteDataSource @javax.inject.Inject constructor(
    private val engageApi: EngageApi
) : EngageDataSource {

    /**
     * context may be null and is passed to the API as is, together with the notice type.
     */
    override suspend fun getAppNotices(
        type: String,
        context: String?
    ): List<AppNoticeData> {
        val response = engageApi.getAppNotices(type, context)
        // The check runs before result is read, so a failed response never has its payload
        // unwrapped. Errors thrown by the API call itself propagate untouched.
        if (!response.isSuccess()) {
            throw EngageApiException("Failed to get engage app notices. ${response.code} / ${response.message}")
        }
        return response.result.data
    }

    /**
     * Returns AppBanner domain objects directly, while the notice and header-banner methods return
     * data-layer types.
     */
    override suspend fun getEngageBanners(areaCode: String): List<AppBanner> {
        val response = engageApi.getEngageBanners(areaCode)
        if (!response.isSuccess()) {
            throw EngageApiException("Failed to get engage banners. ${response.code} / ${response.message}")
        }
        return response.result.data
    }

    override suspend fun getBottomTabTooltipPolicies(): List<BottomTabTooltipPolicy> {
        val response = engageApi.getBottomTabTooltipPolicies()
        if (!response.isSuccess()) {
            throw EngageApiException("tooltip policies fail. ${response.code} / ${response.message}")
        }
        return response.result.data
    }

    override suspend fun getPaymentHeaderBanner(): PaymentHeaderBannerData {
        val response = engageApi.getPaymentHeaderBanner()
        if (!response.isSuccess()) {
            throw EngageApiException("Failed to get engage payment header banner. ${response.code} / ${response.message}")
        }
        return response.result.data
    }

}
