package com.pririnor.payapp.feature.wallet.ui.branorel

import account.PointMoneyAccountState
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.ConnectedAccountEvent
import app.event.WalletEventListener
import app.webview.nav.WebViewNavigator
import com.pririnor.payapp.common.eventbus.WalletEventBus
import com.pririnor.payapp.common.support.UiDataState
import com.pririnor.payapp.common.support.emitData
import com.pririnor.payapp.common.support.emitInProgress
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayMoneyMemberInfoUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayPointDetailUseCase
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetPayPetCharacterUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBalanceCardColorUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBalanceCardImageIdUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBalanceCardTemplateImageUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBalanceDisplayableUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBannerExposureStartTimeUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletYouthConnectedAccountUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.IssueWalletVirtualAccountInfoUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.ResumeWalletVirtualAccountUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceDisplayableUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBannerExposureStartTimeUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.SuspendWalletVirtualAccountUseCase
import com.pririnor.payapp.feature.wallet.ui.branorel.error.BranoRelError
import com.pririnor.payapp.feature.wallet.ui.branorel.error.BranoRelErrorFactory
import com.pririnor.payapp.feature.wallet.ui.common.WalletBalanceCardStyleManager
import com.pririnor.payapp.feature.wallet.ui.decoration.DecorationWalletUserImageStore
import com.pririnor.payapp.feature.wallet.ui.support.WalletFdsHelper
import com.pririnor.payapp.feature.wallet.ui.support.WalletUiEventHandler
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import velsatro.BankAccount2
import wallet.web.WalletWebUrls
import welritec.payments.model.WelriTecPaymentsPayMoneyMemberInfo
import javax.inject.Inject
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.event.RefreshEvent
import auth.keypad.NaverPayAuthKeypad
import velsatro.VelsaTroState
import app.wallet.model.WalletMenuItem
import velsatro.WalletBalance

/**
 * The youth wallet's point-money card: loads the connected account and the point balance, and shows
 * the guide banner while no account is connected, the balance once one is, or the error on failure.
 */
