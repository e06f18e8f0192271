/*
 * Adapts one injected remote data source to the MpmPaymentRepository interface for the Alipay,
 * UnionPay, overseas and unprefixed payment flows. Each call takes request models or plain
 * strings, makes one data source call, and most results go through a mapper object to become a
 * domain type. A few methods add values the caller already holds: the point draw context, the
 * partner type on an overseas identification or a receipt, and the reserveId on a reservation. No
 * method catches exceptions, so failures from the data source reach the caller as thrown, and this
 * class imposes no order between calls.
 */
package com.pririnor.welritec.payments.mpm.data

import app.di2.ApiQualifier
import app.mpm.alipay.AlipayMpmAuthCode
import app.mpm.alipay.AlipayMpmIdentification
import app.mpm.alipay.AuthCodeResult
import app.mpm.alipay.MpmOrderForm
import app.mpm.alipay.MpmPaymentExchangeRate
import app.mpm.alipay.MpmPointDraw
import app.mpm.alipay.MpmReceipt
import app.mpm.alipay.MpmSessionConnectionInfo
import app.mpm.alipay.OfflinePaymentAgreement
import app.mpm.alipay.OpenBankingAgreement
import app.mpm.alipay.OverseasIdentification
import app.mpm.alipay.PaySession
import app.mpm.alipay.PaymentMethod
import app.mpm.alipay.PointState
import app.mpm.alipay.ProvisionState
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
import javax.inject.Inject
import mapper.BankAccountMapper
import mapper.SessionStateMapper
import welritec.payments.model.WelriTecPaymentsBankAccountList
import payments.mpm.mapper.AlipayAuthCodeMapper
import payments.mpm.mapper.AlipayDecodeMapper
import payments.mpm.mapper.AlipayIdentifyMapper
import payments.mpm.mapper.AlipayPaymentMapper
import payments.mpm.mapper.AlipayPrePaymentMapper
import payments.mpm.mapper.CreditCardListMapper
import payments.mpm.mapper.ExchangeRateMapper
import payments.mpm.mapper.LocationBasedServiceAgreementMapper
import payments.mpm.mapper.MpmBottomBannerMapper
import payments.mpm.mapper.OfflineAgreementMapper
import payments.mpm.mapper.OpenBankingAgreementMapper
import payments.mpm.mapper.OverseasIdentificationMapper
import payments.mpm.mapper.OverseasPaymentAgreementMapper
import payments.mpm.mapper.OverseasPaymentMapper
import payments.mpm.mapper.OverseasPrePaymentMapper
import payments.mpm.mapper.OverseasReservationMapper
import payments.mpm.mapper.PaymentResultMapper
import payments.mpm.mapper.PointDrawMapper
import payments.mpm.mapper.PrePaymentMapper
import payments.mpm.mapper.ReceiptMapper
import payments.mpm.mapper.ReservationMapper
import payments.mpm.mapper.SessionConnectionInfoMapper
import payments.mpm.mapper.UnionPayAuthCodeMapper
import payments.mpm.mapper.UnionPayMerchantMapper
import payments.mpm.mapper.UnionPayPaymentMapper
import payments.mpm.mapper.UnionPayPrePaymentMapper
import payments.mpm.mapper.UnionPayResultMapper

/**
 * Each method is one remote call through the data source bound under ApiQualifier, followed by a
 * stateless mapper. Except where a method copies request fields onto the result, nothing is cached
 * or combined across calls here.
 */
