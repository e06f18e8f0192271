/*
 * Serves engage content by calling the remote data source and converting only notices and the
 * payment header banner through their mappers; banners and tooltip policies are returned exactly
 * as fetched. Nothing is cached or caught here, so a failing remote call propagates to the caller.
 */
package com.pririnor.payapp.common.app.engage.data

import com.pririnor.payapp.common.app.engage.banner.domain.AppBanner
import com.pririnor.payapp.common.app.engage.tooltip.BottomTabTooltipPolicy
import app.devsettings.DevSettingProvider
import javax.inject.Inject
import mapper.AppNoticeMapper
import mapper.PaymentHeaderBannerMapper
import app.notice.AppNotice
import app.payment.header.PaymentHeaderBannerModel

class EngageRepositoryImpl @Inject constructor(
    private val remoteDataSource: EngageRemoteDataSource,
    private val devSettingProvider: DevSettingProvider
) : EngageRepository {

    override suspend fun getAppNotices(
        type: String,
        context: String?
    ): List<AppNotice> {
        // The dev-setting time is read before the request and passed to the mapper together with
        // the response.
        val devAppNoticeNowTime = devSettingProvider.getAppNoticeNowTime
        val response = remoteDataSource.getAppNotices(
            type = type,
            context = context
        )
        return AppNoticeMapper.map(response, devAppNoticeNowTime)
    }

    override suspend fun getAppBanners(areaCode: String): List<AppBanner> {
        return remoteDataSource.getEngageBanners(areaCode)
    }

    override suspend fun getBottomTabTooltipPolicies(): List<BottomTabTooltipPolicy> {
        return remoteDataSource.getBottomTabTooltipPolicies()
    }

    override suspend fun getPaymentHeaderBanner(): PaymentHeaderBannerModel {
        val model = remoteDataSource.getPaymentHeaderBanner()
        return PaymentHeaderBannerMapper.map(model)
    }
}
