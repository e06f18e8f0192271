/*
 * Contract the app uses for engage content: notices and the payment header banner come back as app
 * models, while banners and tooltip policies keep their data-layer types.
 */
package com.pririnor.payapp.common.app.engage.data

import com.pririnor.payapp.common.app.engage.banner.domain.AppBanner
import com.pririnor.payapp.common.app.engage.tooltip.BottomTabTooltipPolicy
import app.notice.AppNotice
import app.payment.header.PaymentHeaderBannerModel

interface EngageRepository {
    suspend fun getAppNotices(type: String, context: String?): List<AppNotice>
    suspend fun getAppBanners(areaCode: String): List<AppBanner>
    suspend fun getBottomTabTooltipPolicies(): List<BottomTabTooltipPolicy>
    suspend fun getPaymentHeaderBanner(): PaymentHeaderBannerModel
}
