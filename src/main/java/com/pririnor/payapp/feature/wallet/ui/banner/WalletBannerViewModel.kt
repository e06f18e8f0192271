/*
 * Holds at most one wallet banner for the UI as a StateFlow that starts empty. getWalletBanner
 * clears the state, loads the banner list and publishes the first displayable banner, or empty if
 * there is none. closeBanner stores a later exposure start time for the banner and then clears the
 * state. subscribeRefreshEvent reruns the load on bus refresh events, and failures are logged.
 */
package com.pririnor.payapp.feature.wallet.ui.banner

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.RefreshEvent
import app.webview.nav.WebViewNavigator
import com.pririnor.payapp.common.eventbus.WalletEventBus
import com.pririnor.payapp.core.util.DateUtil
import com.pririnor.payapp.feature.wallet.core.domain.entity.WalletBannerSnoozeType
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBannerListUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBannerExposureStartTimeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import velsatro.WalletBanner
import logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class WalletBannerViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val inAppBrowser: WebViewNavigator,
    private val walletEventBus: WalletEventBus,
    private val getWalletBannerListUseCase: GetWalletBannerListUseCase,
    private val setWalletBannerExposureStartTimeUseCase: SetWalletBannerExposureStartTimeUseCase,
) : ViewModel() {

    /**
     * Hiding the banner always means writing WalletBanner.empty, never null.
     */
    private val mutableBannerState = MutableStateFlow(WalletBanner.empty)

    val bannerStateFlow: StateFlow<WalletBanner> = mutableBannerState.asStateFlow()

    fun openUrl(url: String) {
        inAppBrowser.open(applicationContext, url)
    }

    fun closeBanner(banner: WalletBanner) = viewModelScope.launch {
        runCatching {
            val snoozeType = banner.snoozeType
            val newExposureStartTime = when (snoozeType) {
                // A permanent snooze pushes the next exposure out indefinitely
                WalletBannerSnoozeType.PERMANENT  -> Long.MAX_VALUE

                else                              -> {
                    // For example, a snooze of 86,400,000 ms adds one day to the current time
                    // before the value goes through DateUtil.startOfDay.
                    System.currentTimeMillis() + banner.snoozeType.snoozeTimeMillis
                }
            }

            // The state is cleared only if this call returns without throwing, so on failure the
            // banner stays visible and the error is logged.
            setWalletBannerExposureStartTimeUseCase.execute(
                param = SetWalletBannerExposureStartTimeUseCase.Param(
                    bannerId = banner.id,
                    exposureStartTime = DateUtil.startOfDay(newExposureStartTime),
                )
            )
        }.onSuccess { mutableBannerState.emit(WalletBanner.empty) }
            .onFailure { throwable ->
                Logger.log("Failed to closeBanner: banner='${banner.id}', throwable=$throwable")
            }
    }

    fun getWalletBanner() = viewModelScope.launch {
        runCatching {
            // Clearing first keeps the previous banner from showing while the list loads.
            mutableBannerState.emit(WalletBanner.empty)
            // Banners are checked in list order, and an empty list or no displayable banner yields
            // WalletBanner.empty.
            getWalletBannerListUseCase.execute()
                .firstOrNull { it.isDisplayable } ?: WalletBanner.empty
        }.onSuccess { banner -> mutableBannerState.emit(banner) }
            .onFailure { throwable ->
                mutableBannerState.emit(WalletBanner.empty)
                Logger.log("Failed to getWalletBanner: throwable=$throwable")
            }
    }

    fun clearBanner() {
        // Plain assignment takes effect at once on the caller's thread, unlike the launched emits.
        mutableBannerState.value = WalletBanner.empty
    }

    fun subscribeRefreshEvent() {
        viewModelScope.launch {
            // Each call starts its own subscription, which viewModelScope cancels when the
            // ViewModel is cleared.
            walletEventBus.subscribeEvent(
                RefreshEvent.RefreshAll,
                RefreshEvent.RefreshStaleData,
            ) {
                // getWalletBanner launches its own coroutine, so the handler returns without
                // waiting for the load.
                getWalletBanner()
            }
        }
    }
}
