package com.pririnor.payapp.feature.pay.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gfp.banner.BannerInfo
import app.payment.model.NPayCard
import com.pririnor.payapp.common.app.engage.notice.usecase.DeleteDeniedImplicitlyAppNoticesUseCase
import com.pririnor.payapp.feature.pay.core.domain.entity.LastCalledPayment
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentServiceType
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllBankAccountUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllNPayCardUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayPointDrawUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostRightAwayPayStateUseCase
import com.pririnor.payapp.feature.pay.ui.mst.MstPayProcessor
import com.pririnor.payapp.feature.pay.ui.npay.PayPointRefresher
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import paymentad.PaymentAdController
import app.payment.overseas.PaymentUiState
import app.wear.auth.WearEvent

@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val application: Context,
    private val getAllBankAccountUseCase: GetAllBankAccountUseCase,
    private val getAllNPayCardUseCase: GetAllNPayCardUseCase,
    private val postRightAwayPayStateUseCase: PostRightAwayPayStateUseCase,
    private val postNPayPointDrawUseCase: PostNPayPointDrawUseCase,
    private val deleteDeniedImplicitlyAppNoticesUseCase: DeleteDeniedImplicitlyAppNoticesUseCase,
    private val payPointRefresher: PayPointRefresher,
    private val paymentAdController: PaymentAdController,
) : ViewModel(), GfpAdControllerProvider {
    private var isPaymentStarted = false
    private var currentMstPayProcessor: MstPayProcessor? = null

    fun showNudgeAd(
        paymentServiceType: PaymentServiceType,
        view: View,
        gfpBannerInfo: BannerInfo?
    ) = viewModelScope.launch {
        _paymentStepState.emit(PaymentUiState.NudgeAd(paymentServiceType, view, gfpBannerInfo))
    }

    fun initDomesticQrPay(
        bankAccount: WelriTecPaymentsBankAccount?,
        nPayCard: NPayCard,
        useWarmLoading: Boolean,
        referrer: String
    ) = viewModelScope.launch {
        // Any earlier QR session is disposed before the new payment is recorded and started, so
        // only one QR flow is active at a time.
        domesticQrPayProcessor.dispose()
        // The attempt is emitted before the processor starts, so the result state names the
        // service type, account, card and auth type of the latest call.
        _paymentResultState.emit(
            LastCalledPayment(
                PaymentServiceType.DOMESTIC_QRCODE,
                bankAccount,
                nPayCard,
                getAuthType(nPayCard)
            )
        )
        // The trace starts before the processor does, so its timing covers the whole QR generation
        // flow. It is tagged with the entry point, auth type and country code.
        performanceTraceManager.startTrace(
            "qr:generation_flow",
            mapOf(
                "entry_point" to referrer,
                "pay_type" to getAuthType(nPayCard),
                "country_code" to getDefaultCountry().countryCode()
            )
        )
        domesticQrPayProcessor.start(
            account = bankAccount,
            nPayCard = nPayCard,
            authType = getAuthType(nPayCard),
            country = getDefaultCountry(),
            entryPoint = referrer,
            useWarmLoading = useWarmLoading
        )
    }

    fun showNudgeAdLoading(
        paymentServiceType: PaymentServiceType,
        nPayCard: NPayCard
    ) = viewModelScope.launch {
        _paymentStepState.emit(PaymentUiState.NudgeAdLoading(paymentServiceType, nPayCard))
    }

    fun updatePaymentUiState(paymentUiState: PaymentUiState.MstOtcSuccess) {
        // This does nothing when no MST processor is set.
        currentMstPayProcessor?.startMst(paymentUiState)
    }

    fun initMst(
        bankAccount: WelriTecPaymentsBankAccount?,
        nPayCard: NPayCard,
        useWarmLoading: Boolean,
        referrer: String
    ) = viewModelScope.launch {
        // With no MST processor set, reset and startPay are skipped and only the result state is
        // emitted.
        currentMstPayProcessor?.reset(reason = "initMst()")
        _paymentResultState.emit(
            LastCalledPayment(
                PaymentServiceType.MST,
                bankAccount,
                nPayCard,
                getAuthType(nPayCard)
            )
        )
        currentMstPayProcessor?.startPay(
            account = bankAccount,
            nPayCard = nPayCard,
            authType = getAuthType(nPayCard),
            country = getDefaultCountry(),
            entryPoint = referrer,
            useWarmLoading = useWarmLoading
        )
    }

    fun updateReferrer(referrer: String) {
        // Only the current MST session is stopped here, with the referrer passed as its argument.
        // No new payment starts.
        currentMstPayProcessor?.stopMst(referrer)
    }

    fun subscribeChargeableAccountSelectedEvent() = viewModelScope.launch {
        wearEventBus.subscribeEvent("/pay/chargeable-account/selected") {
            // The handler expects every event on this path to be ChargeableAccountSelected, and
            // any other type fails the cast.
            val accountId = (it as WearEvent.Pay.ChargeableAccountSelected).accountId
            val account = inMemoryRepository.findBankAccount(accountId)
            // An account ID that is not in memory is only logged, and no payment is launched.
            if (account != null) {
                launchPayment(account, referrer = "계좌 변경 이벤트 Wear에 발행. subscribeChargeableAccountSelectedEvent()")
                Logger.info("Chargeable Account Selected on Wear : accountId = $accountId")
            } else {
                Logger.error("Cannot find Bank Account : accountId = $accountId")
            }
        }
    }
}
