/*
 * Picks a single card top banner for TransportViewModel from the card, the user and the power
 * settings, then emits it on mutableBannerState.
 */
package com.pririnor.welritec.payments.transport.viewmodel

import android.content.Context
import power.PowerSettingsChecker
import ai.ezl.card.BannerState
import ai.ezl.card.DefaultAppState
import ai.ezl.card.EzlCardInfo
import ai.ezl.card.NPayUserInfo as PayUserInfo

internal suspend fun TransportViewModel.updateCardTopBanner(cardInfo: EzlCardInfo, userInfo: PayUserInfo, context: Context) {
    val isNotDefaultCardApp = !DefaultAppState.Completed.matches(cardInfo.hceOwnershipState)
    val showHce = isNotDefaultCardApp
    val showKpass = userInfo.isAdult && !cardInfo.isKPassRegistered
    val showPower = !PowerSettingsChecker.isUnrestricted(context)
    val showKpassAccrual = isKPassRefunded()

    // The first true condition wins, so HCE outranks KPass registration, then power optimization,
    // then accrual. For example, an adult without KPass whose app is already the default gets
    // KpassRegisterBanner even when power is restricted. The power banner carries whether balance
    // is above zero.
    val bannerState = when {
        showHce -> BannerState.HceDefaultAppBanner
        showKpass -> BannerState.KpassRegisterBanner
        showPower -> BannerState.PowerOptimizationBanner(cardInfo.balance > 0)
        showKpassAccrual -> BannerState.KpassAccrualBanner
        else -> BannerState.NoBanner
    }
    mutableBannerState.emit(bannerState)
}