@HiltViewModel
class BranoRelViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val navigator: WebViewNavigator,
    private val walletWebUrls: WalletWebUrls,
    private val uiEventHandler: WalletUiEventHandler,
    private val paymentInMemoryRepository: PaymentInMemoryRepository,
    private val walletFdsHelper: WalletFdsHelper,
    private val getNPayPointDetailUseCase: GetNPayPointDetailUseCase,
    private val getNPayMoneyMemberInfoUseCase: GetNPayMoneyMemberInfoUseCase,
    private val getPayPetCharacterUseCase: GetPayPetCharacterUseCase,
    private val getWalletBalanceDisplayableUseCase: GetWalletBalanceDisplayableUseCase,
    private val setWalletBalanceDisplayableUseCase: SetWalletBalanceDisplayableUseCase,
    private val resumeWalletVirtualAccountUseCase: ResumeWalletVirtualAccountUseCase,
    private val suspendWalletVirtualAccountUseCase: SuspendWalletVirtualAccountUseCase,
    private val getWalletYouthConnectedAccountUseCase: GetWalletYouthConnectedAccountUseCase,
    internal val issueWalletVirtualAccountInfo: IssueWalletVirtualAccountInfoUseCase,
    private val setWalletBannerExposureStartTimeUseCase: SetWalletBannerExposureStartTimeUseCase,
    private val getWalletBannerExposureStartTimeUseCase: GetWalletBannerExposureStartTimeUseCase,
    private val getWalletBalanceCardColorUseCase: GetWalletBalanceCardColorUseCase,
    private val getWalletBalanceCardImageIdUseCase: GetWalletBalanceCardImageIdUseCase,
    private val getWalletBalanceCardTemplateImageUseCase: GetWalletBalanceCardTemplateImageUseCase,
    private val decorationWalletUserImageStore: DecorationWalletUserImageStore,
    private val walletEventBus: WalletEventBus,
    private val walletBalanceCardStyleManager: WalletBalanceCardStyleManager,
) : ViewModel() {

    internal val _branoRelContentState = MutableStateFlow<BranoRelState>(BranoRelState.LoadingState)
    val branoRelContentState: StateFlow<BranoRelState> = _branoRelContentState.asStateFlow()
    val uiState: StateFlow<BranoRelState> = branoRelContentState

    internal val _virtualAccountCreationEvent = MutableStateFlow(UiDataState<BankAccount2>(BankAccount2.NotConnected))

    private val connectedAccountFlow = MutableStateFlow(UiDataState<BankAccount2>(BankAccount2.NotConnected))
    val connectedAccountState: StateFlow<UiDataState<BankAccount2>> = connectedAccountFlow.asStateFlow()

    /** Issuable while no account is connected; the guide banner's issue button follows it. */
    val accountState: StateFlow<UiDataState<PointMoneyAccountState>> =
        connectedAccountFlow
            .map { UiDataState(it.data.toAccountState(), it.dataVersion, it.syncState) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, UiDataState(PointMoneyAccountState.Issuable))

    private val pointDetailFlow = MutableStateFlow(UiDataState<PaymentsPointDetail?>(null))
    val pointDetailState: StateFlow<UiDataState<PaymentsPointDetail?>> = pointDetailFlow.asStateFlow()

    private val retryListener = object : BranoRelError.OnActionClickListener {
        override fun onRetry() {
            loadBranoRel()
        }
    }

    /** Null when the member info can't be had. */
    internal suspend fun fetchMemberInfo(): WelriTecPaymentsPayMoneyMemberInfo? =
        runCatching { getNPayMoneyMemberInfoUseCase.execute() }.getOrNull()

    /** Null when the point detail can't be had. */
    internal suspend fun fetchPointDetail(): PaymentsPointDetail? =
        runCatching { getNPayPointDetailUseCase.execute() }.getOrNull()

    /** Reloads the balance the card shows; the first load shows progress meanwhile. */
    internal suspend fun refreshLatestHistoryList(isInitialLoad: Boolean) {
        if (isInitialLoad) pointDetailFlow.emitInProgress()
        pointDetailFlow.emitData(fetchPointDetail())
    }

    /** Reloads the connected account and the balance, then shows the banner or the balance. */
    internal suspend fun refreshAllData() {
        try {
            val account = getWalletYouthConnectedAccountUseCase.execute()
            connectedAccountFlow.emitData(account)
            refreshLatestHistoryList(isInitialLoad = true)
            _branoRelContentState.emit(
                if (account is BankAccount2.NotConnected) BranoRelState.GuideBannerState else BranoRelState.BalanceState,
            )
        } catch (e: Exception) {
            _branoRelContentState.emit(BranoRelState.ErrorState(BranoRelErrorFactory.create(e, retryListener)))
        }
    }

    private fun BankAccount2.toAccountState(): PointMoneyAccountState =
        if (this is BankAccount2.NotConnected) PointMoneyAccountState.Issuable else PointMoneyAccountState.Connected(this)

    fun loadBranoRel() {
        viewModelScope.launch {
            _branoRelContentState.emit(BranoRelState.LoadingState)
            refreshAllData()
        }
    }

    suspend fun observeRefreshAllEvent() {
        walletEventBus.subscribeEvent(WalletEventListener.RefreshAllEvent) {
            viewModelScope.launch { refreshAllEvent(WalletEventListener.RefreshAllEvent) }
        }
    }

    private val virtualAccountIssuanceFlow = MutableStateFlow(VirtualAccountIssuanceState.IDLE)
    val virtualAccountIssuanceState: StateFlow<VirtualAccountIssuanceState> = virtualAccountIssuanceFlow.asStateFlow()

    /** Hands the FDS check the card's fragment, the pay keypad and the ARS screen's launcher. */
    fun bindFdsHelper(
        fragment: Fragment,
        keypad: NaverPayAuthKeypad,
        arsResultLauncher: ActivityResultLauncher<Intent>,
    ) = walletFdsHelper.bindFragment(fragment, keypad, arsResultLauncher)

    /** The ARS check came back: when it passed, the issuance it held up goes on. */
    fun onFdsArsResult(isDone: Boolean) {
        if (isDone) issueVirtualAccount()
    }

    /** The guide banner's issue button: the FDS check, then the youth virtual account is issued. */
    fun issueVirtualAccount() {
        if (virtualAccountIssuanceFlow.value != VirtualAccountIssuanceState.IDLE) return
        viewModelScope.launch {
            virtualAccountIssuanceFlow.emit(VirtualAccountIssuanceState.ISSUING)
            try {
                val verification = walletFdsHelper.verifyFds()
                if (verification is VelsaTroState.Complete) {
                    connectedAccountFlow.emitData(issueVirtualAccountWithMinimumExecutionTime(verification, 1_000L))
                    _branoRelContentState.emit(BranoRelState.BalanceState)
                }
            } catch (e: Exception) {
                _branoRelContentState.emit(BranoRelState.ErrorState(BranoRelErrorFactory.create(e, retryListener)))
            } finally {
                virtualAccountIssuanceFlow.emit(VirtualAccountIssuanceState.IDLE)
            }
        }
    }

    /** The guide banner's close button: the banner's exposure starts again from now. */
    fun setAccountBannerClosed(closed: Boolean) {
        if (!closed) return
        viewModelScope.launch {
            setWalletBannerExposureStartTimeUseCase.execute(
                SetWalletBannerExposureStartTimeUseCase.Param(BranoRelState.GuideBannerState.TAG, System.currentTimeMillis()),
            )
        }
    }

    /** The guide banner's info button opens the virtual-account guide page. */
    fun showAccountBannerInfo() {
        navigator.open(applicationContext, walletWebUrls.virtualAccountGuideUrl())
    }

    /** Back on the card: the balance is read again (the first load is [loadBranoRel]'s). */
    fun refreshOnResume() {
        if (branoRelContentState.value is BranoRelState.BalanceState) {
            viewModelScope.launch { refreshLatestHistoryList(isInitialLoad = false) }
        }
    }

    /** With no issuance under way, the connected account is read again. */
    fun updateVirtualAccountIssuance() {
        if (virtualAccountIssuanceFlow.value != VirtualAccountIssuanceState.IDLE) return
        viewModelScope.launch {
            runCatching { getWalletYouthConnectedAccountUseCase.execute() }.onSuccess { connectedAccountFlow.emitData(it) }
        }
    }

    /** The wallet home's pull-to-refresh and return (RefreshEvent) reload the card. */
    suspend fun observeRefreshEvent() {
        walletEventBus.subscribeEvent(RefreshEvent.RefreshAll, RefreshEvent.RefreshStaleData) {
            viewModelScope.launch { refreshAllEvent(WalletEventListener.RefreshAllEvent) }
        }
    }

    /** A wallet dialog closed: the connected account may have changed. */
    suspend fun observeDialogDismissEvent() {
        walletEventBus.subscribeEvent(WalletEventListener.DialogDismissEvent) { updateVirtualAccountIssuance() }
    }

    private val balanceDisplayableFlow = MutableStateFlow(true)

    /** The balance the card and the detail sheet show: pay points and pay money, with their display strings. */
    fun balanceState(): StateFlow<UiDataState<WalletBalance?>> = balance

    private val balance: StateFlow<UiDataState<WalletBalance?>> by lazy {
        kotlinx.coroutines.flow.combine(pointDetailFlow, balanceDisplayableFlow) { detail, displayable ->
            UiDataState(detail.data?.toWalletBalance(displayable), detail.dataVersion, detail.syncState)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, UiDataState(null))
    }

    private fun PaymentsPointDetail.toWalletBalance(displayable: Boolean): WalletBalance {
        val format = java.text.NumberFormat.getIntegerInstance()
        return WalletBalance(
            totalAmount = totalAmount,
            totalAmountDisplay = format.format(totalAmount),
            payPointAmount = payPointAmount,
            payPointAmountDisplay = format.format(payPointAmount),
            payMoneyAmount = payMoneyAmount,
            payMoneyAmountDisplay = format.format(payMoneyAmount),
            payPointHistoryUrl = payPointHistoryUrl,
            payMoneyHistoryUrl = payMoneyHistoryUrl,
            payMoneyAccountRegisterUrl = payMoneyAccountRegisterUrl,
            payRewardBackendStatus = payRewardBackendStatus,
            payMoneyBackendStatus = payMoneyBackendStatus,
            payMoneyMemberStatus = payMoneyMemberStatus,
            isAvailableAmountInconsistent = isAvailableAmountInconsistent,
            isBalanceDisplayable = displayable,
        )
    }

    /** The colours and art of the balance card, as the decorate sheet left them. */
    fun cardStyleSource(): WalletBalanceCardStyleManager = walletBalanceCardStyleManager

    private val payPetSpeechFlow = MutableStateFlow<String?>(null)

    /** The pay pet's line over the card: its name and level, once the character is read. */
    fun payPetSpeechState(): StateFlow<String?> = payPetSpeechFlow.asStateFlow()

    /** The card's settings sheet: show the balance, suspend or resume the virtual account, decorate the card. */
    fun settingItemsState(): StateFlow<List<WalletMenuItem>> = settingItems

    // Made once: the screen asks for it on each composition, and a new flow each time would recompose the card without end.
    private val settingItems: StateFlow<List<WalletMenuItem>> by lazy {
        kotlinx.coroutines.flow.combine(balanceDisplayableFlow, connectedAccountFlow) { displayable, account ->
            buildList {
                add(WalletMenuItem.ShowBalance(displayable) { setBalanceDisplayable(it) })
                if (account.data is BankAccount2.VirtualAccount) {
                    add(WalletMenuItem.SuspendVirtualAccount { changeVirtualAccount(suspend = true) })
                    add(WalletMenuItem.ResumeVirtualAccount { changeVirtualAccount(suspend = false) })
                }
                add(WalletMenuItem.Divider)
                // The home's host (MainFragment) opens the decorate sheet on this event.
                add(WalletMenuItem.DecorateWallet { walletEventBus.publish(ConnectedAccountEvent.ShowDecorationWalletBottomSheet) })
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    }

    private fun setBalanceDisplayable(displayable: Boolean) {
        viewModelScope.launch {
            setWalletBalanceDisplayableUseCase.execute(displayable)
            balanceDisplayableFlow.emit(displayable)
        }
    }

    private fun changeVirtualAccount(suspend: Boolean) {
        viewModelScope.launch {
            try {
                if (suspend) {
                    suspendWalletVirtualAccountUseCase.execute()
                } else {
                    // Resuming takes the FDS check's session key.
                    val verification = walletFdsHelper.verifyFds()
                    if (verification !is VelsaTroState.Complete) return@launch
                    resumeWalletVirtualAccountUseCase.execute(ResumeWalletVirtualAccountUseCase.Param(verification.sessionKey, "FDS"))
                }
                refreshAllData()
            } catch (e: Exception) {
                _branoRelContentState.emit(BranoRelState.ErrorState(BranoRelErrorFactory.create(e, retryListener)))
            }
        }
    }

    /** Reads the balance again; [forceFetch] shows the loading state meanwhile. */
    fun refresh(forceFetch: Boolean) {
        viewModelScope.launch {
            refreshLatestHistoryList(isInitialLoad = forceFetch)
            balanceDisplayableFlow.emit(runCatching { getWalletBalanceDisplayableUseCase.execute() }.getOrDefault(true))
            runCatching { getPayPetCharacterUseCase.execute() }.onSuccess { payPetSpeechFlow.emit("${it.characterName} Lv.${it.level}") }
        }
    }

    private var latestAccount: BankAccount2 = BankAccount2.NotConnected

    /** The account and balance the card shows now; the allowance and split-bill buttons check them. */
    fun updateAccountBalance(account: BankAccount2, balance: WalletBalance?) {
        latestAccount = account
    }

    fun retryLoad() = loadBranoRel()

    fun makeAccount() = issueVirtualAccount()

    fun makeAccountAgain() = issueVirtualAccount()

    /** Asking friends for money needs a connected account. */
    fun checkAllowed(account: BankAccount2): Boolean =
        account is BankAccount2.VirtualAccount || account is BankAccount2.PayMoneyAccount

    /** A tap on the hidden balance shows it. */
    fun balanceTap() {
        if (!balanceDisplayableFlow.value) setBalanceDisplayable(true)
    }

    fun openUrl(url: String) {
        navigator.open(applicationContext, url)
    }

    /** The charge sheet's pay-money row opens the pay-money charge page. */
    fun onMoneyChargeSelected() = openUrl(walletWebUrls.chargePaymoneyUrl())

    /** The charge sheet's store row opens the convenience-store charge page. */
    fun onStoreChargeSelected() = openUrl(walletWebUrls.chargeConvenienceUrl())

    /** The card's first load, once the view model is made (as the wallet home's view model lays out its modules). */
    init {
        loadBranoRel()
    }
}
