package com.pririnor.welritec.payments.mpm.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import com.pririnor.welritec.payments.core.exception.OpenBankingAgreementRequiredException
import com.pririnor.welritec.payments.core.exception.WelriTecPaymentsApiException
import com.pririnor.welritec.payments.core.point.WelriTecPaymentsPointJobFactory
import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayDecoder
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmVerificationRequest
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPaymentStatus
import com.pririnor.welritec.payments.mpm.domain.entity.PaymentOption
import com.pririnor.welritec.payments.mpm.domain.usecase.GetBankAccountListUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.GetOverseasPaymentAgreementUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostAlipayPrePaymentUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostUnionPayPrePaymentUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.ReserveOverseasMpmUseCase
import com.pririnor.welritec.payments.mpm.ui.MpmState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import mpmmodel.AmountFormatter
import app.mpm.alipay.DrawEffect
import mpmmodel.MpmDisplayState
import app.mpm.alipay.MpmOrderForm
import app.mpm.alipay.MpmPaymentExchangeRate
import app.mpm.alipay.MpmReceipt
import app.mpm.alipay.PointState
import welritec.payments.model.AgreementState
import welritec.payments.model.DrawPrecondition
import welritec.payments.model.WelriTecPaymentsBankAccountList

class MpmPaymentViewModel : ViewModel() {

    private val bankAccountUseCase: GetBankAccountListUseCase
    private val _postPrecondition: PostAlipayPrePaymentUseCase
    private val _postUnionPayPrePaymentUseCase: PostUnionPayPrePaymentUseCase
    private val _getOverseasPaymentAgreementUseCase: GetOverseasPaymentAgreementUseCase
    private val _reserveOverseasPaymentUseCase: ReserveOverseasMpmUseCase
    val drawUiState: StateFlow<MpmState>

    private val cache: WelriTecPaymentsCache

    val pointLoader: WelriTecPaymentsPointJobFactory

    val mPaymentStatus: StateFlow<MpmPaymentStatus>

    var completionCallback: (() -> Unit)? = null

    private val drawUiState_ = MutableStateFlow<MpmState>(MpmState.StartState)

    private val _mpmOrderForm = MutableStateFlow<MpmOrderForm>(MpmOrderForm.IDLE())
    val alipaySession: StateFlow<MpmOrderForm> = _mpmOrderForm

    private val paymentState: StateFlow<MpmReceipt?>

    private val _displayState: MutableStateFlow<MpmDisplayState>

    val drawOrderSheetState: StateFlow<AmountFormatter>

    private val _partnerType = MutableStateFlow(MpmPartnerType.ALIPAY)
    private val partnerType: StateFlow<MpmPartnerType> = _partnerType

    /**
     * With no replay, an effect sent while nothing collects is dropped. The single extra slot lets
     * tryEmit succeed without suspending while one effect is still pending.
     */
    private val _drawEffections = MutableSharedFlow<DrawEffect>(extraBufferCapacity = 1)
    val drawEffection = _drawEffections.asSharedFlow()

    private val _cardList = MutableStateFlow(emptyList<PaymentOption>())

    /**
     * Stays LOADING until setPaymentStatus is called or reserveUnionPay fails.
     */
    private val _mPaymentStatus = MutableStateFlow(MpmPaymentStatus.LOADING)
    private val _paymentId = MutableStateFlow("")

    val sessionPaymentId: StateFlow<String> = _paymentId

    private val totalAmount: StateFlow<Long>
    val alipayResult: StateFlow<Long>

    private val _paymentExchangeRate = MutableStateFlow(MpmPaymentExchangeRate())

    val accountVerificationState: StateFlow<MpmPaymentExchangeRate> = _paymentExchangeRate

    private val _kmpBalance = MutableStateFlow<AgreementState>(AgreementState.Pending)
    val kmpBalance: StateFlow<AgreementState> = _kmpBalance

    private val _isLoading = MutableStateFlow(false)

    val isLoading: StateFlow<Boolean> = _isLoading

    private val _scanMode = MutableStateFlow(WelriTecAlipayDecoder.DecodeOrigin.QR)
    val scanOrigin: StateFlow<WelriTecAlipayDecoder.DecodeOrigin> = _scanMode

    private val _kmpPointSummary = MutableStateFlow(PointState.NoData)

    companion object

