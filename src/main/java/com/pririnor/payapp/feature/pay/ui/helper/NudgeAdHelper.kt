/*
 * Loads a nudge banner ad for a payment screen type and reports the outcome to the caller.
 * loadNudgeBanner launches a coroutine in the caller's scope, picks the ad unit from the banner
 * type and the age policy, and hands the resulting view to onNudgeStateReceived. cancelNudgeBanner
 * stops that coroutine through the shared job field. The loader's shown and close callbacks send
 * click analytics, and the close callback also runs onNudgeClosed.
 */
package com.pririnor.payapp.feature.pay.ui.helper

import app.analytics2.Analytics
import android.content.Context
import android.view.View
import android.widget.Space
import gfp.banner.BannerInfo
import gfp.banner.BannerLoadResult
import gfp.banner.GfpBannerLoader
import gfp.banner.GfpLoadOption
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.app.policy.AgePolicyResolver
import com.pririnor.payapp.feature.pay.core.domain.entity.NudgeBannerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import app.webview.nav.WebViewNavigator

@javax.inject.Singleton
class NudgeAdHelper @javax.inject.Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context,
    private val inAppBrowser: WebViewNavigator,
    private val agePolicyResolver: AgePolicyResolver,
) {
    /**
     * Holds the coroutine from the latest loadNudgeBanner call; each call replaces this reference,
     * so cancelNudgeBanner reaches only the most recent load.
     */
    private var job: Job? = null

    fun cancelNudgeBanner() {
        job?.cancel()
        job = null
    }

    fun loadNudgeBanner(
        bannerType: NudgeBannerType,
        coroutineScope: CoroutineScope,
        onNudgeStateReceived: suspend (isLoaded: Boolean, banner: View, info: BannerInfo?) -> Unit,
        onNudgeClosed: () -> Unit,
    ) {
        job = coroutineScope.launch {
            // The ad unit depends on both the banner type and whether the user counts as an adult,
            // so one type can load two different units.
            val result = GfpBannerLoader().load(
                context,
                inAppBrowser,
                GfpLoadOption(NudgeBannerType.resolveAdUnitId(bannerType, agePolicyResolver.isAdult())),
                { logAdShown(bannerType) },
                {
                    // Closing logs first, then lets the caller react to the dismissed banner.
                    logAdClosed(bannerType)
                    onNudgeClosed()
                },
            )
            Logger.debug("loadNudgeBanner: $result")
            when (result) {
                is BannerLoadResult.Success -> {
                    Analytics.sendLcsEvent(bannerType.toLcsCode())
                    onNudgeStateReceived(true, result.bannerView, result.bannerInfo)
                }

                is BannerLoadResult.Failure -> {
                    Logger.warn(
                        "Failed to load nudge. (${NudgeBannerType.resolveAdUnitId(bannerType, agePolicyResolver.isAdult())}: $result)"
                    )
                    // On failure the caller still receives a non-null view, an empty Space, with
                    // isLoaded false and null info.
                    onNudgeStateReceived(false, Space(context), null)
                }
            }
        }
    }

    /**
     * This when is exhaustive over the three types, so adding a type requires a new mapping here
     * and in both log helpers.
     */
    private fun NudgeBannerType.toLcsCode(): LcsCode {
        return when (this) {
            NudgeBannerType.QR -> LcsCode.cpmNudgeNaverpay
            NudgeBannerType.OVERSEAS -> LcsCode.cpmNudgeOverseas
            NudgeBannerType.MST -> LcsCode.cpmNudgeSamsungPay
        }
    }

    private fun logAdShown(bannerType: NudgeBannerType) {
        Analytics.sendSimpleNClickEvent(
            when (bannerType) {
                NudgeBannerType.QR -> "Mpayapp.pay/naverpay.completeshowad"
                NudgeBannerType.OVERSEAS -> "Mpayapp.pay/overseascpm.completeshowad"
                NudgeBannerType.MST -> "Mpayapp.pay/samsungpay.completeshowad"
            }
        )
    }

    private fun logAdClosed(bannerType: NudgeBannerType) {
        Analytics.sendSimpleNClickEvent(
            when (bannerType) {
                NudgeBannerType.QR -> "Mpayapp.pay/naverpay.completeclosead"
                NudgeBannerType.OVERSEAS -> "Mpayapp.pay/overseascpm.completeclosead"
                NudgeBannerType.MST -> "Mpayapp.pay/samsungpay.completeclosead"
            }
        )
    }
}
