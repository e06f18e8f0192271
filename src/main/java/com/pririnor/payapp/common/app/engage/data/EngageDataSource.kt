/*
 * Contract for fetching engage notices, banners, tab tooltip policies and the payment header
 * banner as data-layer objects rather than the response wrappers EngageApi returns.
 */
package com.pririnor.payapp.common.app.engage.data

import com.pririnor.payapp.common.app.engage.banner.data.PaymentHeaderBannerData
import com.pririnor.payapp.common.app.engage.banner.domain.AppBanner
import com.pririnor.payapp.common.app.engage.notice.data.AppNoticeData
import com.pririnor.payapp.common.app.engage.tooltip.BottomTabTooltipPolicy

interface EngageDataSource {
    suspend fun getAppNotices(type: String, context: String?): List<AppNoticeData>
    suspend fun getEngageBanners(areaCode: String): List<AppBanner>
    suspend fun getBottomTabTooltipPolicies(): List<BottomTabTooltipPolicy>
    /**
     * Returns a single object, not a list.
     */
    suspend fun getPaymentHeaderBanner(): PaymentHeaderBannerData
}
