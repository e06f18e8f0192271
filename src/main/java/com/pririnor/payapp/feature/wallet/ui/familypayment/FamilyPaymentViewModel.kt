/*
 * Holds the family-payment module's state for the wallet screen. Every load path funnels into
 * updateFamilyPaymentUserInfo with a ProgressType, and uiState starts from
 * FamilyPaymentUserInfo.DEFAULT. The end page's address must first be stored by handleEndUrl;
 * openEndUrl then opens it and raises refreshOnResume. The screen reads that flag to reload on
 * return and clears it with resetRefreshOnResume.
 */
package com.pririnor.payapp.feature.wallet.ui.familypayment

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.RefreshEvent
import app.webview.nav.WebViewNavigator
import com.pririnor.payapp.common.eventbus.WalletEventBus
import com.pririnor.payapp.common.support.UiDataState
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetFamilyPaymentUserInfoUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import velsatro.FamilyPaymentUserInfo

/**
 * Family-payment module of the youth wallet: loads the user's family-payment info, opens its end
 * page in the in-app browser and reloads on the wallet's refresh events.
 */
@HiltViewModel
class FamilyPaymentViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val walletEventBus: WalletEventBus,
    internal val getFamilyPaymentUserInfoUseCase: GetFamilyPaymentUserInfoUseCase,
    private val inAppBrowser: WebViewNavigator,
) : ViewModel() {

    /**
     * load passes NORMAL and refresh passes REFRESH_ALL; RETRY is reached only by calling fetch
     * directly.
     */
    enum class ProgressType { NORMAL, RETRY, REFRESH_ALL }

    val uiState = MutableStateFlow(UiDataState(FamilyPaymentUserInfo.DEFAULT))

    private val refreshOnResumeMutable = MutableStateFlow(false)
    val refreshOnResume: StateFlow<Boolean> = refreshOnResumeMutable.asStateFlow()

    private var endUrl: String = ""

    /**
     * The subscription lives in viewModelScope, so refresh events stop reaching this model once it
     * is cleared.
     */
    init {
        viewModelScope.launch {
            walletEventBus.subscribeEvent(RefreshEvent.RefreshAll) { refresh() }
        }
    }

    fun load() = fetch(ProgressType.NORMAL)

    fun refresh() = fetch(ProgressType.REFRESH_ALL)

    /**
     * Each call starts its own coroutine without cancelling earlier ones, so overlapping calls can
     * run at the same time.
     */
    fun fetch(progressType: ProgressType) = viewModelScope.launch {
        updateFamilyPaymentUserInfo(progressType)
    }

    fun resetRefreshOnResume() {
        refreshOnResumeMutable.value = false
    }

    internal fun handleEndUrl(url: String) {
        endUrl = url
    }

    /**
     * Opens the family-payment page; the info may change there, so the screen reloads on return.
     */
    fun openEndUrl() {
        // With no URL stored, nothing opens and the refresh flag stays unchanged.
        if (endUrl.isEmpty()) return
        // Raised before the browser opens, so the flag is already true when the screen resumes.
        refreshOnResumeMutable.value = true
        inAppBrowser.open(context = context, url = endUrl)
    }
}
