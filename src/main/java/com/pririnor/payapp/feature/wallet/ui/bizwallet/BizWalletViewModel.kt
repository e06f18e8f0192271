/*
 * Drives the business wallet page by loading the event banner, the wallet membership check and,
 * for registered users, the wallet art list, then folding them into one UiDataState stream for the
 * UI. updateBizWalletInfos is the single loading path. It publishes a placeholder state, fetches
 * the banner and the membership check in parallel, and fetches arts only once membership is known.
 * It then publishes either a Result or a NetworkError. subscribeRefreshEvent reruns that path on
 * wallet bus refresh events, while side flows hold the page height in dp, the last registration
 * status and a page-visible flag.
 */
package com.pririnor.payapp.feature.wallet.ui.bizwallet

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.common.app.policy.AgePolicyResolver
import com.pririnor.payapp.common.eventbus.WalletEventBus
import com.pririnor.payapp.common.support.UiDataState
import com.pririnor.payapp.common.support.emitData
import com.pririnor.payapp.core.network.exception.NetworkUnavailableException
import com.pririnor.payapp.feature.wallet.core.domain.entity.BizWalletApiStatus
import com.pririnor.payapp.feature.wallet.core.domain.entity.BizWalletRegisterStatus
import com.pririnor.payapp.feature.wallet.core.domain.entity.BizWalletUpdateCommand
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetBizWalletArtsUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetBizWalletEventBannerUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.HasBizWalletUseCase
import com.pririnor.payapp.feature.wallet.ui.R
import app.apiroute.config.RuntimeScopeMarker
import app.event.RefreshEvent
import app.util.DensityUtil
import app.util.UriUtil
import app.webview.nav.WebViewNavigator
import apiroute2.ApiRouterFacade
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import velsatro.BizWalletArtList
import velsatro.BizWalletEventBanner
import velsatro.BizWalletHasWallet
import velsatro.BizWalletInfos
import velsatro.BizWalletState
import javax.inject.Inject
import logging.Logger
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 올인원 비즈 지갑 ViewModel
 */
