package com.pririnor.welritec.payments.mpm.ui.viewmodel

import android.icu.util.TimeZone
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.Logger
import app.mpm.alipay.MpmOrderForm
import app.mpm.alipay.MpmPointDraw
import app.mpm.alipay.MpmReceipt
import app.mpm.alipay.PointState
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsFormattedCurrency
import com.pririnor.welritec.payments.core.exception.OpenBankingAgreementRequiredException
import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayDecoder
import com.pririnor.welritec.payments.mpm.data.model.MpmPaymentMethod
import com.pririnor.welritec.payments.mpm.data.model.MpmReceiptRequest
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.NPayCreditCardList
import com.pririnor.welritec.payments.mpm.domain.entity.PaymentOption
import com.pririnor.welritec.payments.mpm.domain.usecase.GetCreditCardListUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.GetEstimatedPointUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostMpmPointDrawOneMoreUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostMpmReceiptUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import welritec.payments.model.BankAccountStateKind
import welritec.payments.model.CardPreconditionState
import welritec.payments.model.WelriTecPaymentsBankAccountList

internal class MpmPaymentViewModel(
    private val cache: WelriTecPaymentsCache,
    private val getCreditCardListUseCase: GetCreditCardListUseCase,
    private val postMpmReceiptUseCase: PostMpmReceiptUseCase,
    private val postMpmPointDrawOneMoreUseCase: PostMpmPointDrawOneMoreUseCase,
    private val getEstimatedPointUseCase: GetEstimatedPointUseCase,
) : ViewModel() {

    var pendingAction: (() -> Unit)? = null

    val paymentResultFlow: StateFlow<MpmOrderForm>

    private val partnerTypeState: StateFlow<MpmPartnerType>

    private val _creditCardList: MutableStateFlow<NPayCreditCardList>

    val creditCardList: StateFlow<NPayCreditCardList>

    private val _paymentMethod: MutableStateFlow<PaymentOption>

    val paymentMethod: StateFlow<PaymentOption>

    private val _accountList: MutableStateFlow<List<PaymentOption>>

    val accountList: StateFlow<List<PaymentOption>>

    private val _booleanState: MutableStateFlow<Boolean>

    val booleanState: StateFlow<Boolean>

    private val _longState: MutableStateFlow<Long>

    val longState: StateFlow<Long>

    val secondLongState: StateFlow<Long>

    private val _secondBooleanState: MutableStateFlow<Boolean>

    val decodeOrigin: StateFlow<WelriTecAlipayDecoder.DecodeOrigin>

    companion object

    private fun logFailure(target: String, throwable: Throwable) {
        // The target names the step that failed, so each log line reads "[MPM] '<target>' 실패.
        // <throwable>".
        Logger.log("[MPM] '$target' 실패. $throwable")
    }

    private suspend fun getBankAccountList() {
        runCatching { updateBankAccountList() }
            .onSuccess { bankAccountList ->
                cache.setBankAccountList(bankAccountList)
                selectBankAccount(bankAccountList)
                cache.setAccountPrecondition(BankAccountStateKind.AccountPrecondition(true))
            }
            .onFailure {
                logFailure("getBankAccountList", it)
                // A missing open banking agreement records precondition false with the not-agreed
                // list. Any other error records AccountPreconditionFailed with the agreed-failure
                // list.
                when (it) {
                    is OpenBankingAgreementRequiredException -> {
                        cache.setAccountPrecondition(BankAccountStateKind.AccountPrecondition(false))
                        cache.setBankAccountList(WelriTecPaymentsBankAccountList.getFailureNotAgreed())
                    }

                    else -> {
                        cache.setAccountPrecondition(BankAccountStateKind.AccountPreconditionFailed)
                        cache.setBankAccountList(WelriTecPaymentsBankAccountList.getFailureAgreed())
                    }
                }
            }
    }

    /**
     * The partner type is read from partnerTypeState on each call, so the request uses the value
     * current at send time.
     */
    private suspend fun postReceipt(request: MpmReceiptRequest): MpmReceipt =
        postMpmReceiptUseCase.execute(
            PostMpmReceiptUseCase.Params(
                request,
                partnerTypeState.value,
            ),
        )

    private suspend fun postPointDrawOneMore(
        paymentId: String,
        eventPageUrl: String,
        mpmPartnerType: MpmPartnerType,
    ): MpmPointDraw =
        postMpmPointDrawOneMoreUseCase.execute(
            PostMpmPointDrawOneMoreUseCase.Params(paymentId, eventPageUrl, mpmPartnerType),
        )

    fun launchCreditCardList(): Job =
        viewModelScope.launch {
            // The partner type is read once, when the coroutine starts.
            getCreditCardList(getPartnerType().value)
        }

    fun launchReceipt(
        mpmPaymentMethod: MpmPaymentMethod?,
        paymentId: String,
    ): Job =
        viewModelScope.launch {
            postMpmReceipt(
                paymentMethod = mpmPaymentMethod,
                viewModel = this@MpmPaymentViewModel,
                paymentId = paymentId,
            )
        }

    private suspend fun getCreditCardList(mpmPartnerType: MpmPartnerType) {
        runCatching {
            // Only NAVERPAY requests cards. Every other partner gets NPayCreditCardList.empty
            // without a request.
            when (mpmPartnerType) {
                MpmPartnerType.NAVERPAY -> {
                    getCreditCardListUseCase.execute()
                }

                else -> {
                    NPayCreditCardList.empty
                }
            }
        }.onSuccess { creditCardList ->
            _creditCardList.emit(creditCardList)
            // The second flag is true only when representCardId is non-empty.
            cache.setCardPaymentPrecondition(
                CardPreconditionState.CardPaymentPrecondition(
                    creditCardList.isOverseaService,
                    creditCardList.representCardId.isNotEmpty(),
                ),
            )
        }.onFailure {
            // On failure the cached card precondition is left as it was, and only the failure list
            // is emitted.
            logFailure("getCreditCardList", it)
            _creditCardList.emit(NPayCreditCardList.failure())
        }
    }

    fun launchPostReceiptFallback(
        mpmPartnerType: MpmPartnerType,
        paymentId: String,
        fallbackReceipt: MpmReceipt?,
    ): Job {
        return viewModelScope.launch {
            postMpmReceiptFallback(
                mpmPartnerType = mpmPartnerType,
                viewModel = this@MpmPaymentViewModel,
                paymentId = paymentId,
                fallbackReceipt = fallbackReceipt,
            )
        }
    }

    fun getSelectedCardId(): String? {
        return when (val currentPaymentMethod = paymentMethod.value) {
            is PaymentOption.CreditCardMethod -> {
                currentPaymentMethod.cid
            }

            // For the add-card entry, fall back to the last card in the list
            is PaymentOption.AddCardDummy -> {
                // Returns null when the list holds no credit card.
                accountList.value.findLast { it is PaymentOption.CreditCardMethod }?.id
            }

            else -> {
                // Any other payment method has no card ID.
                null
            }
        }
    }

    private suspend fun getEstimatedPoint(): PointState {
        // Failures are logged and turned into null, so callers always get a PointState and never
        // an exception.
        val result = runCatching {
            with(paymentResultFlow.value) {
                // Without a merchant country, use the device's region
                val countryName = merchantCountryCode.ifEmpty {
                    // The region comes from the default time zone ID, for example "Asia/Seoul"
                    // gives "KR". An exception thrown here is caught by the surrounding
                    // runCatching and ends as PointState.Empty.
                    TimeZone.getRegion(TimeZone.getDefault().id)
                }
                getEstimatedPointUseCase.execute(
                    GetEstimatedPointUseCase.Params(
                        mpmPartnerType.partnerName,
                        countryName,
                        currency,
                        amount,
                    ),
                )
            }
        }.onFailure {
            logFailure("getEstimatedPoint", it)
        }.getOrNull()
        // A failed lookup (null) and the empty formatted currency both map to PointState.Empty.
        // Only a non-empty result carries its formattedAmountText.
        return when {
            result == null -> PointState.Empty
            result == WelriTecPaymentsFormattedCurrency.empty -> PointState.Empty
            else -> PointState.EstimatedPoint(result.formattedAmountText)
        }
    }
}
