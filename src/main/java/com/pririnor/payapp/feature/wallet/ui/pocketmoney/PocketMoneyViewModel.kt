/*
 * Holds the pocket-money screen state as StateFlows for this month's income and expense, the NFC
 * teen card expense, the prepaid card info, and a flag for whether a refresh is wanted. Each
 * loader launches in viewModelScope, marks its flow as in progress, calls a use case, and then
 * writes either the result with SyncState.Idle or a fallback value with the error. The NFC expense
 * is fetched only after the prepaid card info loads and its lifecycle reports in use; otherwise
 * that flow is set directly. subscribeRefreshEvent links wallet bus refresh events to reloading
 * both chains, and the open methods build URLs through the two API routers and show them in the
 * in-app browser.
 */
package com.pririnor.payapp.feature.wallet.ui.pocketmoney

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apiroute.config.RuntimeScopeMarker
import app.event.RefreshEvent
import app.webview.nav.WebViewNavigator
import apiroute2.ApiRouterFacade
import com.pririnor.payapp.common.eventbus.WalletEventBus
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.common.support.UiDataState
import com.pririnor.payapp.common.support.emitDataWithSyncState
import com.pririnor.payapp.common.support.emitErrorWithData
import com.pririnor.payapp.common.support.emitInProgress
import com.pririnor.payapp.common.support.emitRetrying
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetIncomeAndExpenseOfThisMonthUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletPrepaidCardInfoUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import velsatro.NfcTeenExpense
import velsatro.PocketMoneyIncomeAndExpense
import velsatro.WalletPrepaidCardInfo
import velsatro.isInUse
import logging.Logger
import java.time.LocalDate
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.qualifiers.ApplicationContext
import pay.PayApiRouter

