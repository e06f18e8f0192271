/*
 * Holds the state for the transport card screen and exposes it as StateFlows for the card, the
 * screen phase and the charge and payment histories, plus shared flows for one-shot UI events.
 * initCardAndHistory is the main entry point. It first waits for the wallet-existence check, then
 * builds the inquiry periods and loads both histories, then resolves user info, HCE ownership and
 * card info. The wallet flag, the refund flag and the memory repository's user info are shared
 * between these steps. So the existence check must finish before getInstalledThirdPartyApps reads
 * the flag.
 */
package com.pririnor.welritec.payments.transport.viewmodel

import ai.ezl.card.BannerState
import ai.ezl.card.DefaultAppState
import ai.ezl.card.EzlCardInfo
import ai.ezl.card.HistoryInquiryDate
import ai.ezl.card.NPayUserInfo
import ai.ezl.card.UsageInfoList
import ai.ezl.card.UserInfo
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import logging.Logger
import com.pririnor.welritec.core.support.SharedFlowFactory
import com.pririnor.welritec.payments.transport.domain.entity.ThirdPartyTransportApp
import com.pririnor.welritec.payments.transport.domain.usecase.CheckHceDefaultUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.EzlSdkReadyUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlCardInfoUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlHceChargeListUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlHceUseListUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlUserInfoUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.GetSPayTransportExistenceUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.IsEzlSdkInitializedUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.SetHceOwnershipUseCase
import com.pririnor.welritec.payments.transport.exception.EzlInitializationException
import com.pririnor.welritec.payments.transport.data.TransportStateStore
import com.pririnor.welritec.payments.transport.sdk.EzlSdkManager
import com.pririnor.welritec.payments.transport.ui.support.TransportBottomSheetDismissEvent
import com.pririnor.welritec.payments.transport.ui.support.TransportUiState
import date.CalendarFactory
import date.DateFormatter
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import payment.request.HistoryRequest

