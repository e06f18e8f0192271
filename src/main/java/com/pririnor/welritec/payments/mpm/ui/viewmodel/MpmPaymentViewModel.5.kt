package com.pririnor.welritec.payments.mpm.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsCreateSessionKeyUseCase
import com.pririnor.welritec.payments.core.exception.WelriTecPaymentsDataLoadException
import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayClient
import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayDecoder
import com.pririnor.welritec.payments.mpm.data.model.MpmPrePaymentRequest
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPaymentStatus
import com.pririnor.welritec.payments.mpm.domain.entity.NPayCreditCardServiceStatus
import com.pririnor.welritec.payments.mpm.domain.entity.PaymentOption
import com.pririnor.welritec.payments.mpm.domain.usecase.GetBankAccountListUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.GetEstimatedPointUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.GetOverseasPaymentAgreementUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostMpmReceiptUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostOverseasMpmPrePaymentUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostUnionPayPrePaymentUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.ReserveOverseasMpmUseCase
import com.pririnor.welritec.payments.mpm.overseas.OverseasMpmQrProvider
import com.pririnor.welritec.payments.mpm.secure.MpmCountryProvider
import com.pririnor.welritec.payments.mpm.ui.MpmState
import welritec.payments.model.CardPreconditionState
import welritec.payments.model.WelriTecPaymentsPaymentPrecondition
import mpmmodel.AmountFormatter
import app.mpm.alipay.DrawEffect
import app.mpm.alipay.MpmOrderForm
import app.mpm.alipay.PaySession
import app.mpm.alipay.PaymentType
import app.mpm.alipay.UpdateRightAwayPayRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Every lateinit field must be assigned before a method reads it; an early read throws
 * UninitializedPropertyAccessException.
 */
class MpmPaymentViewModel : ViewModel() {
    private lateinit var paymentResultFlow: StateFlow<MpmOrderForm>

    private lateinit var paymentStatus: StateFlow<MpmPaymentStatus>

    private lateinit var errorState: MutableStateFlow<AmountFormatter>

    private lateinit var loading: MutableStateFlow<Boolean>

    private lateinit var partnerTypeFlow: StateFlow<MpmPartnerType>

    private lateinit var cache: WelriTecPaymentsCache

    private lateinit var postReceiptUseCase: PostMpmReceiptUseCase

    private lateinit var alipayHelper: WelriTecAlipayClient

    private lateinit var estimatedPointUseCase: GetEstimatedPointUseCase

    private lateinit var overseasPrePayment: PostOverseasMpmPrePaymentUseCase

    private lateinit var overseasAgreementUseCase: GetOverseasPaymentAgreementUseCase

    private lateinit var bankAccountListUseCase: GetBankAccountListUseCase

    private lateinit var reserveOverseasMpmUseCase: ReserveOverseasMpmUseCase

    private lateinit var countryProvider: MpmCountryProvider

    private lateinit var postUnionPayPrePaymentUseCase: PostUnionPayPrePaymentUseCase

    private lateinit var createSessionKeyUseCase: WelriTecPaymentsCreateSessionKeyUseCase

    private lateinit var orderSheetFlow: StateFlow<AmountFormatter>

    private lateinit var effects: MutableSharedFlow<DrawEffect>

    private lateinit var decodeOrigin: StateFlow<WelriTecAlipayDecoder.DecodeOrigin>

    /**
     * StartState is always emitted first. A null provider or any other provider type falls to the
     * failure branch.
     */
    fun identifyUnionPay(
        qrProviderType: OverseasMpmQrProvider?,
        qrCodeValue: String
    ) = viewModelScope.launch {
        getUiEvents().emit(MpmState.StartState)
        when (qrProviderType) {
            is OverseasMpmQrProvider.IntegrationQrProvider -> {
                // The raw QR value is emitted before the ACQP event, so it is already set when
                // that event is handled.
                getErrorState().emit(AmountFormatter(qrCodeValue))
                getUiEvents().emit(MpmState.AcqpState(MpmPartnerType.UNIONPAY, qrCodeValue))
            }

            is OverseasMpmQrProvider.UnionPayQrProvider -> {
                startQrPayment(qrCodeValue)
            }

            else -> {
                // The status goes out before the order form. The QR value stands in as
                // merchantTrxId so the failure can still be traced to its scan.
                getPaymentStatusState().emit(MpmPaymentStatus.FAIL_TO_LOAD_ORDER_SHEET)
                getSessionResultState().emit(
                    MpmOrderForm.create(
                        merchantTrxId = qrCodeValue,
                        e = WelriTecPaymentsDataLoadException(),
                        partnerType = MpmPartnerType.UNIONPAY
                    )
                )
            }
        }
    }

