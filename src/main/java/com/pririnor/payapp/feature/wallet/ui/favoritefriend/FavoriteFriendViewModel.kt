/*
 * Backs the favorite-friends part of the wallet screen. It loads a list of favorite friends into a
 * state flow that holds both the data and a sync state. It also resolves remit and chat URLs, or
 * builds a friend-list URL, and opens them in an in-app browser. Every browser opening sets the
 * refreshing flag to true, and the UI clears it with clearRequestRefreshing. The list reloads on
 * bus refresh events only after subscribeRefreshEvent has been called.
 */
package com.pririnor.payapp.feature.wallet.ui.favoritefriend

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.Analytics
import app.event.FriendListEvent
import app.event.RefreshEvent
import app.routing.ApiRouteMarker
import app.webview.nav.WebViewNavigator
import apiroute2.ApiRouterFacade
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.eventbus.WalletEventBus
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.common.support.UiDataState
import com.pririnor.payapp.common.support.emitDataWithSyncState
import com.pririnor.payapp.common.support.emitErrorWithData
import com.pririnor.payapp.common.support.emitInProgress
import com.pririnor.payapp.common.support.emitRetrying
import com.pririnor.payapp.core.extension.urlEncode
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetFavoriteFriendsUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.ResolveFriendAliasUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.ResolveFriendNameUseCase
import com.pririnor.payapp.feature.wallet.ui.support.WalletUiEvent
import com.pririnor.payapp.feature.wallet.ui.support.WalletUiEventHandler
import javax.inject.Inject
import velsatro.FavoriteFriendInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import logging.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.qualifiers.ApplicationContext

