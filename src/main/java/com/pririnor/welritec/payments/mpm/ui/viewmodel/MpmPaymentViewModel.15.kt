package com.pririnor.welritec.payments.mpm.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoPublicKey
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsCheckPhoneNumberFailExtras
import com.pririnor.welritec.payments.core.exception.WelriTecPaymentsApiException
import com.pririnor.welritec.payments.core.point.WelriTecPaymentsPointJobFactory
import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayDecoder
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPaymentStatus
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPhoneNumberValidationState
import com.pririnor.welritec.payments.mpm.domain.entity.MpmQrCodeType
import com.pririnor.welritec.payments.mpm.domain.usecase.GetBankAccountListUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.GetCreditCardListUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.GetOverseasPaymentAgreementUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostUnionPayPrePaymentUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.ReserveOverseasMpmUseCase
import com.pririnor.welritec.payments.mpm.secure.MpmPhoneNumberChecker
import com.pririnor.welritec.payments.mpm.ui.MpmState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.t_2
import kotlinx.coroutines.launch
import model.AmountFormatter
import app.mpm.alipay.DrawEffect
import app.mpm.alipay.MpmOrderForm

internal class MpmPaymentViewModel(
    private val phoneNumberChecker: MpmPhoneNumberChecker,
    private val bankAccountListUseCase: GetBankAccountListUseCase,
    private val creditCardListUseCase: GetCreditCardListUseCase,
    private val pointLoader: WelriTecPaymentsPointJobFactory,
    private val postUnionPayPrePaymentUseCase: PostUnionPayPrePaymentUseCase,
    private val overseasAgreementUseCase: GetOverseasPaymentAgreementUseCase,
    private val reserveOverseasMpmUseCase: ReserveOverseasMpmUseCase,
) : ViewModel() {

    var callback: (() -> Unit)? = null

    val uiState: t_2<DrawEffect>

    /**
     * Always emits exactly one state to phoneValidationState. A success emits the checker's
     * result. An API error with gwCode "29" becomes ABNORMAL, and any other failure becomes
     * UNKNOWN.
     */
    private suspend fun validatePhoneNumber(mpmPartnerType: MpmPartnerType) {
        runCatching {
            phoneNumberChecker.validatePhoneNumber(mpmPartnerType = mpmPartnerType)
        }.recoverCatching { error ->
            // An expired public key is retried once with the key carried in the error's extras.
            when (error) {
                is WelriTecPaymentsApiException -> {
                    // Every error except a PublicKeyExpired result carrying phone-check extras is
                    // rethrown unchanged, so it skips the retry and goes straight to onFailure.
                    when (error.resultCode) {
                        "PublicKeyExpired" -> {
                            when (val failExtras = error.failExtras) {
                                is WelriTecPaymentsCheckPhoneNumberFailExtras -> {
                                    // Only one retry is made. If this call throws too, that new
                                    // error replaces the first one and reaches onFailure, where it
                                    // is mapped like any other failure.
                                    phoneNumberChecker.validatePhoneNumber(
                                        mpmPartnerType = mpmPartnerType,
                                        publicKey = WelriTecPaymentsCryptoPublicKey(
                                            version = failExtras.authKeyVersionCopy,
                                            key = failExtras.authKeyCopy,
                                        )
                                    )
                                }

                                else -> throw error
                            }
                        }

                        else -> throw error
                    }
                }

                else -> throw error
            }
        }.onSuccess { validationState ->
            phoneValidationState.emit(validationState)
        }.onFailure { throwable ->
            phoneValidationState.emit(
                when ((throwable as? WelriTecPaymentsApiException)?.gwCode) {
                    "29" -> MpmPhoneNumberValidationState.ABNORMAL
                    else -> MpmPhoneNumberValidationState.UNKNOWN
                }
            )
        }
    }

    private val _paymentState: MutableStateFlow<MpmState>
    private val _errorState: MutableStateFlow<AmountFormatter>

    private val phoneValidationState: MutableStateFlow<MpmPhoneNumberValidationState>

    private val _decodeOrigin: StateFlow<WelriTecAlipayDecoder.DecodeOrigin>
    private val _loading: MutableStateFlow<Boolean>
    private val _amount: StateFlow<Long>
    /**
     * Returns the launched Job so the caller can cancel or join the lookup.
     */
    fun getUnionPayMerchantInfo(qrCodeValue: String): Job =
        viewModelScope.launch {
            runCatching {
                getUnionPayMerchantInfoUseCase.execute(qrCodeValue = qrCodeValue)
            }.onSuccess { orderForm ->
                when (orderForm.mpmQrCodeType) {
                    // Partner payment data for the order's currency is requested before the
                    // input-amount state is emitted.
                    MpmQrCodeType.ENTRY_CODE -> {
                        fetchPartnerPayment(orderForm.currency, MpmPartnerType.UNIONPAY)
                        _paymentState.emit(
                            value = MpmState.InputAmountState(orderForm = orderForm),
                        )
                    }

                    // An order code goes straight to the order-form state. QR types other than
                    // entry and order codes emit nothing.
                    MpmQrCodeType.ORDER_CODE -> _alipayOrderState.emit(orderForm)

                    else -> Unit
                }
            }.onFailure { throwable ->
                reportApiError(source = "getUnionPayMerchantInfo", throwable = throwable)
                // A failure emits twice: first the status, then an error order form. The error
                // form keeps the scanned value and is tagged UNIONPAY.
                paymentStatusState.emit(MpmPaymentStatus.FAIL_TO_LOAD_ORDER_SHEET)
                _alipayOrderState.emit(
                    MpmOrderForm.fromError(
                        qrCodeValue = qrCodeValue,
                        throwable = throwable,
                        mpmPartnerType = MpmPartnerType.UNIONPAY,
                    )
                )
            }
        }

    companion object
}