class MpmRepositoryImpl @Inject constructor(
    @ApiQualifier private val remoteDataSource: MpmPaymentDataSource
) : MpmPaymentRepository {

    /**
     * Only paymentId and count go to the server. eventPageUrl and mpmPartnerType stay local and
     * reach the mapper through PointDrawContext, together with paymentId again, so the result can
     * carry them even though the response is not asked for them.
     */
    override suspend fun getMpmPointDraw(
        paymentId: String,
        count: Int,
        eventPageUrl: String,
        mpmPartnerType: MpmPartnerType
    ): MpmPointDraw {
        return remoteDataSource.postMpmPointDraw(
            paymentId,
            count
        ).let { PointDrawMapper.toResult(it, PointDrawMapper.PointDrawContext(paymentId, eventPageUrl, mpmPartnerType)) }
    }

    /**
     * The four pre-payment methods (Alipay, UnionPay, overseas and unprefixed) all return
     * PaySession, but each uses its own mapper, so a change to one response shape is handled in
     * that mapper alone.
     */
    override suspend fun requestAlipayPrePayment(request: AlipayMpmPrePaymentRequest): PaySession {
        return remoteDataSource.proceedAliPayPrePayment(request).let { AlipayPrePaymentMapper.map(it) }
    }

    /**
     * The data source call takes no arguments, and the result goes through BankAccountMapper from
     * the shared mapper package rather than a mapper in payments.mpm.mapper.
     */
    override suspend fun getBankAccountList(mpmPartnerType: MpmPartnerType): WelriTecPaymentsBankAccountList {
        return remoteDataSource.getBankAccountList().let { BankAccountMapper.map(it) }
    }

    override suspend fun requestUnionPayPrePayment(request: UnionPayMpmPrePaymentRequest): PaySession {
        return remoteDataSource.proceedUnionPayPrePayment(request).let { UnionPayPrePaymentMapper.map(it) }
    }

    override suspend fun requestAlipayPayment(request: AlipayMpmPaymentRequest): PaymentMethod {
        return remoteDataSource.confirmAliPayPayment(request).let { AlipayPaymentMapper.map(it) }
    }

    /**
     * Sends the partner's partnerName and maps with OfflineAgreementMapper, the same mapper used
     * by getPartnerOfflinePaymentAgreement. loadPartnerState returns the same type from
     * getOverseasPaymentAgreement through a different mapper.
     */
    override suspend fun getOfflinePaymentAgreement(mpmPartnerType: MpmPartnerType): OfflinePaymentAgreement {
        return remoteDataSource.postOverseasPaymentAgreement(mpmPartnerType.partnerName).let { OfflineAgreementMapper.map(it) }
    }

    /**
     * The mapper gets the caller's partner type alongside the response, so the identification it
     * builds is tied to the partner passed here.
     */
    override suspend fun identifyOverseas(
        request: OverseasMpmIdentificationRequest,
        mpmPartnerType: MpmPartnerType
    ): OverseasIdentification {
        return remoteDataSource.identifyOverseasAliPay(request).let { OverseasIdentificationMapper.mapWithPartnerType(it, mpmPartnerType) }
    }

    /**
     * Same return type as getOfflinePaymentAgreement, but the data comes from
     * getOverseasPaymentAgreement and is mapped by OverseasPaymentAgreementMapper.
     */
    override suspend fun loadPartnerState(mpmPartnerType: MpmPartnerType): OfflinePaymentAgreement {
        return remoteDataSource.getOverseasPaymentAgreement(mpmPartnerType.partnerName).let { OverseasPaymentAgreementMapper.map(it) }
    }

    override suspend fun getNPayCreditCards(): NPayCreditCardList {
        return remoteDataSource.getCreditCardList().let { CreditCardListMapper.map(it) }
    }

    /**
     * Despite the reservation name, the reserveId is used to fetch session connection info, and
     * the result is that info, not an order form.
     */
    override suspend fun getReservation(reserveId: String): MpmSessionConnectionInfo {
        return remoteDataSource.getSessionConnectionInfo(reserveId).let { SessionConnectionInfoMapper.map(it) }
    }

    override suspend fun requestPrePayment(
        request: MpmPrePaymentRequest
    ): PaySession {
        return remoteDataSource.validatePrePayment(request).let { PrePaymentMapper.map(it) }
    }

    /**
     * isDomestic is passed straight to the bottom banner call, and MpmBottomBannerMapper turns
     * that banner response into the PointState.
     */
    override suspend fun getPointState(isDomestic: Boolean): PointState {
        return remoteDataSource.getMpmBottomBannerInfo(isDomestic).let { MpmBottomBannerMapper.map(it) }
    }

    override suspend fun requestOverseasPrePayment(request: OverseasMpmPrePaymentRequest): PaySession {
        return remoteDataSource.proceedOverseasPrePayment(request).let { OverseasPrePaymentMapper.map(it) }
    }

    override suspend fun requestUnionPayPayment(request: UnionPayMpmPaymentRequest): PaymentMethod {
        return remoteDataSource.confirmUnionPayPayment(request).let { UnionPayPaymentMapper.map(it) }
    }

    /**
     * The four payment methods (Alipay, UnionPay, overseas and this one) all return PaymentMethod,
     * each from its own data source call and mapper.
     */
    override suspend fun requestPayment(request: MpmPaymentRequest): PaymentMethod {
        return remoteDataSource.proceedPayment(request).let { PaymentResultMapper.map(it) }
    }

    /**
     * Verification yields an MpmOrderForm, the same type returned by both reservation methods and
     * both QR decode methods.
     */
    override suspend fun verifyUnionPay(request: UnionPayMpmVerificationRequest): MpmOrderForm {
        return remoteDataSource.verifyUnionPay(request).let { UnionPayResultMapper.map(it) }
    }

    override suspend fun getPaymentSessionState(reserveId: String): PaymentSessionState {
        // Unlike the other calls, the response is unwrapped through body before mapping, so
        // SessionStateMapper receives the body rather than the full response.
        return remoteDataSource.getSessionState(reserveId)
            .body.let { SessionStateMapper.map(it) }
    }

    override suspend fun requestOverseasReservation(request: OverseasMpmReservationRequest): MpmOrderForm {
        return remoteDataSource.reserveOverseasPayment(request).let { OverseasReservationMapper.map(it) }
    }

    /**
     * The raw QR payload is sent as is to the UnionPay auth code issue call, and the response
     * becomes an AuthCodeResult.
     */
    override suspend fun getQrPayloadInfo(qrPayload: String): AuthCodeResult {
        return remoteDataSource.issueUnionPayAuthCode(qrPayload).let { UnionPayAuthCodeMapper.map(it) }
    }

    /**
     * The mapped form is copied with the request's reserveId. For example, a request with
     * reserveId "R1" yields a form whose reserveId is "R1", whatever value ReservationMapper set.
     */
    override suspend fun requestReservation(request: MpmReservationRequest): MpmOrderForm {
        return remoteDataSource.validateReserveId(request).let { ReservationMapper.map(it).copy(reserveId = request.reserveId) }
    }

    /**
     * Reads the location based service agreement through a get call. checkAvailability posts to
     * the same agreement instead and returns only its data flag.
     */
    override suspend fun getProvisionState(): ProvisionState {
        return remoteDataSource.getMpmLocationBasedServiceAgreement()
            .let { LocationBasedServiceAgreementMapper.map(it) }
    }

    /**
     * The QR payload goes to the UnionPay merchant info call, and the merchant response is mapped
     * into an order form.
     */
    override suspend fun decodeQrPayload(qrPayload: String): MpmOrderForm {
        return remoteDataSource.getUnionPayMerchantInfo(qrPayload).let { UnionPayMerchantMapper.map(it) }
    }

    /**
     * Alipay identification has its own request and result types, separate from identifyOverseas,
     * and the result is mapped without a partner type.
     */
    override suspend fun identifyAlipay(request: AlipayMpmIdentifyRequest): AlipayMpmIdentification {
        return remoteDataSource.identifyAliPay(request).let { AlipayIdentifyMapper.map(it)}
    }

    /**
     * Returns Unit, so success shows only as the call returning. Whatever postCardSignature
     * returns is not read.
     */
    override suspend fun verifySignature(signature: String) {
        remoteDataSource.postCardSignature(signature)
    }

    /**
     * The result is the response's data flag alone, so callers see only true or false and nothing
     * else from the response body.
     */
    override suspend fun checkAvailability(): Boolean =
        remoteDataSource.postMpmLocationBasedServiceAgreement()
            .data

    /**
     * Takes the partner as a raw string, while getOfflinePaymentAgreement derives it from
     * MpmPartnerType.partnerName. Both map the response with OfflineAgreementMapper.
     */
    override suspend fun getPartnerOfflinePaymentAgreement(partner: String): OfflinePaymentAgreement {
        return remoteDataSource.postOfflinePaymentAgreement(partner).let { OfflineAgreementMapper.map(it) }
    }

    /**
     * Takes no input; the Alipay auth code is issued by the server and mapped into
     * AlipayMpmAuthCode.
     */
    override suspend fun getAlipayAuthCode(): AlipayMpmAuthCode {
        return remoteDataSource.issueAliPayAuthCode().let { AlipayAuthCodeMapper.map(it) }
    }

    /**
     * currency and partner are passed to the data source in that order, so swapping the arguments
     * at a call site would not be caught, since both are strings.
     */
    override suspend fun getExchangeRate(
        currency: String,
        partner: String
    ): MpmPaymentExchangeRate {
        return remoteDataSource.getPaymentExchangeRate(currency, partner).let { ExchangeRateMapper.map(it) }
    }

    /**
     * Only data.estimatedPoint is kept from the response, as a formatted currency. Any other field
     * the server returns is dropped, and each step in the chain is read without a fallback.
     */
    override suspend fun getFormattedCurrency(partner: String, country: String, currency: String, paymentAmount: Double): WelriTecPaymentsFormattedCurrency =
        remoteDataSource.getAccumulationPoint(partner, country, currency, paymentAmount)
            .data
            .estimatedPoint
            .toDomainEntity()

    /**
     * Alipay QR decoding sends a request model, while the UnionPay decode sends the raw payload
     * string. Both produce an MpmOrderForm.
     */
    override suspend fun decodeAlipayQr(request: AlipayMpmDecodeRequest): MpmOrderForm {
        return remoteDataSource.decodeAliPay(request).let { AlipayDecodeMapper.map(it) }
    }

    /**
     * Overseas payment is confirmed through the overseas Alipay call and mapped by
     * OverseasPaymentMapper.
     */
    override suspend fun requestOverseasPayment(request: OverseasMpmPaymentRequest): PaymentMethod {
        return remoteDataSource.confirmOverseasAliPayPayment(request).let { OverseasPaymentMapper.map(it) }
    }

    override suspend fun getReceipt(request: MpmReceiptRequest, mpmPartnerType: MpmPartnerType): MpmReceipt {
        // ReceiptMapper's partner type is always overwritten with the caller's mpmPartnerType. The
        // request itself does not carry the partner, so a receipt's partner is only as correct as
        // the type the caller passes here.
        return remoteDataSource.postMpmPaymentReceipt(request).let { ReceiptMapper.map(it).copy(mpmPartnerType = mpmPartnerType) }
    }

    /**
     * The data source call takes no arguments, and the response is mapped by
     * OpenBankingAgreementMapper.
     */
    override suspend fun getOpenBankingAgreement(mpmPartnerType: MpmPartnerType): OpenBankingAgreement {
        return remoteDataSource.postOpenBankingAgreement().let { OpenBankingAgreementMapper.map(it) }
    }
}