internal class TransportViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val checkEzlSdkStatusUseCase: IsEzlSdkInitializedUseCase,
    private val getEzlUserInfoUseCase: GetEzlUserInfoUseCase,
    private val getEzlCardInfoUseCase: GetEzlCardInfoUseCase,
    private val checkHceDefaultUseCase: CheckHceDefaultUseCase,
    private val getEzlHceUseListUseCase: GetEzlHceUseListUseCase,
    private val getEzlHceChargeListUseCase: GetEzlHceChargeListUseCase,
    private val setHceOwnershipUseCase: SetHceOwnershipUseCase,
    private val getSPayTransportExistenceUseCase: GetSPayTransportExistenceUseCase,
    private val getKPassRefundedUseCase: EzlSdkReadyUseCase,
    private val ezlSdkManager: EzlSdkManager,
    private val transportMemoryRepository: TransportStateStore,
) : ViewModel() {

    companion object {
        /**
         * Number of inquiry periods that initCardAndHistory asks CalendarFactory.create to build.
         */
        const val RECENT_MONTH_COUNT = 6
    }

    private val _uiState = MutableStateFlow<TransportUiState>(TransportUiState.Loading)
    val uiState = _uiState.asStateFlow()

    private val _cardInfo = MutableStateFlow(EzlCardInfo.EMPTY)
    val cardInfo = _cardInfo.asStateFlow()

    /**
     * Written only when getSPayTransportExistence succeeds, so a failed check keeps the previous
     * value (false at start); getInstalledThirdPartyApps reads it.
     */
    private var sPayTransportExists = false

    /**
     * Set by getKPassRefunded and cleared by consumeKPassRefundedEvent; nothing in this class
     * writes _kPassState, which stays NoBanner unless changed through mutableBannerState.
     */
    private var kPassRefunded = false
    private val _kPassState = MutableStateFlow<BannerState>(BannerState.NoBanner)

    val kPassState = _kPassState.asStateFlow()
    /**
     * Hands out the mutable flow itself, so other code in the module can set the banner that
     * kPassState publishes.
     */
    internal val mutableBannerState get() = _kPassState
    internal fun isKPassRefunded() = kPassRefunded

    private val _bottomSheetDismissEvent = SharedFlowFactory.createDropOldestFlow<TransportBottomSheetDismissEvent>()
    val bottomSheetDismissEvent = _bottomSheetDismissEvent.asSharedFlow()

    private val _needsHceSetup = MutableStateFlow(false)
    val needsHceSetup = _needsHceSetup.asStateFlow()

    private val _calendars = MutableStateFlow<List<HistoryInquiryDate>>(emptyList())
    val calendars = _calendars.asStateFlow()

    private val _selectedCalendar = MutableStateFlow(HistoryInquiryDate.current)
    val selectedCalendar = _selectedCalendar.asStateFlow()

    private val _scrollToTop = SharedFlowFactory.createDropOldestFlow<Boolean>()
    val scrollToTop = _scrollToTop.asSharedFlow()

    private val _bottomSheetDraggable = SharedFlowFactory.createDropOldestFlow<Boolean>()
    val bottomSheetDraggable = _bottomSheetDraggable.asSharedFlow()

    /**
     * Each value pairs the result with the period it belongs to, so a collector can tell whether a
     * loading, error or data entry matches the period it is showing.
     */
    private val _paymentList = MutableStateFlow(HistoryInquiryDate.current to UsageInfoList.normal)
    val paymentList = _paymentList.asStateFlow()

    private val _chargeList = MutableStateFlow(HistoryInquiryDate.current to UsageInfoList.normal)
    val chargeList = _chargeList.asStateFlow()

    private val _resumedBySPay = MutableStateFlow(false)
    val resumedBySPay = _resumedBySPay.asStateFlow()

    /**
     * Returns the launched Job instead of the result, so callers join it before reading
     * sPayTransportExists; a failure is dropped without logging.
     */
    suspend fun getSPayTransportExistence() = viewModelScope.launch {
        runCatching {
            getSPayTransportExistenceUseCase.execute()
        }.onSuccess {
            sPayTransportExists = it
        }
    }

    /**
     * Any exception in the chain ends in Error, including from the calendars, either history
     * fetch, the refund check or card info. getEzlUserInfo and getHceOwnershipState catch their
     * own failures, so those two never reach onFailure. The existence check is joined first
     * because getHceOwnershipState, through getInstalledThirdPartyApps, reads its flag.
     */
    fun initCardAndHistory() = viewModelScope.launch {
        runCatching {
            updateUiState(TransportUiState.Loading)
            getSPayTransportExistence().join()
            // Must run before the fetches because it resets selectedCalendar to the first period,
            // which they then query.
            createRecentHistoryCalendars(RECENT_MONTH_COUNT)
            fetchPaymentHistory(selectedCalendar.value, false)
            fetchChargeHistory(selectedCalendar.value, false)
            getKPassRefunded()
            getEzlCardInfoInternal()
        }.onSuccess { (ownership, cardInfo) ->
            _cardInfo.value = cardInfo.copy(hceOwnershipState = ownership)
            updateUiState(TransportUiState.Main)
        }.onFailure {
            Logger.e("initCardAndHistory onFailure : $it")
            updateUiState(TransportUiState.Error(it))
        }
    }

    /**
     * indexOfFirst gives -1 when the selected period is not in the list, so this is true only when
     * it is the first entry. For example, with six periods and the third selected, the index is 2
     * and the result is false.
     */
    fun isSelectedCalendarLatest() = calendars.value.indexOfFirst { it == selectedCalendar.value } == 0

    fun setCurrentHistoryInquiryDate(calendar: HistoryInquiryDate) = viewModelScope.launch {
        _selectedCalendar.value = calendar
    }

    /**
     * On success, the owner flag is written to the cached user info before needsHceSetup is
     * re-checked, so that check sees the updated copy; onFailure runs before the screen switches
     * to Error.
     */
    fun setHceDefault(
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
    ) = viewModelScope.launch {
        runCatching {
            setHceOwnershipUseCase.execute()
        }.onSuccess {
            val ezlUserInfo = transportMemoryRepository.observeEzlUserInfo().value
            transportMemoryRepository.setEzlUserInfo(ezlUserInfo.copy(hasOwnership = true))
            _cardInfo.value = cardInfo.value.copy(hceOwnershipState = DefaultAppState.Completed)
            updateNeedsHceSetup(transportMemoryRepository.observeEzlUserInfo().value, DefaultAppState.Completed)
            onSuccess()
        }.onFailure {
            Logger.e("setHceDefault onFailure : $it")
            onFailure()
            updateUiState(TransportUiState.Error(it))
        }
    }

    fun updateCardTopBanner(context: Context, cardInfo: EzlCardInfo, userInfo: NPayUserInfo) = viewModelScope.launch {
        updateCardTopBanner(cardInfo, userInfo, context)
    }

    /**
     * resumedBySPay is set back to false outside runCatching, so it drops after both success and
     * failure. A failure leaves cardInfo and uiState unchanged.
     */
    fun updateEzlCardInfo() = viewModelScope.launch {
        runCatching {
            _resumedBySPay.value = true
            getSPayTransportExistence().join()
            getEzlCardInfoInternal()
        }.onSuccess { (ownership, cardInfo) ->
            _cardInfo.value = cardInfo.copy(hceOwnershipState = ownership)
        }.onFailure {
            Logger.e("updateEzlCardInfo onFailure : $it")
        }
        _resumedBySPay.value = false
    }

    fun updateUiState(uiState: TransportUiState) = viewModelScope.launch {
        _uiState.value = uiState
    }

    /**
     * Only ever raises the flag; nothing in this class sets it back to false. For example, auto
     * charge off with Completed gives true, while auto charge on or any other state leaves it as
     * it was.
     */
    private suspend fun updateNeedsHceSetup(ezlUserInfo: UserInfo, hceOwnershipState: DefaultAppState) {
        if (!ezlUserInfo.isAutoChargeSet && hceOwnershipState is DefaultAppState.Completed) {
            _needsHceSetup.value = true
        }
    }

    /**
     * A true status moves the screen to Issue. False becomes Error with
     * EzlInitializationException, and a thrown exception becomes Error with that exception.
     */
    fun checkEzlSdkInitialized() = viewModelScope.launch {
        runCatching {
            checkEzlSdkStatusUseCase.execute()
        }.onSuccess { initializationStatus ->
            if (initializationStatus) {
                _uiState.value = TransportUiState.Issue
            } else {
                _uiState.value = TransportUiState.Error(EzlInitializationException())
            }
            Logger.d("initializationStatus = $initializationStatus")
        }.onFailure {
            _uiState.value = TransportUiState.Error(it)
        }
    }

    /**
     * The flag is cleared only while the accrual banner is showing; the banner itself is not
     * changed here.
     */
    fun consumeKPassRefundedEvent() {
        runCatching {
            // Leaves the whole function, so neither callback runs
            if (kPassState.value != BannerState.KpassAccrualBanner) {
                return
            }
            kPassRefunded = false
        }.onSuccess {
            Logger.d("consumeKPassRefundedEvent onSuccess")
        }.onFailure {
            Logger.e("consumeKPassRefundedEvent onFailure : throwable=$it")
        }
    }

    /**
     * first() throws NoSuchElementException if the factory returns an empty list; inside
     * initCardAndHistory that ends in the Error state.
     */
    suspend fun createRecentHistoryCalendars(size: Int) {
        CalendarFactory.create(size).also {
            _calendars.value = it
            _selectedCalendar.value = it.first()
        }
    }

    /**
     * The wallet entry comes first when the flag is set. Then each entry with checkInstallation is
     * kept only if getApplicationInfo finds its package. A missing package throws
     * NameNotFoundException, which runCatching swallows, so that entry is skipped.
     */
    fun getInstalledThirdPartyApps(packageManager: PackageManager) = buildList {
        if (sPayTransportExists) {
            add(ThirdPartyTransportApp.SAMSUNG_WALLET)
        }

        ThirdPartyTransportApp.entries
            .filter { it.checkInstallation }
            .forEach { info ->
                runCatching {
                    // API 33 and above take the ApplicationInfoFlags overload; older levels use
                    // the int-flags call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        packageManager.getApplicationInfo(info.packageName, PackageManager.ApplicationInfoFlags.of(0))
                    } else {
                        packageManager.getApplicationInfo(info.packageName, 0)
                    }
                    info
                }.onSuccess { add(it) }
            }
    }

    fun emitBottomSheetDismissEvent(event: TransportBottomSheetDismissEvent) = viewModelScope.launch {
        _bottomSheetDismissEvent.emit(event)
    }

    fun emitBottomSheetDraggable(draggable: Boolean) = viewModelScope.launch {
        _bottomSheetDraggable.emit(draggable)
    }

    fun emitResumedBySPayIntent(value: Boolean) = viewModelScope.launch {
        _resumedBySPay.value = value
    }

    fun emitScrollToTopEvent() = viewModelScope.launch {
        _scrollToTop.emit(true)
    }

    /**
     * Shows loading for the period, waits 500 ms, then fetches. The footer flag comes from
     * selectedCalendar, not from historyDate, so it only matches when both name the same period.
     */
    fun getChargeList(historyDate: HistoryInquiryDate) = viewModelScope.launch {
        runCatching {
            _chargeList.value = historyDate to UsageInfoList.loading
            delay(500)
            val chargeList = fetchChargeHistory(historyDate, isSelectedCalendarLatest())
            chargeList
        }.onSuccess {
            _chargeList.value = historyDate to it
        }.onFailure {
            _chargeList.value = historyDate to UsageInfoList.error
            Logger.e("getChargeList onFailure : $it")
        }
    }

    /**
     * Builds the request from the period's start and end dates formatted by DateFormatter, with
     * addFooter passed as queryAll. It differs from fetchPaymentHistory only in useMode and the
     * use case called; exceptions go to the caller.
     */
    suspend fun fetchChargeHistory(historyDate: HistoryInquiryDate, addFooter: Boolean): UsageInfoList {
        val historyRequest =
            HistoryRequest(
                useMode = "00",
                startDate = DateFormatter.format(historyDate.startDate),
                endDate = DateFormatter.format(historyDate.endDate),
                queryAll = addFooter,
            )
        return getEzlHceChargeListUseCase.execute(historyRequest)
    }

    fun getPaymentList(historyDate: HistoryInquiryDate) = viewModelScope.launch {
        runCatching {
            _paymentList.value = historyDate to UsageInfoList.loading
            delay(500)
            val paymentList = fetchPaymentHistory(historyDate, isSelectedCalendarLatest())
            paymentList
        }.onSuccess {
            _paymentList.value = historyDate to it
        }.onFailure {
            _paymentList.value = historyDate to UsageInfoList.error
            Logger.e("getPaymentList onFailure : $it")
        }
    }

    suspend fun fetchPaymentHistory(historyDate: HistoryInquiryDate, addFooter: Boolean): UsageInfoList {
        val historyRequest =
            HistoryRequest(
                useMode = "01",
                startDate = DateFormatter.format(historyDate.startDate),
                endDate = DateFormatter.format(historyDate.endDate),
                queryAll = addFooter,
            )
        return getEzlHceUseListUseCase.execute(historyRequest)
    }

    /**
     * A successful fetch refreshes the cached copy. A failure is logged and the cached repository
     * value is returned instead, so this never throws for a use-case failure.
     */
    suspend fun getEzlUserInfo(): UserInfo {
        var ezlUserInfo = runCatching {
            getEzlUserInfoUseCase.execute()
        }.onSuccess {
            transportMemoryRepository.setEzlUserInfo(it)
        }.onFailure {
            Logger.e("getUserInfo onFailure : $it")
        }.getOrElse {
            transportMemoryRepository.observeEzlUserInfo().value
        }
        return ezlUserInfo
    }

    /**
     * Checks run in a fixed priority. Any detected third-party app wins even if HCE is the
     * default, then not being default gives Incomplete, then an existing owner flag gives
     * Completed. Otherwise ownership is claimed here without updating the cached user info. Any
     * exception, including from the claim, yields UnknownState.
     */
    suspend fun getHceOwnershipState(ezlUserInfo: UserInfo): DefaultAppState = runCatching {
        val isDefaultPayment = checkHceDefaultUseCase.execute()
        val hasOwnership = ezlUserInfo.hasOwnership
        val packageManager = applicationContext.packageManager

        val installedTransportApps = getInstalledThirdPartyApps(packageManager)

        when {
            installedTransportApps.isNotEmpty() -> DefaultAppState.ThirdPartyAppDetected(installedTransportApps)
            !isDefaultPayment -> DefaultAppState.Incomplete
            hasOwnership -> DefaultAppState.Completed
            else -> {
                setHceOwnershipUseCase.execute()
                DefaultAppState.Completed
            }
        }
    }.onFailure {
        Logger.e("checkHceOwnership onFailure : $it")
    }.getOrElse { DefaultAppState.UnknownState }

    suspend fun getKPassRefunded() {
        // Comparing with true leaves the flag false for any result other than true; exceptions
        // propagate to the caller.
        kPassRefunded = getKPassRefundedUseCase.execute() == true
    }

    /**
     * User info is fetched first because both the ownership state and isKPassRegistered come from
     * it. A card-info failure propagates to the caller, and needsHceSetup is then re-checked with
     * the resolved state.
     */
    private suspend fun getEzlCardInfoInternal(): Pair<DefaultAppState, EzlCardInfo> {
        val ezlUserInfo = getEzlUserInfo()
        val hceOwnershipState = getHceOwnershipState(ezlUserInfo)
        val cardInfo = getEzlCardInfoUseCase.execute().let {
            it.copy(isKPassRegistered = ezlUserInfo.isKPassRegistered)
        }
        updateNeedsHceSetup(ezlUserInfo, hceOwnershipState)
        return hceOwnershipState to cardInfo
    }
}