@HiltViewModel
class FavoriteFriendViewModel @Inject constructor(
    private val getFavoriteFriendsUseCase: GetFavoriteFriendsUseCase,
    private val getFavoriteFriendRemitUrlUseCase: ResolveFriendNameUseCase,
    private val getFavoriteFriendTalkTalkUrlUseCase: ResolveFriendAliasUseCase,
    private val inAppBrowser: WebViewNavigator,
    private val walletEventBus: WalletEventBus,
    @ApiRouteMarker private val apiRouterAccessor: ApiRouterFacade,
    @ApplicationContext private val appContext: Context,
    private val walletUiEventHandler: WalletUiEventHandler,
) : ViewModel() {

    /**
     * Starts as InProgress with INIT data, so the screen shows loading before the first
     * getFavoriteFriends result arrives.
     */
    private val favoriteFriendsMutable = MutableStateFlow(
        UiDataState(FavoriteFriendInfo.INIT, syncState = SyncState.InProgress)
    )
    val favoriteFriendsState = favoriteFriendsMutable.asStateFlow()

    /**
     * Starts true and is set true again on each openInAppBrowser call; only clearRequestRefreshing
     * sets it to false.
     */
    private val refreshingMutable = MutableStateFlow(true)
    val refreshingState = refreshingMutable.asStateFlow()

    fun clearRequestRefreshing() = viewModelScope.launch {
        refreshingMutable.emit(false)
    }

    /**
     * 즐겨찾기한 친구 송금 URL 획득
     */
    fun getFavoriteFriendRemitUrl(
        friendNo: String,
        name: String,
    ) = viewModelScope.launch {
        // Any exception from the use case goes to onFailure, so the method logs it and shows a
        // popup instead of crashing the coroutine.
        runCatching {
            getFavoriteFriendRemitUrlUseCase.execute(
                ResolveFriendNameUseCase.Param(friendNo, name)
            )
        }.onSuccess {
            // The resolved string is opened as-is as the browser URL.
            openInAppBrowser(it)
        }.onFailure {
            Logger.log("Failed to getFavoriteFriendRemitUrl: throwable=$it")

            // 에러 팝업 표시
            walletUiEventHandler.produceEvent(viewModelScope, event = WalletUiEvent.ErrorState.TemporaryError)
        }
    }

    /**
     * 즐겨찾기한 친구 톡톡 URL 획득
     */
    fun getFavoriteFriendTalkTalkUrl(
        friendNo: String,
        name: String,
    ) = viewModelScope.launch {
        // Follows the same flow as the remit lookup, using the alias use case with the same
        // friendNo and name pair.
        runCatching {
            getFavoriteFriendTalkTalkUrlUseCase.execute(
                ResolveFriendAliasUseCase.Param(friendNo, name)
            )
        }.onSuccess {
            openInAppBrowser(it)
        }.onFailure {
            Logger.log("Failed to getFavoriteFriendTalkTalkUrl: throwable=$it")

            // 에러 팝업 표시
            walletUiEventHandler.produceEvent(viewModelScope, event = WalletUiEvent.ErrorState.TemporaryError)
        }
    }

    /**
     * 즐겨찾기추가한 친구 목록 요청
     */
    fun getFavoriteFriends(
        count: Int = DEFAULT_COUNT,
        fromRetrying: Boolean = false,
        fromRefresh: Boolean = false,
    ) = viewModelScope.launch {
        // The state emissions are inside runCatching as well, so a failure while emitting them
        // also ends in the error state.
        runCatching {
            when {
                // fromRetrying takes precedence, so a call with both flags true only emits the
                // retrying state. A refresh resets the data to the INIT placeholder so stale
                // friends are not shown while loading.
                fromRetrying -> favoriteFriendsMutable.emitRetrying()
                fromRefresh -> favoriteFriendsMutable.emitDataWithSyncState(FavoriteFriendInfo.INIT, SyncState.InProgress)
                else -> favoriteFriendsMutable.emitInProgress()
            }

            // count defaults to DEFAULT_COUNT, so a call with no arguments asks for five friends.
            getFavoriteFriendsUseCase.execute(count)
        }.onSuccess {
            favoriteFriendsMutable.emitDataWithSyncState(it, SyncState.Idle)
        }.onFailure {
            // On failure, the data becomes EMPTY rather than INIT, and the throwable is kept
            // alongside it.
            favoriteFriendsMutable.emitErrorWithData(FavoriteFriendInfo.EMPTY, it)
            Logger.log("Failed to getFavoriteFriends: throwable=$it")
        }
    }

    fun openFriendList() {
        // The inner list URL already has its own query string, including a percent-encoded
        // cancelUrl. The whole URL is encoded again so it can be passed as a single value of the
        // home page's url parameter.
        val encodeUrl = (
            apiRouterAccessor.buildResourceUrl(
                "friendList",
                "home",
                "list?svc=payappbf&cancelUrl=sampleapp%3A%2F%2Fclosewindow"
            )
        ).urlEncode()

        // Opens a home-page URL on the same route whose url parameter carries the encoded list
        // URL.
        openInAppBrowser(
            apiRouterAccessor.buildResourceUrl(
                "friendList",
                "home",
                "$HOME_URL_PREFIX$encodeUrl"
            )
        )
    }

    /**
     * 인앱브라우저 오픈한다.
     */
    fun openInAppBrowser(url: String) = viewModelScope.launch {
        // 새로고침 요청 상태 설정
        refreshingMutable.emit(true)

        // The application context is passed, so this call does not depend on any activity being
        // held.
        inAppBrowser.open(
            context = appContext,
            url = url,
        )
    }

    /**
     * Subscribes to exactly three events. Both refresh kinds reload the list the same way.
     */
    fun subscribeRefreshEvent() = viewModelScope.launch {
        walletEventBus.subscribeEvent(
            RefreshEvent.RefreshAll,
            FriendListEvent.VisitFriendListUrl,
            RefreshEvent.RefreshStaleData,
        ) {
            // A friend-list visit does not reload anything; it only sends a wallet analytics event
            // with the "mywallet" value.
            when (it) {
                is RefreshEvent.RefreshAll, is RefreshEvent.RefreshStaleData -> getFavoriteFriends(fromRefresh = true)
                is FriendListEvent.VisitFriendListUrl -> Analytics.sendLcsEvent(LcsCode.walletFavoriteFriend, "mywallet")
            }
        }
    }

    companion object {
        const val DEFAULT_COUNT = 5

        /**
         * Joined with the encoded list URL, this gives "home?svc=payappbf&url=" followed by the
         * encoded list URL.
         */
        const val HOME_URL_PREFIX = "home?svc=payappbf&url="
    }
}