    /**
     * Each call resets the UI state to StartState before the request. On failure, the status is
     * set before the order form, and the form carries an error tagged as UNIONPAY.
     */
    fun reserveUnionPay(paymentId: String, paymentOrderMessage: String): Job = viewModelScope.launch {
        val command = UnionPayMpmVerificationRequest(paymentId, paymentOrderMessage)
        kotlin.runCatching {
            drawUiState_.emit(MpmState.StartState)
            _getUnionPayOrderUseCase.execute(command)
        }.onSuccess {
            // On success, the result of the use case replaces the current order form as is.
            _mpmOrderForm.emit(it)
        }.onFailure {
            reportApiError("verifyUnionPay", it)
            _mPaymentStatus.emit(MpmPaymentStatus.FAIL_TO_LOAD_ORDER_SHEET)
            _mpmOrderForm.emit(
                MpmOrderForm.errorOf(
                    paymentId = paymentId,
                    throwable = it,
                    mpmPartnerType = MpmPartnerType.UNIONPAY,
                )
            )
        }
    }

    fun getPartnerType(): StateFlow<MpmPartnerType> {
        return partnerType
    }

    // Keeps the cached account unless none was chosen yet or it is under maintenance;
    // then the first account not under maintenance (or the first one) is taken.
    fun selectBankAccount(bankAccountList: WelriTecPaymentsBankAccountList) {
        val key = cache.getBankAccount().value.accId
        val matched = bankAccountList.accountList.firstOrNull { it.accId == key }
            ?: WelriTecPaymentsBankAccount.empty()
        // The empty-list check must come first, because first() below throws on an empty list.
        val selected = when {
            bankAccountList.accountList.isEmpty() -> WelriTecPaymentsBankAccount.empty()
            // Long.MIN_VALUE in the cached id means no account was chosen yet. If every account is
            // under maintenance, the first one is still taken.
            key == Long.MIN_VALUE || matched.isMaintenance ->
                bankAccountList.accountList.firstOrNull { !it.isMaintenance } ?: bankAccountList.accountList.first()
            else -> matched
        }
        cache.setBankAccount(selected)
    }

    fun getVerification(): StateFlow<MpmPaymentExchangeRate> {
        return accountVerificationState
    }

    fun recordDecodeOrigin(origin: WelriTecAlipayDecoder.DecodeOrigin) {
        _scanMode.value = origin
    }

    fun getPaymentId(): StateFlow<String> {
        return sessionPaymentId
    }

    fun setMpmOrderForm(mpmOrderForm: MpmOrderForm) {
        _mpmOrderForm.value = mpmOrderForm
    }

    fun getPaymentStatus(): StateFlow<MpmPaymentStatus> {
        return mPaymentStatus
    }

    fun setPartnerType(mpmPartnerType: MpmPartnerType) {
        _partnerType.value = mpmPartnerType
    }

    fun getPaymentState(): StateFlow<MpmReceipt?> {
        return paymentState
    }

    fun setPaymentStatus(mpmPaymentStatus: MpmPaymentStatus) {
        _mPaymentStatus.value = mpmPaymentStatus
    }

    fun getUiState(): StateFlow<MpmState> {
        return drawUiState
    }

    fun setAgreement(agreement: AgreementState) {
        _kmpBalance.value = agreement
    }

    /**
     * The partner path is read once, here. A later setPartnerType does not change a job that was
     * already created.
     */
    fun createPointLoader(): Job = pointLoader.createJob(
        scope = viewModelScope,
        cache = this.cache,
        accountConnected = this.isPartnerSupported(),
        path = partnerType.value.apiPath,
    )

    /**
     * StateFlow conflates equal values, so emitting the current id again does not notify
     * collectors.
     */
    suspend fun emitPaymentId(paymentId: String) {
        _paymentId.emit(paymentId)
    }

    fun getPaymentInfo(): StateFlow<AmountFormatter> = drawOrderSheetState

    fun setPaymentMethods(paymentMethodList: List<PaymentOption>) {
        _cardList.value = paymentMethodList
    }

    fun getAgreementState(): StateFlow<AgreementState> = kmpBalance

    fun sendPrecondition(precondition: DrawPrecondition) {
        // The result of tryEmit is ignored, so the bottom sheet is lost if the buffer slot is
        // already taken.
        _drawEffections.tryEmit(DrawEffect.ShowBottomSheet(precondition))
    }

    override fun onCleared() = disconnectSession()

    fun getOrderId(): String = alipaySession.value.orderId()

    suspend fun updateBankAccountList(): WelriTecPaymentsBankAccountList = try {
        // Accounts are fetched for the partner type held at call time.
        bankAccountUseCase.execute(partnerType.value)
    } catch (e: Throwable) {
        // Only this result code is mapped to a typed exception, so callers can react to a missing
        // open-banking agreement. Every other failure is rethrown unchanged.
        throw if (e is WelriTecPaymentsApiException && e.resultCode == "needOpenBankingAgreement") {
            OpenBankingAgreementRequiredException()
        } else e
    }
}
