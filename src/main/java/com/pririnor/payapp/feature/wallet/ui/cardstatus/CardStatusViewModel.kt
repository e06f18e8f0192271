/*
 * Loads the prepaid card info through a use case and exposes the latest successful result as a
 * read-only StateFlow. Loads run in viewModelScope, so they are cancelled when the ViewModel is
 * cleared. The state changes only through getWalletPrepaidCardInfo, which a caller starts directly
 * or through the refresh subscription. URLs open in the in-app web view with the application
 * context.
 */
package com.pririnor.payapp.feature.wallet.ui.cardstatus

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.common.eventbus.WalletEventBus
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletPrepaidCardInfoUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import velsatro.WalletPrepaidCardInfo
import app.event.RefreshEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import dagger.hilt.android.qualifiers.ApplicationContext
import app.webview.nav.WebViewNavigator

@HiltViewModel
class CardStatusViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val inAppBrowser: WebViewNavigator,
    private val walletEventBus: WalletEventBus,
    private val getWalletPrepaidCardInfoUseCase: GetWalletPrepaidCardInfoUseCase,
) : ViewModel() {

    /**
     * Holds WalletPrepaidCardInfo.EMPTY until the first successful load; a failed load only logs
     * and keeps the last value.
     */
    private val _state: MutableStateFlow<WalletPrepaidCardInfo> = MutableStateFlow(WalletPrepaidCardInfo.EMPTY)
    val state: StateFlow<WalletPrepaidCardInfo> = _state.asStateFlow()

    /**
     * Returns the launched Job, so a caller can join or cancel it; overlapping calls run
     * concurrently, and whichever finishes last sets the state.
     */
    fun getWalletPrepaidCardInfo() = viewModelScope.launch {
        // Any exception from the use case goes to the failure branch instead of reaching the
        // scope.
        runCatching {
            getWalletPrepaidCardInfoUseCase.execute()
        }
            .onSuccess { result: WalletPrepaidCardInfo ->
                _state.emit(result)
            }
            .onFailure { throwable: Throwable ->
                Logger.log("Failed to getWalletPrepaidCardInfo: throwable=$throwable")
            }
    }

    fun openUrl(url: String) {
        // The application context is used because the ViewModel can outlive any Activity.
        inAppBrowser.open(applicationContext, url)
    }

    // Reloads the card info whenever a refresh event is posted on the wallet bus
    fun subscribeRefreshEvent() {
        // Each call starts another subscription, so calling it twice makes every event trigger two
        // loads.
        viewModelScope.launch {
            walletEventBus.subscribeEvent(RefreshEvent.RefreshAll) {
                // Each event starts a new load coroutine and does not wait for it to finish.
                getWalletPrepaidCardInfo()
            }
        }
    }
}
