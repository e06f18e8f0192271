package com.pririnor.payapp.feature.wallet.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.webview.nav.WebViewNavigator
import com.pririnor.payapp.common.eventbus.WalletEventBus
import com.pririnor.payapp.common.support.UiDataState
import com.pririnor.payapp.common.support.emitData
import dagger.hilt.android.lifecycle.HiltViewModel
import dashboard.DashboardWebPageRouter
import app.event.RefreshEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WalletViewModel @Inject constructor(
    private val inAppBrowser: WebViewNavigator,
    private val dashboardWebPageRouter: DashboardWebPageRouter,
    private val walletEventBus: WalletEventBus
) : ViewModel() {
    private val mutablePages = MutableStateFlow<UiDataState<List<WalletModuleDef>>>(UiDataState(emptyList()))

    val pages: StateFlow<UiDataState<List<WalletModuleDef>>> = mutablePages

    private val mutableHasUnread = MutableStateFlow(false)
    val hasUnread: StateFlow<Boolean> = mutableHasUnread.asStateFlow()

    /**
     * pages starts as an empty list. The module list arrives only once this launched coroutine
     * runs.
     */
    init {
        configureModules()
    }

    fun configureModules(): Job =
        viewModelScope.launch {
            // Modules are emitted in the order they are added here.
            val modules = buildList {
                add(WalletModuleDef.BranoRel)
                add(WalletModuleDef.CardStatus)
                add(WalletModuleDef.Remit)
                add(WalletModuleDef.Banner)

                add(WalletModuleDef.PocketMoney)

                add(WalletModuleDef.FavoriteFriend)
                add(WalletModuleDef.FamilyPayment)

                add(WalletModuleDef.BizWallet)
            }
            mutablePages.emitData(modules)
        }

    fun openDashboardPage(context: Context) {
        // 1. Router에게 URL을 물어봄
        val dashboardUrl = dashboardWebPageRouter.getUrl()
        // 2. InAppBrowser에게 열라고 명령 (Delegation)
        inAppBrowser.openWithReferer(context, dashboardUrl)
    }

    /**
     * Both actions also publish ScrollToTop. They differ only in RefreshAll versus
     * RefreshStaleData.
     */
    fun sendFirstAction() {
        walletEventBus.publish(RefreshEvent.RefreshAll, RefreshEvent.ScrollToTop)
    }

    fun sendSecondAction() {
        walletEventBus.publish(RefreshEvent.RefreshStaleData, RefreshEvent.ScrollToTop)
    }

    /** After a lock check is asked again, the wallet's modules reload what they show. */
    fun sendCheckLockRetryNotice() {
        walletEventBus.publish(RefreshEvent.RefreshAll)
    }

    /**
     * StateFlow ignores a value equal to the current one, so setting the same flag twice notifies
     * collectors only once.
     */
    fun setHasUnreadNotification(hasUnread: Boolean): Job = viewModelScope.launch {
        mutableHasUnread.emit(hasUnread)
    }

    /**
     * The subscription runs in viewModelScope, so it ends when this ViewModel is cleared. Each
     * call starts another subscription, and a ScrollToTop event then calls every registered
     * callback.
     */
    fun subscribeScrollToTopEvent(onEvent: () -> Unit) {
        viewModelScope.launch {
            walletEventBus.subscribeEvent(RefreshEvent.ScrollToTop) {
                onEvent()
            }
        }
    }
}
