package com.pririnor.payapp.feature.pay.ui.npay

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appinfo.AppInfo
import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import com.pririnor.payapp.feature.pay.core.domain.exception.PayApiException
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayRecentPointBenefitsUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetRecentPaymentHistoryUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayAgreementUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayFamilyReceiptUseCase
import com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator
import com.pririnor.payapp.feature.pay.ui.PayUiState
import com.pririnor.payapp.feature.pay.ui.RightAwayPaymentHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.payment.model.NPayAgreement
import app.payment.model.NPayCard
import app.payment.model.NPayMeansOfPayment
import app.payment.model.PaymentReceipt
import selbelor.model.NPayFamilyReceiptRequest
import sdk.PaymentSdk
import app.wear.auth.WearEvent

@HiltViewModel
class NPayViewModel @Inject constructor(
	private val postNPayAgreementUseCase: PostNPayAgreementUseCase,
	private val postNPayFamilyReceiptUseCase: PostNPayFamilyReceiptUseCase,
	private val recentPaymentHistoryUseCase: GetRecentPaymentHistoryUseCase,
	private val recentPointBenefitsUseCase: GetNPayRecentPointBenefitsUseCase,
	private val paymentSupport: PaymentAccountCoordinator,
	private val appInfo: AppInfo,
) : ViewModel(), RightAwayPaymentHandler {

	private var isPaymentInProgress = false

	private val _uiState = MutableStateFlow<NPayUiState>(NPayUiState.Loading)
	val uiState: StateFlow<NPayUiState> = _uiState.asStateFlow()

	/**
	 * StateFlow keeps only the latest value and skips a value equal to the current one, so an
	 * identical event sent twice reaches collectors once.
	 */
	private val mutableEvents = MutableStateFlow<PayUiState>(PayUiState.WalletIdle)
	val events: StateFlow<PayUiState> = mutableEvents.asStateFlow()

	private val mutableSelectedCard = MutableLiveData<NPayMeansOfPayment>()
	val selectedCard: LiveData<NPayMeansOfPayment> = mutableSelectedCard

	private val agreementStatus = MutableStateFlow<CardListState>(CardListState.Loading)
	val agreementState: StateFlow<CardListState> = agreementStatus.asStateFlow()

	private val _isAgreed = MutableStateFlow(false)
	val isAgreed: StateFlow<Boolean> = _isAgreed.asStateFlow()

	val signature: StateFlow<String> = _signature.asStateFlow()

	private val _cardDetails = MutableStateFlow<List<NPayCardDetail>>(emptyList())
	val cardDetails: StateFlow<List<NPayCardDetail>> = _cardDetails.asStateFlow()

	private val lastAccessedCidState = MutableStateFlow("")

	private suspend fun isPaymentSdkAvailable(): Boolean = PaymentSdk.getInstance().isAvailable()

	// Fails when the agreement call went through but the card still cannot be used for payment.
	private fun validateCardAgreement(card: NPayCard?) {
		// Agreement is checked before the signature, so a card that fails both checks reports the
		// agreement error.
		if (!isCardAgreed(card)) {
			throw PayApiException(
				"postNPayAgreement", "", "", "NotExistOfflineMember",
				"agreement api is success but not agreed."
			)
		}
		if (!hasSignature(card)) {
			throw PayApiException(
				"getAllNPayCreditCard", "", "", "AppResultCodeSignatureIsEmpty",
				"signature is empty."
			)
		}
	}

	private suspend fun isPaymentSdkRegistered(): Boolean = PaymentSdk.getInstance().isRegistered()

	// A signature is only required when a card is given and the card list is available.
	private fun hasSignature(card: NPayCard?): Boolean {
		val value = agreementStatus.value
		return card == null || value !is CardListState.CardAvailable || signature.value.isNotEmpty()
	}

	private suspend fun requestNPayAgreement(isCardPayment: Boolean): NPayAgreement =
		postNPayAgreementUseCase.request(isCardPayment)

	private suspend fun postFamilyReceipt(paymentId: String): PaymentReceipt =
		postNPayFamilyReceiptUseCase.execute(NPayFamilyReceiptRequest(PayMethodService.NAVER_PAY, paymentId))

	fun onViewClick(view: View) {
		mutableEvents.value = PayUiState.ViewClicked(view)
	}

	fun agreeCardPayment(
		cid: String,
		cardPosition: Int,
		onSuccess: () -> Unit,
		onFail: (Throwable) -> Unit,
	): Job = viewModelScope.launch {
		// runCatching also catches CancellationException, so if the scope is cancelled while the
		// request is running, onFail is called with that cancellation.
		runCatching {
			requestNPayAgreement(true)
		}.onSuccess {
			// The caller's onSuccess runs before isAgreed is set and before any event is emitted,
			// so isAgreed still reads false inside that callback.
			onSuccess()
			wearEventBus.send(this, WearEvent.Pay.Agreement.CARD)
			// tryEmit on a MutableStateFlow never suspends and always succeeds.
			_isAgreed.tryEmit(true)
			// With no signature yet, the card cannot be selected, so the UI only gets CardAgreed.
			// With a signature, the card at cardPosition is selected right away.
			if (signature.value.isEmpty()) {
				mutableEvents.value = PayUiState.CardAgreed(cid, true)
			} else {
				selectPaymentMeans(
					card = getCardAt(cardPosition),
					reason = "\uce74\ub4dc \uc0ac\uc6a9 \ub3d9\uc758. agreeCardPayment()"
				)
			}
		}.onFailure {
			// The full stack trace is logged before the error is passed to the caller.
			Logger.error(it.stackTraceToString())
			onFail(it)
		}
	}

	fun agreeOpenBanking(onSuccess: () -> Unit, onFailure: () -> Unit): Job = viewModelScope.launch {
		runCatching {
			postOpenBankingAgreement()
		}.onSuccess {
			onSuccess()
		}.onFailure {
			// The failure cause is dropped here, and the caller learns only that the call failed.
			onFailure()
		}
	}

}