    fun initPointAndPaymentMethod(mpmPartnerType: MpmPartnerType) {
        viewModelScope.launch {
            // The point refresh starts at once and runs alongside the awaits below. Payment
            // methods are refreshed for every partner except NAVERPAY.
            val refreshPointJob = getPointStore().createJob(
                coroutineScope = this,
                cacheStore = getCacheStore(),
                isRefreshPaymentMethod = mpmPartnerType != MpmPartnerType.NAVERPAY,
                partnerType = mpmPartnerType.apiPath
            )
            awaitRightAwayPayStatus()
            awaitPaymentSetup()
            loadAccountList(mpmPartnerType)
            // Waits for the point refresh so resetPartner sees the refreshed points. If any
            // earlier step throws, CompletedState is never emitted.
            refreshPointJob.join()
            resetPartner(mpmPartnerType)
            awaitPaymentCompletion()
            getUiEvents().emit(MpmState.CompletedState)
        }
    }

    fun initiatePrePayment(
        mpmPrePaymentRequest: MpmPrePaymentRequest,
        rightAwayPaymentRequest: UpdateRightAwayPayRequest?,
        mpmPartnerType: MpmPartnerType,
        onSuccess: (MpmPrePaymentRequest, PaySession) -> Unit,
        onFailure: (Throwable) -> Unit
    ) = viewModelScope.launch {
        // Runs inside the returned Job, so cancelling that Job or clearing the ViewModel stops the
        // pre-payment.
        initiatePrePaymentCoroutine(
            rightAwayPaymentRequest = rightAwayPaymentRequest,
            mpmPaymentViewModel = this@MpmPaymentViewModel,
            mpmPartnerType = mpmPartnerType,
            mpmPrePaymentRequest = mpmPrePaymentRequest,
            onSuccess = onSuccess,
            onFailure = onFailure
        )
    }

    fun isPointPayable(
        selectedAccount: WelriTecPaymentsBankAccount,
        nPayPoint: PaymentsPointDetail
    ): Boolean {
        // Points are payable only with a real account (not the EMPTY_BANK_ACCOUNT sentinel) that
        // is not under maintenance, and a chargeable point balance.
        val accountAvailable =
            selectedAccount != WelriTecPaymentsBankAccount.EMPTY_BANK_ACCOUNT &&
                    !selectedAccount.isMaintenance()
        return accountAvailable && nPayPoint.isChargeable()
    }

    fun isCardPaymentAvailable(paymentMethod: PaymentOption.CreditCardMethod): Boolean {
        val paymentType = paymentResultFlow.value.getPaymentOption()
        // && binds tighter than ||, so AVAILABLE always passes. AVAILABLE_WITHOUT_INSTALLMENT
        // passes only when the current order is a one-time payment.
        return paymentMethod.getServiceStatus() == NPayCreditCardServiceStatus.AVAILABLE ||
                paymentType is PaymentType.OneTimePayment &&
                paymentMethod.getServiceStatus() == NPayCreditCardServiceStatus.AVAILABLE_WITHOUT_INSTALLMENT
    }

    fun checkSelectedPaymentMethod(selectedPaymentMethod: PaymentOption): Boolean {
        // Points and cards each check their own cached precondition. Any other option returns
        // false without showing an alert.
        val (condition, type) = when (selectedPaymentMethod) {
            is PaymentOption.PointMethod -> {
                val paymentPrecondition = cache.getPaymentPrecondition().value
                WelriTecPaymentsPaymentPrecondition.isCorrectPrecondition(paymentPrecondition) to paymentPrecondition
            }

            is PaymentOption.CreditCardMethod -> {
                val cardPrecondition = cache.getAccountPrecondition().value
                CardPreconditionState.isCorrectPrecondition(cardPrecondition) to cardPrecondition
            }

            else -> return false
        }

        // tryEmit never suspends, so the alert may be dropped if the flow has no room. The result
        // is still returned either way.
        if (!condition) effects.tryEmit(DrawEffect.ShowAlert(type))

        return condition
    }

    fun hasPartnerType(): Boolean {
        return MpmPartnerType.hasPartnerType(partnerTypeFlow.value)
    }

    companion object
}
