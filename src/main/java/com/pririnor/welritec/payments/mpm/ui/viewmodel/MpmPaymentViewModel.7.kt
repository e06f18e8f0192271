package com.pririnor.welritec.payments.mpm.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mpm.alipay.AlipayMpmIdentification
import app.mpm.alipay.AuthCodeResult
import app.mpm.alipay.MpmOrderForm
import app.mpm.alipay.PaymentType
import errors.ApiErrorMessages
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import com.pririnor.welritec.payments.core.exception.WelriTecPaymentsApiException
import com.pririnor.welritec.payments.core.point.WelriTecPaymentsPointJobFactory
import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayDecoder
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPaymentStatus
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPhoneNumberValidationState
import com.pririnor.welritec.payments.mpm.domain.entity.NPayCreditCardList
import com.pririnor.welritec.payments.mpm.domain.usecase.GetUnionPayMerchantInfoUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostAlipayPaymentUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostUnionPayAuthCodeUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.ReserveOverseasMpmUseCase
import com.pririnor.welritec.payments.mpm.ui.MpmState
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MpmPaymentViewModel : ViewModel() {

    companion object

    var pendingAction: (() -> Unit)? = null

    private val cache: WelriTecPaymentsCache
    private val postAlipayPaymentUseCase: PostAlipayPaymentUseCase
    private val reserveOverseasMpmUseCase: ReserveOverseasMpmUseCase
    private val pointLoader: WelriTecPaymentsPointJobFactory
    private val unionPayMerchantInfoUseCase: GetUnionPayMerchantInfoUseCase
    private val uiState: StateFlow<MpmState>
    private val events: MutableStateFlow<MpmState>
    private val mutableOrderForm: MutableStateFlow<MpmOrderForm>
    private val paymentResultFlow: StateFlow<MpmOrderForm>
    val agreementState: StateFlow<AlipayMpmIdentification>
    private val loadingState: StateFlow<Boolean>
    private val mutablePhoneValidationState: MutableStateFlow<MpmPhoneNumberValidationState>
    private val phoneValidationState: StateFlow<MpmPhoneNumberValidationState>
    private val creditCardListFlow: MutableStateFlow<NPayCreditCardList>
    private val creditCardList: StateFlow<NPayCreditCardList>
    private val paymentStatus: StateFlow<MpmPaymentStatus>
    private val mutablePaymentId: MutableStateFlow<String>
    private val amount: StateFlow<Long>
    private val loading: MutableStateFlow<Boolean>
    val decodeOrigin: StateFlow<WelriTecAlipayDecoder.DecodeOrigin>

    fun drawPointBonus(
        paymentId: String,
        eventPageUrl: String,
        mpmPartnerType: MpmPartnerType,
        onFailure: (String?) -> Unit,
    ): Job {
        // The returned Job lets the caller cancel the draw; it is also cancelled when the
        // ViewModel is cleared.
        return viewModelScope.launch {
            val requestPointEventPageResult = runCatching {
                requestPaymentEventPage(paymentId, eventPageUrl, mpmPartnerType)
            }
            // The balance is updated before the draw event is sent, so collectors of the event
            // already see the new balance.
            requestPointEventPageResult
                .onSuccess { pointDraw ->
                    // 更新POINT余额
                    pointBalanceState.emit(pointDraw.amountValue)
                    // 发送PointDrawOneMoreState事件
                    uiEvents.emit(MpmState.PointDrawOneMoreState(pointDraw))
                }
                .onFailure { throwable ->
                    reportApiError("drawPointBonus", throwable)

                    // Only API errors whose code is marked displayable pass their message on;
                    // every other failure gives null, leaving the caller to pick its own text.
                    when (throwable) {
                        is WelriTecPaymentsApiException -> {
                            // 判断是否是展示错误信息的错误码
                            if (ApiErrorMessages.isDisplayable(throwable)) {
                                onFailure(throwable.resultMessage)
                            } else {
                                onFailure(null)
                            }
                        }

                        else -> {
                            onFailure(null)
                        }
                    }
                }
        }
    }

    // isPaymoneyPayable: 判断当前是否可以进行虚拟钱付款，涉及到业务逻辑
    fun isPaymoneyPayable(): Boolean {
        val currentAccount = cache.bankAccount.value
        val currentNPayPoint = cache.pointDetail.value
        val paymentOrderForm = paymentResultFlow.value

        val isAccountPointPayable = isPointPayable(currentAccount, currentNPayPoint)
        // Won amounts are compared as charged; any other currency is compared through its expected
        // counter amount, so the balance check always uses the won-side price.
        val price = if (paymentOrderForm.currency == "KRW") {
            paymentOrderForm.amount
        } else {
            paymentOrderForm.expectedCounterAmount
        }
        // If the point API failed entirely, the balance is not trusted and paymoney is not
        // payable.
        val isPointApplied = !currentNPayPoint.isTemporarilyPointApiFailAll
        // A zero balance never counts as sufficient, even for a zero price; a balance of 5000
        // covers a price of 5000 but not 5001.
        val isBalanceSufficient = currentNPayPoint.balance > 0L && currentNPayPoint.balance >= price
        // Only a one-time payment option counts as completed agreement; every other option returns
        // false.
        val isAgreementCompleted = paymentOrderForm.paymentOption is PaymentType.OneTimePayment

        // EMPTY means no point detail is loaded, so the result stays false until a real detail
        // arrives.
        return currentNPayPoint != PaymentsPointDetail.EMPTY &&
            isPointApplied &&
            (isAccountPointPayable || isBalanceSufficient) &&
            isAgreementCompleted
    }

    /**
     * 向UI层发送显示Paymoney提示的事件
     *
     * @return A [Job] object representing the coroutine for this operation.
     */
    fun emitShowPaymoneyAlertEvent(): Job {
        return viewModelScope.launch {
            paymoneyAlertEvent.emit(true)
        }
    }

    /**
     * 通过二维码值签发UnionPay授权码
     *
     * @param qrCodeValue 二维码值
     */
    fun issueUnionPayAuthCode(qrCodeValue: String): Deferred<AuthCodeResult> {
        // viewModelScope has a supervisor job, so a failure here stays in the Deferred and is
        // thrown at await.
        return viewModelScope.async {
            unionPayAuthCodeUseCase.execute(qrCodeValue)
        }
    }

    // launchAlipay: 启动Alipay
    fun launchAlipay(
        codeValue: String,
        userAgent: String,
        acDecodeConfig: String,
        onSuccess: () -> Unit,
        onFailure: (String, String) -> Unit,
    ): Job {
        return viewModelScope.launch {
            uiEvents.emit(MpmState.StartState)
            // The decode origin is set before the decoder runs, so results arriving during the
            // launch see this origin.
            decodeOriginState.emit(WelriTecAlipayDecoder.DecodeOrigin.NAVER_PAY_APP)
            alipayStore.launch(codeValue = codeValue,
                userAgent = userAgent,
                acDecodeConfig = acDecodeConfig,
                onSuccess = onSuccess,
                onFailure = onFailure)
        }
    }

    // getBankAccountList: 获取银行账户列表
    fun getBankAccountList(): Job {
        return viewModelScope.launch {
            awaitPaymentSetup()
        }
    }
}
