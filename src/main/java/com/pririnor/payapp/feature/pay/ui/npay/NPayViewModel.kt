package com.pririnor.payapp.feature.pay.ui.npay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.devsettings.DevSettingProvider
import app.info.AppInfo2
import app.telephony.sim.SimSubscriptionProvider
import app.util.ContextVibrator
import apiroute2.ApiRouterFacade
import com.pririnor.payapp.common.eventbus.HandheldWearEventBus
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState2
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllBankAccountUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllNPayCardUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayDomesticQRCodeUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayNearbyMerchantListUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayRecentPointBenefitsUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetRecentPaymentHistoryUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayAgreementUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayCpmPaymentStateUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayFamilyReceiptUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayPointDrawOneMoreUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayPointDrawUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPaySignatureUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostOpenBankingAgreementUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostRightAwayPayStateUseCase
import com.pririnor.payapp.feature.pay.core.paystate.NPayFamilyPaymentStateManager
import com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.ui.PayUiState
import com.pririnor.payapp.feature.pay.ui.RightAwayPaymentHandler
import remoteview.RemoteViewRefreshable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import exception.PayApiExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import welritec.payments.model.WelriTecPaymentsBankAccountList
import merchant.MerchantFilter
import app.validator.ApiRouterQualifier
import app.payment.model.GetNPayCardListRequest
import app.payment.model.LoadState
import app.payment.model.NPayCardList
import app.payment.model.NPayTransportStatus
import app.payment.model.NearbyMerchantList
import app.payment.model.OpenBankingAgreement
import app.payment.model.NPayMeansOfPayment
import app.payment.model.RightAwayPaymentRequest

/**
 * Every mutable flow is private and exposed only through asStateFlow or asSharedFlow, so only this
 * class can emit while callers get read-only views.
 */