@HiltViewModel
class PocketMoneyViewModel @Inject constructor(
    private val getIncomeAndExpenseOfThisMonthUseCase: GetIncomeAndExpenseOfThisMonthUseCase,
    private val getWalletPrepaidCardInfoUseCase: GetWalletPrepaidCardInfoUseCase,
    private val inAppBrowser: WebViewNavigator,
    private val walletEventBus: WalletEventBus,
    @RuntimeScopeMarker val appBaseApiRouterAccessor: ApiRouterFacade,
    @PayApiRouter val payApiRouterAccessor: ApiRouterFacade,
    @ApplicationContext private val appContext: Context,
) : ViewModel() {

    /**
     * Starts as Initial with InProgress, so observers see loading before any call finishes; on
     * failure it holds Invalid together with the error.
     */
    private val _incomeAndExpenseStateMutable: MutableStateFlow<UiDataState<PocketMoneyIncomeAndExpense>> =
        MutableStateFlow(UiDataState(PocketMoneyIncomeAndExpense.Initial, syncState = SyncState.InProgress))

    val incomeAndExpenseStateFlow: StateFlow<UiDataState<PocketMoneyIncomeAndExpense>> =
        _incomeAndExpenseStateMutable.asStateFlow()

    /**
     * Starts at zeroInit with InProgress and is written by two methods:
     * getNfcTeenExpenseOfThisMonth, and getWalletPrepaidCardInfo, which sets zero when the card is
     * not in use and negativeOne when card info fails.
     */
    private val _nfcTeenExpenseStateMutable: MutableStateFlow<UiDataState<NfcTeenExpense>> =
        MutableStateFlow(UiDataState(NfcTeenExpense.zeroInit, syncState = SyncState.InProgress))

    val nfcTeenExpenseStateFlow: StateFlow<UiDataState<NfcTeenExpense>> =
        _nfcTeenExpenseStateMutable.asStateFlow()

    /**
     * Starts true, and openInAppBrowser sets it back to true; only clearRequestRefreshing sets it
     * to false.
     */
    private val requestRefreshingMutable: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val requestRefreshingFlow: StateFlow<Boolean> = requestRefreshingMutable.asStateFlow()

    /**
     * Reset to EMPTY whenever the card-info call fails, so card info from an earlier load is not
     * kept.
     */
    private val _prepaidCardInfoStateMutable: MutableStateFlow<WalletPrepaidCardInfo> =
        MutableStateFlow(WalletPrepaidCardInfo.EMPTY)

    val prepaidCardInfoStateFlow: StateFlow<WalletPrepaidCardInfo> =
        _prepaidCardInfoStateMutable.asStateFlow()

    /**
     * Recomputed from the device clock on each read, as ISO-8601 text for day 1 of the current
     * month; refreshes use it as the from bound.
     */
    val firstDayOfThisMonth: String
        get() = LocalDate.now().withDayOfMonth(1).toString()

    val yearMonth: String
        get() {
            val localDate = LocalDate.now()
            // The year is printed unpadded and the month is zero-padded to two digits, so month 3
            // becomes "03"; Locale.ROOT keeps the digits ASCII whatever the device locale is.
            return String.format(Locale.ROOT, "%d-%02d", localDate.year, localDate.monthValue)
        }

    val today: String
        get() = LocalDate.now().toString()

    /**
     * emit is a suspend call, so it runs in a launched coroutine, and the caller gets the Job.
     */
    fun clearRequestRefreshing(): Job = viewModelScope.launch {
        requestRefreshingMutable.emit(false)
    }

    /**
     * Loads totals for the from..to range with onlyNfcTeen false, mapping incomeAmt to savedMoney
     * and expenseAmt to spentMoney. The progress emission sits inside runCatching, so a failure
     * there is reported the same way as a failed fetch.
     */
    fun getIncomeAndExpenseOfThisMonth(
        from: String,
        to: String,
        fromRetrying: Boolean = false,
        fromRefresh: Boolean = false
    ): Job = viewModelScope.launch {
        runCatching {
            // Retrying goes through emitRetrying, a refresh resets the data to the
            // initial placeholder while marking InProgress, and a first load uses emitInProgress.
            if (fromRetrying) {
                _incomeAndExpenseStateMutable.emitRetrying()
            } else if (fromRefresh) {
                _incomeAndExpenseStateMutable.emitDataWithSyncState(
                    PocketMoneyIncomeAndExpense.Initial,
                    SyncState.InProgress
                )
            } else {
                _incomeAndExpenseStateMutable.emitInProgress()
            }
            getIncomeAndExpenseOfThisMonthUseCase.execute(
                GetIncomeAndExpenseOfThisMonthUseCase.Param(
                    from = from,
                    to = to,
                    needsUpdatePfms = false,
                    onlyNpayPayment = null,
                    onlyNfcTeen = false,
                )
            )
        }.onSuccess { incomeAndExpense ->
            _incomeAndExpenseStateMutable.emitDataWithSyncState(
                data = PocketMoneyIncomeAndExpense(
                    savedMoney = incomeAndExpense.incomeAmt,
                    spentMoney = incomeAndExpense.expenseAmt,
                ),
                syncState = SyncState.Idle,
            )
        }.onFailure { throwable ->
            Logger.log("Failed to getIncomeAndExpenseOfThisMonth: throwable=$throwable")
            // Invalid keeps a failed load distinguishable from the Initial placeholder still shown
            // while loading.
            _incomeAndExpenseStateMutable.emitErrorWithData(
                data = PocketMoneyIncomeAndExpense.Invalid,
                throwable = throwable
            )
        }
    }

    /**
     * Follows the same steps as the income loader but passes onlyNfcTeen true and keeps only
     * expenseAmt. In this class it is called only from getWalletPrepaidCardInfo, after the card is
     * found to be in use.
     */
    fun getNfcTeenExpenseOfThisMonth(
        from: String,
        to: String,
        fromRetrying: Boolean = false,
        fromRefresh: Boolean = false
    ): Job = viewModelScope.launch {
        runCatching {
            if (fromRetrying) {
                _nfcTeenExpenseStateMutable.emitRetrying()
            } else if (fromRefresh) {
                _nfcTeenExpenseStateMutable.emitDataWithSyncState(
                    NfcTeenExpense.zeroInit,
                    SyncState.InProgress
                )
            } else {
                _nfcTeenExpenseStateMutable.emitInProgress()
            }
            getIncomeAndExpenseOfThisMonthUseCase.execute(
                GetIncomeAndExpenseOfThisMonthUseCase.Param(
                    from = from,
                    to = to,
                    needsUpdatePfms = false,
                    onlyNpayPayment = null,
                    onlyNfcTeen = true,
                )
            )
        }.onSuccess { incomeAndExpense ->
            _nfcTeenExpenseStateMutable.emitDataWithSyncState(
                data = NfcTeenExpense(
                    incomeAndExpense.expenseAmt
                ),
                syncState = SyncState.Idle,
            )
        }.onFailure { throwable ->
            Logger.log("Failed to getNfcTeenExpenseOfThisMonth: throwable=$throwable")
            // negativeOne is the same fallback that the card-info failure path writes to this
            // flow.
            _nfcTeenExpenseStateMutable.emitErrorWithData(
                data = NfcTeenExpense.negativeOne,
                throwable = throwable
            )
        }
    }

    /**
     * from, to and both flags are only passed through to the NFC expense load; the card-info call
     * takes none of them and emits no progress state of its own.
     */
    fun getWalletPrepaidCardInfo(
        from: String,
        to: String,
        fromRetrying: Boolean = false,
        fromRefresh: Boolean = false
    ): Job = viewModelScope.launch {
        runCatching {
            getWalletPrepaidCardInfoUseCase.execute()
        }.onFailure {
            Logger.log("Failed to getWalletPrepaidCardInfo: throwable=$it")
            _prepaidCardInfoStateMutable.emit(WalletPrepaidCardInfo.EMPTY)
            // The NFC expense flow also receives the error, because without card info its load
            // never starts and the flow would otherwise keep its previous state.
            _nfcTeenExpenseStateMutable.emitErrorWithData(
                data = NfcTeenExpense.negativeOne,
                throwable = it
            )
        }.onSuccess { walletPrepaidCardInfo ->
            _prepaidCardInfoStateMutable.emit(walletPrepaidCardInfo)
            if (walletPrepaidCardInfo.lifecycle.isInUse()) {
                // This launches a separate coroutine, and the current one finishes without waiting
                // for it.
                getNfcTeenExpenseOfThisMonth(from, to, fromRetrying, fromRefresh)
            } else {
                // A card that is not in use gets a zero expense marked Idle, with no network call.
                _nfcTeenExpenseStateMutable.emitDataWithSyncState(
                    NfcTeenExpense.zero, SyncState.Idle,
                )
            }
        }
    }

    /**
     * The flag is set before the page opens, so it is already true when the browser is shown.
     */
    fun openInAppBrowser(url: String): Job = viewModelScope.launch {
        requestRefreshingMutable.emit(true)
        inAppBrowser.open(appContext, url)
    }

    /**
     * The campaign URL is built first and inserted as the target query parameter of the entry URL
     * without URL encoding.
     */
    fun openPocketMoneyCampaign() {
        val targetUrl = payApiRouterAccessor.buildResourceUrl(
            category = "pay",
            kind = "pay-campaign2",
            resourceName = "npay/moneycard_y"
        )
        val entryUrl = payApiRouterAccessor.buildResourceUrl(
            category = "pay",
            kind = "pay-campaign",
            resourceName = "collect/v2/?code=2025101602_123123_024_inc_90000_20251016001_card_payapp&target=$targetUrl"
        )
        openInAppBrowser(entryUrl)
    }

    /**
     * When onlyNfcTeen is true, the onlyNfcTeen=true parameter is appended; when false, the
     * parameter is left out instead of being sent as false. date is inserted unencoded.
     */
    fun openNfcTeenStatement(date: String, onlyNfcTeen: Boolean) {
        val url = appBaseApiRouterAccessor.buildResourceUrl(
            category = "common-app-base-url",
            kind = "unified-new-page-url",
            resourceName = "pfms/statements/teen?date=$date${if (onlyNfcTeen) "&onlyNfcTeen=true" else ""}"
        )
        openInAppBrowser(url)
    }

    /**
     * The handler runs on either RefreshAll or RefreshStaleData and reloads with fromRefresh true,
     * so both flows reset to their placeholders in progress before fetching.
     */
    fun subscribeRefreshEvent(): Job = viewModelScope.launch {
        walletEventBus.subscribeEvent(RefreshEvent.RefreshAll, RefreshEvent.RefreshStaleData) {
            // The dates are read once per event, so both loads use the same range even if the day
            // changes between the calls.
            val from = firstDayOfThisMonth
            val to = today
            getIncomeAndExpenseOfThisMonth(from, to, fromRetrying = false, fromRefresh = true)
            getWalletPrepaidCardInfo(from, to, fromRetrying = false, fromRefresh = true)
        }
    }

    companion object {
        const val NO_VALUE = -1L
    }
}
