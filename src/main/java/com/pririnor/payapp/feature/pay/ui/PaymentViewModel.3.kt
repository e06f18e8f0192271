package com.pririnor.payapp.feature.pay.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apirouter.AppBaseApiRouterFacade
import com.pririnor.payapp.common.app.engage.notice.usecase.DeleteDeniedImplicitlyAppNoticesUseCase
import com.pririnor.payapp.feature.pay.core.data.mapper.PayStaticUrl
import com.pririnor.payapp.feature.pay.core.data.mapper.PayUrlMapper
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentServiceType
import com.pririnor.payapp.feature.pay.core.domain.exception.PayApiException
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllBankAccountUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayAgreementUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayFamilyReceiptUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayPointDrawOneMoreUseCase
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.ui.mst.MstPayProcessor
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import dagger.hilt.android.lifecycle.HiltViewModel
import geo.Country
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.payment.model.LoadState
import app.payment.model.NPayAgreement
import app.payment.model.NPayCard
import app.payment.model.NPayTransportStatus
import app.payment.model.PaymentReceipt
import selbelor.model.NPayFamilyReceiptRequest
import app.payment.overseas.PaymentUiState
import remoteview.RemoteViewRefreshable

/**
 * Validation reports problems by throwing, while the point draw calls report back through
 * paymentStepState on success and the onFailure callback on error.
 */
