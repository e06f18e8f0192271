/*
 * Declares the suspend contract a payment data layer fulfils for merchant-presented QR payments,
 * grouped by region comments into common gateway calls, overseas flows, generic MPM calls,
 * UnionPay, Alipay and local currency. Across partners the signatures share one shape: a decode,
 * verify or reservation call yields an MpmOrderForm, a pre-payment call yields a PaySession, and a
 * payment call yields a PaymentMethod. Some calls select the partner with an MpmPartnerType,
 * others with a raw partner string. The interface itself enforces no call order, and every member
 * must be called from a coroutine.
 */
package com.pririnor.welritec.payments.mpm.data

import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsFormattedCurrency
import com.pririnor.welritec.payments.core.session.PaymentSessionState
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmDecodeRequest
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmIdentifyRequest
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmPaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmPrePaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.MpmPaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.MpmPrePaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.MpmReceiptRequest
import com.pririnor.welritec.payments.mpm.data.model.MpmReservationRequest
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmIdentificationRequest
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmPaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmPrePaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmReservationRequest
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmPaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmPrePaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmVerificationRequest
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.NPayCreditCardList
import app.mpm.alipay.AlipayMpmAuthCode
import app.mpm.alipay.AlipayMpmIdentification
import app.mpm.alipay.MpmOrderForm
import app.mpm.alipay.MpmPaymentExchangeRate
import app.mpm.alipay.MpmPointDraw
import app.mpm.alipay.MpmReceipt
import app.mpm.alipay.MpmSessionConnectionInfo
import app.mpm.alipay.OfflinePaymentAgreement
import app.mpm.alipay.AuthCodeResult
import app.mpm.alipay.OpenBankingAgreement
import app.mpm.alipay.OverseasIdentification
import app.mpm.alipay.PaySession
import app.mpm.alipay.PaymentMethod
import app.mpm.alipay.PointState
import app.mpm.alipay.ProvisionState
import welritec.payments.model.WelriTecPaymentsBankAccountList

interface MpmPaymentRepository {
    //region PG공통
    suspend fun checkAvailability(): Boolean

    suspend fun getProvisionState(): ProvisionState

    /**
     * Returns nothing, so an implementation can only report a failed check by throwing.
     */
    suspend fun verifySignature(signature: String)

    /**
     * One call serves both cases, chosen by the flag rather than by partner type.
     */
    suspend fun getPointState(isDomestic: Boolean): PointState

    suspend fun getNPayCreditCards(): NPayCreditCardList

    /**
     * Bank accounts, partner state and the open banking agreement are all looked up per
     * MpmPartnerType.
     */
    suspend fun getBankAccountList(mpmPartnerType: MpmPartnerType): WelriTecPaymentsBankAccountList

    /**
     * Returns the same OfflinePaymentAgreement type as getOfflinePaymentAgreement and
     * getPartnerOfflinePaymentAgreement.
     */
    suspend fun loadPartnerState(mpmPartnerType: MpmPartnerType): OfflinePaymentAgreement

    /**
     * The open banking agreement for the partner type, next to loadPartnerState's offline
     * agreement.
     */
    suspend fun getOpenBankingAgreement(mpmPartnerType: MpmPartnerType): OpenBankingAgreement

    suspend fun getAlipayAuthCode(): AlipayMpmAuthCode

    /**
     * Keyed by the same reserveId string that getReservation takes.
     */
    suspend fun getPaymentSessionState(reserveId: String): PaymentSessionState
    //endregion

    //region 해외
    suspend fun getMpmPointDraw(
        paymentId: String,
        count: Int,
        eventPageUrl: String,
        mpmPartnerType: MpmPartnerType
    ): MpmPointDraw

    /**
     * Returns an MpmOrderForm, the type that decodeQrPayload, decodeAlipayQr, verifyUnionPay and
     * requestOverseasReservation also produce.
     */
    suspend fun requestReservation(request: MpmReservationRequest): MpmOrderForm

    suspend fun getReservation(reserveId: String): MpmSessionConnectionInfo

    /**
     * Keyed by partner type, whereas getPartnerOfflinePaymentAgreement is keyed by a partner
     * string.
     */
    suspend fun getOfflinePaymentAgreement(mpmPartnerType: MpmPartnerType): OfflinePaymentAgreement

    suspend fun getPartnerOfflinePaymentAgreement(partner: String): OfflinePaymentAgreement

    suspend fun requestOverseasReservation(request: OverseasMpmReservationRequest): MpmOrderForm

    suspend fun requestOverseasPrePayment(request: OverseasMpmPrePaymentRequest): PaySession

    suspend fun requestOverseasPayment(request: OverseasMpmPaymentRequest): PaymentMethod
    //endregion

    //region MPM
    suspend fun decodeQrPayload(qrPayload: String): MpmOrderForm

    /**
     * Takes the same raw payload as decodeQrPayload but returns an AuthCodeResult rather than an
     * order form.
     */
    suspend fun getQrPayloadInfo(qrPayload: String): AuthCodeResult

    /**
     * Generic counterpart of the overseas, UnionPay and Alipay pre-payment calls, each of which
     * takes its own request type.
     */
    suspend fun requestPrePayment(request: MpmPrePaymentRequest): PaySession

    suspend fun requestPayment(request: MpmPaymentRequest): PaymentMethod

    /**
     * Needs the partner type alongside the request, as identifyOverseas does; the pre-payment and
     * payment calls take only a request.
     */
    suspend fun getReceipt(request: MpmReceiptRequest, mpmPartnerType: MpmPartnerType): MpmReceipt

    suspend fun identifyOverseas(
        request: OverseasMpmIdentificationRequest,
        mpmPartnerType: MpmPartnerType
    ): OverseasIdentification

    /**
     * Takes a request object, unlike decodeQrPayload, which takes the raw payload string.
     */
    suspend fun decodeAlipayQr(request: AlipayMpmDecodeRequest): MpmOrderForm
    //endregion

    //region 은련카드(UnionPay)
    suspend fun requestUnionPayPrePayment(request: UnionPayMpmPrePaymentRequest): PaySession

    suspend fun requestUnionPayPayment(request: UnionPayMpmPaymentRequest): PaymentMethod

    suspend fun verifyUnionPay(request: UnionPayMpmVerificationRequest): MpmOrderForm
    //endregion

    //region 알리페이
    suspend fun requestAlipayPrePayment(request: AlipayMpmPrePaymentRequest): PaySession

    suspend fun requestAlipayPayment(request: AlipayMpmPaymentRequest): PaymentMethod

    suspend fun identifyAlipay(request: AlipayMpmIdentifyRequest): AlipayMpmIdentification
    //endregion

    //region 현지통화
    suspend fun getFormattedCurrency(
        partner: String,
        country: String,
        currency: String,
        paymentAmount: Double
    ): WelriTecPaymentsFormattedCurrency

    /**
     * Takes currency before partner, the reverse of getFormattedCurrency, which leads with
     * partner; both are plain strings, so swapped arguments still compile.
     */
    suspend fun getExchangeRate(
        currency: String,
        partner: String
    ): MpmPaymentExchangeRate
    //endregion
}
