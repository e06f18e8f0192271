package com.pririnor.payapp.feature.pay.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiroute2.ApiRouterFacade
import com.pririnor.payapp.common.app.tab.payment.DefaultPaymentTab
import com.pririnor.payapp.feature.pay.core.data.mapper.PayStaticUrl
import com.pririnor.payapp.feature.pay.core.data.mapper.PayUrlMapper
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentServiceType
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostOpenBankingAgreementUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import paymenterror.PaymentErrorState
import app.payment.model.LoadState
import app.payment.model.NPayTransportStatus
import app.payment.model.RightAwayPaymentRequest
import app.payment.overseas.PaymentUiState

@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val postOpenBankingAgreementUseCase: PostOpenBankingAgreementUseCase,
    private val appBaseApiRouterAccessor: ApiRouterFacade,
) : ViewModel(), RightAwayPaymentHandler {

    private var isAppLockMode = false
    private var isShown = false

    val paymentResultState: StateFlow<PaymentUiState>

    val paymentUiStateFlow: StateFlow<PaymentTabState>

    val paymentErrorStateFlow: StateFlow<PaymentErrorState>

    val paymentRequestStateFlow: StateFlow<LoadState<NPayTransportStatus>>

    private val isSignatureLoadingFlow: MutableStateFlow<Boolean>

    val isTransportIssuedFlow: StateFlow<Boolean>

    /**
     * Runs block only when the country is domestic, the default tab is MST, the result state is
     * one of the listed pre-payment states, and the tab is Selected. Otherwise the job finishes
     * without calling block.
     */
    fun runIfMst(block: suspend (PaymentTabState.Selected) -> Unit): Job =
        viewModelScope.launch {
            // Read before refreshCountry(), so the state check uses the value from when the job
            // started.
            val paymentUiState = paymentResultState.value
            val paymentServiceType: DefaultPaymentTab = appCommon.getDefaultPaymentTab()
            val isMstServiceAvailable = payAppCountryMediator.refreshCountry().isDomestic()

            // MST 작동조건 체크
            val isConditionsValid = isMstServiceAvailable && paymentServiceType == DefaultPaymentTab.MST &&
                (paymentUiState is PaymentUiState.Idle || paymentUiState is PaymentUiState.Init ||
                    paymentUiState is PaymentUiState.Ready || paymentUiState is PaymentUiState.MstEnvCheck ||
                    paymentUiState is PaymentUiState.MstOtcStart || paymentUiState is PaymentUiState.MstOtcSuccess)

            if (isConditionsValid) {
                val currentTab = paymentUiStateFlow.value as? PaymentTabState.Selected ?: return@launch

                block(currentTab)
            }
        }

    override suspend fun updateRightAwayPaymentState(
        rightAwayPaymentRequest: RightAwayPaymentRequest,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit,
    ) {
        // runCatching catches every Throwable, including CancellationException, and passes it to
        // onFailure.
        kotlin.runCatching {
            postRightAwayPayState(rightAwayPaymentRequest)
        }.onSuccess {
            onSuccess()
        }.onFailure { throwable ->
            onFailure(throwable)
        }
    }

    /**
     * Runs only for a non-domestic country with the result state still Init, and skips block if no
     * tab is Selected.
     */
    fun runIfOverseas(block: suspend (PaymentTabState.Selected) -> Unit): Job =
        viewModelScope.launch {
            val paymentUiState = paymentResultState.value
            val isMstServiceAvailable = payAppCountryMediator.refreshCountry().isDomestic()

            val isConditionsValid = !(isMstServiceAvailable) && paymentUiState is PaymentUiState.Init

            if (isConditionsValid) {
                val currentTab = paymentUiStateFlow.value as? PaymentTabState.Selected ?: return@launch

                block(currentTab)
            }
        }

    /**
     * No country or payment-state check here; only a Selected tab is required.
     */
    fun runIfSelectedTabSelected(block: suspend (PaymentTabState.Selected) -> Unit): Job =
        viewModelScope.launch {
            val currentTab = paymentUiStateFlow.value as? PaymentTabState.Selected ?: return@launch

            block(currentTab)
        }

    fun getThirdPartyProvisionUrl(partner: String): String {
        // Any partner other than these two maps to PayStaticUrl.NULL, and that value is still
        // passed to buildStaticPageUrl.
        val url = when (partner) {
            "ALIPAYPLUS" -> PayStaticUrl.OVERSEAS_TRANSACTION_INFO_3RD_PARTY_PROVISION_ALIPAY_AGREEMENT
            "UNIONPAY" -> PayStaticUrl.OVERSEAS_TRANSACTION_INFO_3RD_PARTY_PROVISION_UNIONPAY_AGREEMENT
            else -> PayStaticUrl.NULL
        }
        return PayUrlMapper.buildStaticPageUrl(appBaseApiRouterAccessor, url)
    }

    fun updateAppLockMode(isAppLockMode: Boolean) {
        this.isAppLockMode = isAppLockMode
    }

    fun getTransactionInfoProvisionUrl(partner: String): String {
        val url = when (partner) {
            "ALIPAYPLUS" -> PayStaticUrl.OVERSEAS_TRANSACTION_INFO_PROVISION_ALIPAY_AGREEMENT
            "UNIONPAY" -> PayStaticUrl.OVERSEAS_TRANSACTION_INFO_PROVISION_UNIONPAY_AGREEMENT
            else -> PayStaticUrl.NULL
        }
        return PayUrlMapper.buildStaticPageUrl(appBaseApiRouterAccessor, url)
    }

    fun updateShown(isShown: Boolean) {
        this.isShown = isShown
    }

    /**
     * Compares the new value with isTransportIssuedFlow, not with the current loading value, so
     * nothing is emitted while it already matches the transport state.
     */
    fun updateSignatureLoading(isShown: Boolean) {
        if (isTransportIssuedFlow.value != isShown) {
            isSignatureLoadingFlow.tryEmit(isShown)
        }
    }

    /**
     * Only for MST. An issued transport is stopped through runIfMst and returns early. Otherwise a
     * payment in Ready is relaunched, which retries once the mini view is hidden.
     */
    fun handleMstStateBasedOnMiniView() {
        if (paymentResultState.value.serviceType == PaymentServiceType.MST) {
            if (isTransportIssuedFlow.value) {
                runIfMst {
                    updateReferrer(referrer = "미니뷰 노출로 mst 송출 중지")
                }
                return
            }
            if (!isTransportIssuedFlow.value && paymentResultState.value is PaymentUiState.Ready) {
                launchPayment(card = currentPayment, referrer = "미니뷰 미노출로 인한 재시도")
            }
        }
    }
}