@HiltViewModel
internal class BizWalletViewModel @Inject constructor(
    private val getBizWalletEventBannerUseCase: GetBizWalletEventBannerUseCase,
    private val hasBizWalletUseCase: HasBizWalletUseCase,
    private val getBizWalletArtsUseCase: GetBizWalletArtsUseCase,
    private val inAppBrowser: WebViewNavigator,
    @RuntimeScopeMarker val appBaseApiRouterAccessor: ApiRouterFacade,
    @ApplicationContext private val appContext: Context,
    private val walletEventBus: WalletEventBus,
    val agePolicyResolver: AgePolicyResolver,
) : ViewModel() {
    /**
     * Becomes true once the first update has started and is never set back to false in this class,
     * so it separates the very first load from every later one.
     */
    private val refreshingFlow = MutableStateFlow(false)

    /**
     * Starts as Skeleton so the UI has a placeholder before any update runs.
     */
    private val bizWalletStateFlow = MutableStateFlow<UiDataState<BizWalletState>>(
        UiDataState(
            data = BizWalletState.Skeleton,
        ),
    )
    private val bizWalletStateReadOnly = bizWalletStateFlow.asStateFlow()

    /**
     * Holds the status from the latest membership check and stays UNKNOWN until an update has
     * awaited that check.
     */
    private val registerStatusFlow = MutableStateFlow(BizWalletRegisterStatus.UNKNOWN)

    /**
     * The initial value is the dimension resource converted from px to dp, so bizWalletUiHeight is
     * kept in dp from the start.
     */
    private val uiHeightFlow = MutableStateFlow(DensityUtil.pxToDpExact(appContext, appContext.resources.getDimension(R.dimen.vv)))

    /**
     * Starts true; openInAppBrowser sets it to true again and clearRequestRefreshing sets it to
     * false.
     */
    private val pageVisibleFlow = MutableStateFlow(true)
    private val pageVisibleReadOnly = pageVisibleFlow.asStateFlow()

    /**
     * 올인원 비즈 지갑 가입 상태
     */
    val registerStatus: BizWalletRegisterStatus get() = registerStatusFlow.value

    /**
     * BizWalletState를 불러옵니다.
     * @see bizWalletStateReadOnly
     */
    val bizWalletState: StateFlow<UiDataState<BizWalletState>> get() = bizWalletStateReadOnly

    /**
     * 올인원 비즈 지갑 Page 높이
     */
    val bizWalletUiHeight: Float get() = uiHeightFlow.value

    /**
     * 새로고침 요청 여부 플래그를 제공합니다.
     */
    val pageVisibleState get() = pageVisibleReadOnly

    /**
     * 새로고침 요청 플래그를 false로 설정합니다.
     */
    fun clearRequestRefreshing() = viewModelScope.launch {
        pageVisibleFlow.emit(false)
    }

    /**
     * These helpers let use case exceptions propagate, so each caller below wraps them in
     * runCatching to turn failures into fallback values.
     */
    private suspend fun invokeEventBanner() = getBizWalletEventBannerUseCase.execute()

    private suspend fun invokeHasBizWallet() = hasBizWalletUseCase.execute()

    private suspend fun invokeBizWalletArts() = getBizWalletArtsUseCase.execute()

    /**
     * 기본 주소로 인앱 브라우저를 엽니다.
     */
    fun openDefaultInAppBrowser() {
        // The default URL is built from the injected API router and passed to openInAppBrowser, so
        // this path also raises the visible flag.
        openInAppBrowser(UriUtil.buildAppBaseUrl(appBaseApiRouterAccessor))
    }

    /**
     * 인앱 브라우저를 엽니다.
     */
    fun openInAppBrowser(url: String) = viewModelScope.launch {
        pageVisibleFlow.emit(true)
        inAppBrowser.openWithReferer(appContext, url, withReferer = true)
    }

    /**
     * @param newHeight px단위의 높이
     */
    fun saveBizWalletUiHeightPx(newHeight: Int) = viewModelScope.launch {
        // The incoming value is in px and is stored after conversion to dp, like the initial value.
        uiHeightFlow.emit(DensityUtil.pxToDp(appContext, newHeight))
    }

    /**
     * Refresh Event 구독
     */
    fun subscribeRefreshEvent() {
        viewModelScope.launch {
            // Both RefreshAll and RefreshStaleData trigger a reload with SKELETON, and the
            // subscription runs in viewModelScope, so it is cancelled when the ViewModel is
            // cleared.
            walletEventBus.subscribeEvent(RefreshEvent.RefreshAll, RefreshEvent.RefreshStaleData) {
                updateBizWalletInfos(BizWalletUpdateCommand.SKELETON)
            }
        }
    }

    /**
     * 올인원 비즈 지갑 API를 호출해 BizWalletState를 등록합니다.
     */
    fun updateBizWalletInfos(command: BizWalletUpdateCommand = BizWalletUpdateCommand.LOADING) {
        viewModelScope.launch {
            coroutineScope {
                // Only the first load ignores the command and shows Skeleton. Later loads map it
                // directly; for example, a RETRY after a failed first load publishes Retry, and
                // the default LOADING publishes Loading.
                val state = when (refreshingFlow.value) {
                    true -> when (command) {
                        BizWalletUpdateCommand.SKELETON -> BizWalletState.Skeleton
                        BizWalletUpdateCommand.LOADING -> BizWalletState.Loading
                        BizWalletUpdateCommand.RETRY -> BizWalletState.Retry
                    }

                    false -> BizWalletState.Skeleton
                }

                // The placeholder is published before any request starts, replacing the previous
                // Result or error while data is fetched.
                bizWalletStateFlow.emitData(state)
                // Set right after the placeholder is published, so even a load that later fails
                // counts as the first one for the next call.
                refreshingFlow.emit(true)

                // The banner and membership requests run concurrently as children of
                // coroutineScope, and each catches its own failure, so one failing does not cancel
                // the other.
                val bizWalletEventBannerDeferred = async {
                    runCatching {
                        invokeEventBanner()
                    }.getOrElse { th ->
                        Logger.d("Failed to receive bizWalletBanner: ${th.stackTraceToString()}")
                        // NetworkUnavailableException maps to the NetworkError variant and any
                        // other failure maps to Empty. This split decides whether the final check
                        // below can see a network error.
                        when (th) {
                            is NetworkUnavailableException -> BizWalletEventBanner.NetworkError
                            else -> BizWalletEventBanner.Empty
                        }
                    }
                }

                val hasBizWalletDeferred = async {
                    runCatching {
                        invokeHasBizWallet()
                    }.getOrElse { th ->
                        Logger.d("Failed to receive hasBizWallet: ${th.stackTraceToString()}")
                        when (th) {
                            is NetworkUnavailableException -> BizWalletHasWallet.NetworkError
                            else -> BizWalletHasWallet.Unknown
                        }
                    }
                }

                // Both awaits must finish before the arts step, because whether arts are fetched
                // depends on the membership answer.
                val bizWalletEventBanner = bizWalletEventBannerDeferred.await()
                val hasBizWallet = hasBizWalletDeferred.await()
                // Published before the arts request, so registerStatus already reflects the new
                // answer while arts are still loading.
                registerStatusFlow.emit(hasBizWallet.registerStatus)

                // Arts are requested only for REGISTERED; every other status gets an empty list
                // with no request.
                val bizWalletArts = when (hasBizWallet.registerStatus) {
                    BizWalletRegisterStatus.REGISTERED -> {
                        runCatching {
                            invokeBizWalletArts()
                        }.getOrElse { th ->
                            Logger.d("Failed to receive bizWalletArts: ${th.stackTraceToString()}")
                            when (th) {
                                is NetworkUnavailableException -> BizWalletArtList.networkError
                                else -> BizWalletArtList.empty
                            }
                        }
                    }

                    else -> BizWalletArtList.empty
                }

                // The page becomes NetworkError if any of the three values reports NETWORK_ERROR.
                // The catch blocks above create the network error variants only for
                // NetworkUnavailableException, so other exceptions never select this branch
                // through those fallbacks.
                val newState = if (
                    bizWalletEventBanner.apiStatus != BizWalletApiStatus.NETWORK_ERROR
                    && hasBizWallet.apiStatus != BizWalletApiStatus.NETWORK_ERROR
                    && bizWalletArts.apiStatus != BizWalletApiStatus.NETWORK_ERROR
                ) {
                    // 1. 에러가 없는 경우
                    BizWalletState.Result(
                        BizWalletInfos(
                            eventBanner = bizWalletEventBanner,
                            registerStatus = hasBizWallet.registerStatus,
                            bizWalletArts = bizWalletArts,
                        ),
                    )
                } else {
                    // 2. banner, hasBizWallet, bizWalletArts 중 하나가 에러났을 경우
                    BizWalletState.NetworkError
                }

                // Replaces the placeholder published at the start, so each completed call ends on
                // either a Result or a NetworkError state.
                bizWalletStateFlow.emitData(newState)
            }
        }
    }
}