@HiltViewModel
class NPayViewModel @Inject constructor(
    private val getNPayDomesticQRCodeUseCase: GetNPayDomesticQRCodeUseCase,
    private val postNPayAgreementUseCase: PostNPayAgreementUseCase,
    private val getAllBankAccountUseCase: GetAllBankAccountUseCase,
    private val getAllNPayCardUseCase: GetAllNPayCardUseCase,
    private val postNPayCpmPaymentStateUseCase: PostNPayCpmPaymentStateUseCase,
    private val postNPayFamilyReceiptUseCase: PostNPayFamilyReceiptUseCase,
    private val postOpenBankingAgreementUseCase: PostOpenBankingAgreementUseCase,
    private val postNPaySignatureUseCase: PostNPaySignatureUseCase,
    private val postRightAwayPayStateUseCase: PostRightAwayPayStateUseCase,
    private val postNPayPointDrawUseCase: PostNPayPointDrawUseCase,
    private val postNPayPointDrawOneMoreUseCase: PostNPayPointDrawOneMoreUseCase,
    private val getNPayRecentPaymentHistoryUseCase: GetRecentPaymentHistoryUseCase,
    private val getNPayRecentPointBenefitsUseCase: GetNPayRecentPointBenefitsUseCase,
    private val getNPayNearbyMerchantListUseCase: GetNPayNearbyMerchantListUseCase,
    private val payPointRefresher: PayPointRefresher,
    private val wearEventBus: HandheldWearEventBus,
    private val paymentEventBus: PaymentEventBus,
    private val bankAccountCache: PaymentAccountCoordinator,
    private val vibrationWrapper: ContextVibrator,
    private val payApiExceptionHandler: PayApiExceptionHandler,
    private val stateManager: NPayFamilyPaymentStateManager,
    private val paymentInMemoryRepository: PaymentInMemoryRepository,
    private val paymentPreferencesRepository: PaymentPreferencesRepository,
    @ApiRouterQualifier private val apiRouterAccessor: ApiRouterFacade,
    private val remoteViewRefreshable: RemoteViewRefreshable,
    private val devSettingProvider: DevSettingProvider,
    private val coreAppConfig: AppInfo2,
    private val simSubscriptionManager: SimSubscriptionProvider,
) : ViewModel(), RightAwayPaymentHandler {

    private var appLockMode = false


    private var isPaymentInProgress = false
    private var isPointSyncPending = false
    private var job: Job? = null

    // FE화면 상태
    private val mutableUiState = MutableStateFlow<NPayDialogState>(NPayDialogState.Dismissed)
    val uiState2: StateFlow<NPayDialogState> = mutableUiState.asStateFlow()
    // Starts at Loading. As a StateFlow it hands its latest value to each new collector, so a
    // screen that subscribes late still gets the current state.
    private val eventFlow2 = MutableStateFlow<PayUiState>(PayUiState.Loading)
    val events: StateFlow<PayUiState> = eventFlow2.asStateFlow()
    // Created without an initial value, so this reads null until first set. The type is nullable,
    // so null can also be posted later.
    private val mutableSelectedCard = MutableLiveData<NPayMeansOfPayment?>()
    val selectedCard: LiveData<NPayMeansOfPayment?> = mutableSelectedCard
    private val agreementStatus = MutableStateFlow<CardListState2>(CardListState2.CardListInit)
    val cardListState: StateFlow<CardListState2> = agreementStatus.asStateFlow()
    // Starts false, so cardListVisible reads false until set.
    private val loadingState = MutableStateFlow(false)
    val cardListVisible: StateFlow<Boolean> = loadingState.asStateFlow()
    private val messageFlow = MutableStateFlow("")
    val message: StateFlow<String> = messageFlow.asStateFlow()
    private val bankAccountsFlow = MutableStateFlow<List<NPayCardDetail>>(emptyList())
    val bankAccounts: StateFlow<List<NPayCardDetail>> = bankAccountsFlow.asStateFlow()
    // Seeded with LoadState.Init around NPayTransportStatus.default, so collectors have a value
    // before any request finishes.
    private val benefitResultFlow =
        MutableStateFlow<LoadState<NPayTransportStatus>>(
            LoadState.Init(
                NPayTransportStatus.default
            )
        )
    val benefitResult: StateFlow<LoadState<NPayTransportStatus>> = benefitResultFlow.asStateFlow()
    // Holds nearby-merchant load state, seeded with Init around a DefaultLocationMerchantList so
    // collectors never start without a list.
    private val bankAccountsState =
        MutableStateFlow<LoadState<NearbyMerchantList>>(
            LoadState.Init(
                NearbyMerchantList.DefaultLocationMerchantList()
            )
        )
    val bankAccountsStateReadOnly: StateFlow<LoadState<NearbyMerchantList>> = bankAccountsState.asStateFlow()

    private val uiState = MutableStateFlow<MerchantFilter>(MerchantFilter.Idle)
    val bannerState: StateFlow<MerchantFilter> = uiState.asStateFlow()
    private val badgeCountFlow = MutableStateFlow<Int>(0)
    val badgeCount: StateFlow<Int> = badgeCountFlow.asStateFlow()
    // Starts as "point", so collectors see that value before anything else is set.
    private val lastAccessedCidState = MutableStateFlow("point")
    val message2: StateFlow<String> = lastAccessedCidState.asStateFlow()
    // A StateFlow ignores a value equal to the one it holds, so setting true while already true
    // sends nothing new to collectors. The same holds for every other StateFlow in this class.
    private val isRefreshingFlow = MutableStateFlow(false)
    val isProcessingFlow: StateFlow<Boolean> = isRefreshingFlow.asStateFlow()
    // No replay and no buffer: emit suspends until every current collector has taken the value,
    // and a value emitted while nothing collects is lost, unlike the StateFlows here.
    private val eventSharedFlow = MutableSharedFlow<Boolean>()
    val eventFlow: SharedFlow<Boolean> = eventSharedFlow.asSharedFlow()
    // Starts true, so isCardEnabled reads true until something sets it otherwise.
    private val forceRefreshState = MutableStateFlow<Boolean>(true)
    val isCardEnabled: StateFlow<Boolean> = forceRefreshState.asStateFlow()

    // No error handling here, so whatever the use case throws propagates to the calling coroutine.
    private suspend fun postSignature(signature: String) {
        postNPaySignatureUseCase.execute(signature)
    }

    // Any failure from the use case reaches the caller, as in postSignature.
    private suspend fun postOpenBankingAgreement(): OpenBankingAgreement =
        postOpenBankingAgreementUseCase.execute()

    // Any failure from the use case reaches the caller, as in postSignature.
    private suspend fun postRightAwayPayState(rightAwayPaymentRequest: RightAwayPaymentRequest) {
        postRightAwayPayStateUseCase.execute(rightAwayPaymentRequest)
    }

    // Any failure from the use case reaches the caller, as in postSignature.
    private suspend fun getAllBankAccounts(): WelriTecPaymentsBankAccountList =
        getAllBankAccountUseCase.execute()

    // Any failure from the use case reaches the caller, as in postSignature.
    private suspend fun getAllNPayCards(request: GetNPayCardListRequest): NPayCardList =
        getAllNPayCardUseCase.execute(request)

}
