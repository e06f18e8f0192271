/*
 * Bridges PayDelegateSource to the app. Twelve of its overrides call super, which runs the
 * interface's default body for that method with the caller's arguments passed through unchanged,
 * so their behavior is defined there rather than in this class. The two estimated-currency methods
 * go to the injected CurrencyNoticeManager instead, keyed by the currency string:
 * setEstimatedCurrency hands a result to saveNotice, and getEstimatedCurrency asks
 * getNoticeForCurrency for it. The class holds no state of its own beyond that manager reference.
 */
package com.pririnor.payapp.feature.pay.core.data

import com.pririnor.payapp.feature.pay.core.data.model.AutoCharge
import com.pririnor.payapp.feature.pay.core.data.model.NPayEstimatedCurrencyResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyAgreementResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyPayCodeResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyReceiptResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyRegisterResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayPointDrawResponseResult
import com.pririnor.payapp.feature.pay.core.data.model.OpenBankingAgreementResult
import com.pririnor.payapp.feature.pay.core.data.model.SessionKeyStateResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsBankAccountListResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPayMoneyMemberInfoResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPointDetailResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsSessionStateResult

import welritec.payments.model.WelriTecPaymentAuthResult

import app.pay.currency.CurrencyNoticeManager

import javax.inject.Inject

/**
 * com.pririnor.payapp.feature.pay.core.data.PayDelegateSource 의 기본 데이터 소스
 */
class PayDefaultDataSource @Inject constructor(
    private val currencyCache: CurrencyNoticeManager
) : PayDelegateSource {

    /**
     * Forwarding to super keeps the interface default; behavior specific to this source for family
     * agreements would replace this body.
     */
    override suspend fun postNPayFamilyAgreement(partner: String): NPayFamilyAgreementResult {
        return super.postNPayFamilyAgreement(partner)
    }

    override suspend fun postNPayFamilyPaymentReceipt(
        partner: String,
        paymentId: String,
        reserveId: String
    ): NPayFamilyReceiptResult {
        // All three identifiers are passed positionally in the same order they arrive, so swapping
        // paymentId and reserveId at a call site is not caught here.
        return super.postNPayFamilyPaymentReceipt(partner, paymentId, reserveId)
    }

    override suspend fun postDomesticCpmPaymentState(reserveId: String): WelriTecPaymentsSessionStateResult {
        // No check is made on reserveId here; an empty string is forwarded as is.
        return super.postDomesticCpmPaymentState(reserveId)
    }

    override suspend fun getNPayRegistered(partner: String): NPayFamilyRegisterResult {
        return super.getNPayRegistered(partner)
    }

    override suspend fun postNPayPointDraw(paymentId: String): NPayPointDrawResponseResult {
        return super.postNPayPointDraw(paymentId)
    }

    override suspend fun postNPayPointDrawOneMore(paymentId: String): NPayPointDrawResponseResult {
        // The one-more draw reaches its own separate default, not a retry of postNPayPointDraw
        // inside this class.
        return super.postNPayPointDrawOneMore(paymentId)
    }

    override suspend fun getAllBankAccount(): WelriTecPaymentsBankAccountListResult {
        return super.getAllBankAccount()
    }

    override suspend fun getNPayPointDetail(uniqueId: String): WelriTecPaymentsPointDetailResult {
        return super.getNPayPointDetail(uniqueId)
    }

    override suspend fun getNPayMoneyMemberInfo(): WelriTecPaymentsPayMoneyMemberInfoResult {
        return super.getNPayMoneyMemberInfo()
    }

    override suspend fun postOpenBankingAgreement(): OpenBankingAgreementResult {
        return super.postOpenBankingAgreement()
    }

    override suspend fun getNPayCodesWithCharge(
        partner: String,
        mpm: String,
        model: AutoCharge?,
        authResult: WelriTecPaymentAuthResult,
    ): NPayFamilyPayCodeResult {
        // model may be null; it goes to super unchanged along with authResult, so null auto-charge
        // handling is left to the default.
        return super.getNPayCodesWithCharge(partner, mpm, model, authResult)
    }

    override suspend fun requestSessionKeyState(partner: String): SessionKeyStateResult {
        // partner is forwarded without checks, exactly as in getNPayRegistered.
        return super.requestSessionKeyState(partner)
    }

    /**
     * Only the two currency notice calls use currencyCache.
     */
    override suspend fun getEstimatedCurrency(currency: String): NPayEstimatedCurrencyResult {
        // The result comes entirely from getNoticeForCurrency; this class makes no network call
        // and has no fallback, so a missing notice surfaces however the manager reports it.
        return currencyCache.getNoticeForCurrency(currency)
    }

    override suspend fun setEstimatedCurrency(
        currency: String,
        result: NPayEstimatedCurrencyResult
    ) {
        // Stores result under currency; a later getEstimatedCurrency with the same string, for
        // example "USD", asks the manager for that same key.
        currencyCache.saveNotice(currency, result)
    }
}