@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val postNPayAgreementUseCase: PostNPayAgreementUseCase,
    private val postNPayPointDrawOneMoreUseCase: PostNPayPointDrawOneMoreUseCase,
    private val getAllBankAccountUseCase: GetAllBankAccountUseCase,
    private val postNPayFamilyReceiptUseCase: PostNPayFamilyReceiptUseCase,
    private val deleteDeniedImplicitlyAppNoticesUseCase: DeleteDeniedImplicitlyAppNoticesUseCase,
    private val remoteViewRefreshable: RemoteViewRefreshable,
    private val paymentInMemoryRepository: PaymentInMemoryRepository,
    private val appBaseApiRouterAccessor: AppBaseApiRouterFacade,
) : ViewModel(), RightAwayPaymentHandler {
    private val _text: MutableStateFlow<String>
    val text: StateFlow<String>

    private val _transportStatus: MutableStateFlow<LoadState<NPayTransportStatus>>
    val transportStatus: StateFlow<LoadState<NPayTransportStatus>>

    private val _flagState: MutableStateFlow<Boolean>
    val flagState: StateFlow<Boolean>

    private val isCompleted: MutableStateFlow<Boolean>

    /**
     * Assigned from outside; it stays null until then, and requestPay is a no-op in that state.
     */
    var mstPayProcessor: MstPayProcessor? = null

    suspend fun deleteDeniedImplicitlyAppNotices() {
        deleteDeniedImplicitlyAppNoticesUseCase.execute()
    }

    suspend fun fetchNPayAgreement(isCardPayment: Boolean): NPayAgreement {
        return postNPayAgreementUseCase.execute(isCardPayment)
    }

    /**
     * @throws PayApiException チェックに失敗した場合
     */
    fun validateNPayCard(card: NPayCard) {
        // Selectability is checked before usability, so a card failing both checks reports the
        // agreement error rather than the signature error.
        if (!isCardSelectable(card)) {
            throw PayApiException(
                "postNPayAgreement",
                "",
                "",
                "NotExistOfflineMember",
                "agreement api is success but not agreed.",
            )
        }
        if (!canUseCard(card)) {
            throw PayApiException(
                "getAllNPayCreditCard",
                "",
                "",
                "AppResultCodeSignatureIsEmpty",
                "signature is empty.",
            )
        }
    }

    fun requestPay(referrer: String) {
        // Does nothing while no processor has been assigned.
        mstPayProcessor?.startPayment(referrer = referrer)
    }

    suspend fun postFamilyReceipt(paymentId: String): PaymentReceipt {
        // The service type is always NAVER_PAY here; only the payment id varies.
        return postNPayFamilyReceiptUseCase.execute(
            NPayFamilyReceiptRequest(
                serviceType = PayMethodService.NAVER_PAY,
                paymentId = paymentId,
            )
        )
    }

    fun getCardDetail(cid: String): NPayCardDetail {
        return paymentInMemoryRepository.findCardByCid(cid)
    }

    /**
     * @param onFailure Point Draw APIの失敗を通知するコールバック
     */
    fun postNPayPointDraw(
        paymentServiceType: PaymentServiceType,
        paymentId: String,
        paymentReceipt: PaymentReceipt,
        partner: String,
        country: Country,
        bankAccount: WelriTecPaymentsBankAccount?,
        nPayCard: NPayCard,
        onFailure: (String) -> Unit,
    ): Job = viewModelScope.launch {
        // runCatching routes any throwable from the request to onFailure, so the launched Job
        // completes normally and callers learn the outcome only from paymentStepState or the
        // callback.
        runCatching {
            postNPayPointDrawUseCase.execute(paymentId)
        }.onSuccess { point ->
            paymentStepState.emit(
                PaymentUiState.PointDraw(
                    paymentServiceType = paymentServiceType,
                    point = point,
                    paymentReceipt = paymentReceipt,
                    partner = partner,
                    country = country,
                    bankAccount = bankAccount,
                    nPayCard = nPayCard,
                )
            )
        }.onFailure { throwable ->
            Logger.d("NPay Point Draw Failed: ${throwable.stackTraceToString()}")
            // Only a PayApiException that reports isNPayPointDrawFailed passes its own
            // resultMessage to the user; every other failure, network or otherwise, falls back to
            // the generic retry string.
            val resultMessage = if (
                throwable is PayApiException && throwable.isNPayPointDrawFailed()
            ) {
                throwable.resultMessage
            } else {
                applicationContext.getString(R.string.common_retry_network_error)
            }
            onFailure.invoke(resultMessage)
        }
    }

    /**
     * indexOf compares with equals and returns -1 when the detail is absent from the card list
     * snapshot read at call time.
     */
    fun getCardIndex(cardDetail: NPayCardDetail) =
        paymentInMemoryRepository.cardState.value.cardList.indexOf(cardDetail)

    /**
     * Only ever sets the flag to true; nothing in this class resets it.
     */
    fun markCompleted() {
        isCompleted.value = true
    }

    fun getOverseasAgreementUrl(): String {
        return PayUrlMapper.buildStaticPageUrl(
            appBaseApiRouterAccessor = appBaseApiRouterAccessor,
            staticUrl = PayStaticUrl.OVERSEAS_PAY_SERVICE_AGREEMENT,
        )
    }

    /**
     * @param onFailure Point Draw APIの失敗を通知するコールバック
     */
    fun postNPayPointDrawOneMore(
        paymentServiceType: PaymentServiceType,
        paymentId: String,
        paymentReceipt: PaymentReceipt,
        partner: String,
        country: Country,
        bankAccount: WelriTecPaymentsBankAccount?,
        nPayCard: NPayCard,
        onFailure: (String) -> Unit,
    ): Job = viewModelScope.launch {
        // Mirrors postNPayPointDraw but emits PointDrawOneMore, so the UI can tell the extra draw
        // from the first one.
        runCatching {
            postNPayPointDrawOneMoreUseCase.execute(paymentId)
        }.onSuccess { point ->
            paymentStepState.emit(
                PaymentUiState.PointDrawOneMore(
                    paymentServiceType = paymentServiceType,
                    point = point,
                    paymentReceipt = paymentReceipt,
                    partner = partner,
                    country = country,
                    bankAccount = bankAccount,
                    nPayCard = nPayCard,
                )
            )
        }.onFailure { throwable ->
            Logger.d("NPay Point Draw One More Failed: ${throwable.stackTraceToString()}")
            // Same message rule as the first draw: the server message is shown only for a
            // recognised point-draw failure, otherwise the generic retry string.
            val resultMessage = if (
                throwable is PayApiException && throwable.isNPayPointDrawFailed()
            ) {
                throwable.resultMessage
            } else {
                applicationContext.getString(R.string.common_retry_network_error)
            }
            onFailure.invoke(resultMessage)
        }
    }
}
