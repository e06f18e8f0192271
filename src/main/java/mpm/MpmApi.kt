/*
 * Declares the Retrofit endpoints for the MPM payment flow: agreements, session status, account
 * and card lists, points, reservations, pre-payment, payment and receipts, plus Alipay, UnionPay
 * and overseas variants. Every path is relative and starts with an {appType} segment, so each call
 * resolves against the client's base URL. Retrofit URL-encodes the appType value, so a slash in it
 * is sent as %2F. All methods are suspend functions that return the body type, so Retrofit
 * deserializes a 2xx body with its configured converter and throws HttpException for any other
 * status. Being internal, the interface is visible only inside its module.
 */
package mpm

import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsBankAccountListResponse
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsCardResponse
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsSessionStateResponse
import com.pririnor.welritec.payments.mpm.data.model.AliPayMpmAuthCodeResponse
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmDecodeRequest
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmDecodeResponse
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmIdentifyRequest
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmIdentifyResponse
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmPaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmPaymentResponse
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmPrePaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmPrePaymentResponse
import com.pririnor.welritec.payments.mpm.data.model.CardSignatureRequest
import com.pririnor.welritec.payments.mpm.data.model.CardSignatureResponse
import com.pririnor.welritec.payments.mpm.data.model.GetMpmLocationBasedServiceAgreementResponse
import com.pririnor.welritec.payments.mpm.data.model.MpmBottomBannerResourceResponse
import com.pririnor.welritec.payments.mpm.data.model.MpmEstimatedPointResponse
import com.pririnor.welritec.payments.mpm.data.model.MpmPaymentExchangeRateResponse
import com.pririnor.welritec.payments.mpm.data.model.MpmPaymentReceiptResponse
import com.pririnor.welritec.payments.mpm.data.model.MpmPaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.MpmPaymentResponse
import com.pririnor.welritec.payments.mpm.data.model.MpmPointDrawRequest
import com.pririnor.welritec.payments.mpm.data.model.MpmPointDrawResponse
import com.pririnor.welritec.payments.mpm.data.model.MpmPrePaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.MpmPrePaymentResponse
import com.pririnor.welritec.payments.mpm.data.model.MpmReceiptRequest
import com.pririnor.welritec.payments.mpm.data.model.MpmReservationRequest
import com.pririnor.welritec.payments.mpm.data.model.MpmReservationResponse
import com.pririnor.welritec.payments.mpm.data.model.MpmSessionConnectionInfoRequest
import com.pririnor.welritec.payments.mpm.data.model.MpmSessionConnectionInfoResponse
import com.pririnor.welritec.payments.mpm.data.model.MpmSessionStateRequest
import com.pririnor.welritec.payments.mpm.data.model.OfflinePaymentAgreementRequest
import com.pririnor.welritec.payments.mpm.data.model.OfflinePaymentAgreementResponse
import com.pririnor.welritec.payments.mpm.data.model.OpenBankingAgreementResponse
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmIdentificationRequest
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmIdentificationResponse
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmPrePaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmPrePaymentResponse
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmReservationRequest
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmReservationResponse
import com.pririnor.welritec.payments.mpm.data.model.OverseasPaymentAgreementResponse
import com.pririnor.welritec.payments.mpm.data.model.PostMpmLocationBasedServiceAgreementResponse
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmAuthCodeResponse
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmMerchantResponse
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmPrePaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmPrePaymentResponse
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmVerificationRequest
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmVerificationResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface MpmApi {
    /**
     * Shares its POST path and body type with confirmOfflineAgreement, so the server can tell
     * submit from confirm only by the contents of the OfflinePaymentAgreementRequest the caller
     * builds.
     */
    @POST("{appType}/v2/payment/common/nsp/agreement")
    suspend fun submitOfflineAgreement(
        @Path("appType") appType: String,
        @Body offlinePaymentAgreementRequest: OfflinePaymentAgreementRequest,
    ): OfflinePaymentAgreementResponse

    /**
     * For the same arguments, this builds exactly the same HTTP request as submitOfflineAgreement.
     */
    @POST("{appType}/v2/payment/common/nsp/agreement")
    suspend fun confirmOfflineAgreement(
        @Path("appType") appType: String,
        @Body offlinePaymentAgreementRequest: OfflinePaymentAgreementRequest,
    ): OfflinePaymentAgreementResponse

    /**
     * Reads the agreement with a GET on the same path the two POST methods write to, and sends the
     * partner as a ?partner= query value.
     */
    @GET("{appType}/v2/payment/common/nsp/agreement")
    suspend fun fetchOverseasAgreement(
        @Path("appType") appType: String,
        @Query("partner") partner: String,
    ): OverseasPaymentAgreementResponse

    /**
     * Uses POST rather than GET, so the MpmSessionStateRequest fields travel in the serialized
     * request body instead of the URL.
     */
    @POST("{appType}/v2/payment/common/nsp/status")
    suspend fun fetchSessionState(
        @Path("appType") appType: String,
        @Body request: MpmSessionStateRequest,
    ): WelriTecPaymentsSessionStateResponse

    /**
     * A plain GET with no query or body, so repeated calls with the same appType send an identical
     * request.
     */
    @GET("{appType}/v2/payment/common/account/list")
    suspend fun fetchBankAccountList(
        @Path("appType") appType: String
    ): WelriTecPaymentsBankAccountListResponse

    @GET("{appType}/v2/payment/common/card/list")
    suspend fun fetchCardList(
        @Path("appType") appType: String
    ): WelriTecPaymentsCardResponse

    /**
     * GET counterpart of postLocationBasedServiceAgreement on the same path, sending no query or
     * body.
     */
    @GET("{appType}/v2/payment/common/provision/location-based-service")
    suspend fun getLocationBasedServiceAgreement(
        @Path("appType") appType: String
    ): GetMpmLocationBasedServiceAgreementResponse

    @POST("{appType}/v2/payment/common/provision/location-based-service")
    suspend fun postLocationBasedServiceAgreement(
        @Path("appType") appType: String
    ): PostMpmLocationBasedServiceAgreementResponse

    @POST("{appType}/v2/payment/common/draw-integrated")
    suspend fun drawPoints(
        @Path("appType") appType: String,
        @Body request: MpmPointDrawRequest,
    ): MpmPointDrawResponse

    /**
     * Targets the mpm/nsp payment path and, unlike the calls that take securityHeader, adds no
     * per-call headers.
     */
    @POST("{appType}/v2/payment/mpm/nsp/payment")
    suspend fun requestMpmPayment(
        @Path("appType") appType: String,
        @Body request: MpmPaymentRequest,
    ): MpmPaymentResponse

    /**
     * preferredTheme comes first and has a default, so a caller that omits it must pass appType
     * and request by name. Kotlin fills in the default before Retrofit sees the call, so the
     * request always carries X-PREFERRED-THEME, set to MPM unless the caller overrides it.
     */
    @POST("{appType}/v2/payment/common/nsp/receipt")
    suspend fun postMpmPaymentReceipt(
        @Header("X-PREFERRED-THEME") preferredTheme: String = "MPM",
        @Path("appType") appType: String,
        @Body request: MpmReceiptRequest,
    ): MpmPaymentReceiptResponse

    //Alipay
    @POST("{appType}/v2/payment/mpm/alipay/decode")
    suspend fun decodeAlipayCode(
        @HeaderMap securityHeader: Map<String, String>,
        @Path("appType") appType: String,
        @Body request: AlipayMpmDecodeRequest,
    ): AlipayMpmDecodeResponse

    /**
     * Each securityHeader entry is sent as its own request header alongside the path and body, and
     * an empty map adds no header; decodeAlipayCode above takes its headers the same way.
     */
    @POST("{appType}/v2/payment/mpm/alipay/identification")
    suspend fun identifyAlipay(
        @HeaderMap securityHeader: Map<String, String>,
        @Path("appType") appType: String,
        @Body request: AlipayMpmIdentifyRequest,
    ): AlipayMpmIdentifyResponse

    /**
     * Unlike decode and identify, the Alipay pre-payment and payment calls take no header map and
     * send only appType and the request body.
     */
    @POST("{appType}/v2/payment/mpm/alipay/pre-payment")
    suspend fun requestAlipayPrePayment(
        @Path("appType") appType: String,
        @Body request: AlipayMpmPrePaymentRequest,
    ): AlipayMpmPrePaymentResponse

    @POST("{appType}/v2/payment/mpm/alipay/payment")
    suspend fun requestAlipayPayment(
        @Path("appType") appType: String,
        @Body request: AlipayMpmPaymentRequest,
    ): AlipayMpmPaymentResponse

    /**
     * Uses the shared v2/resource/get path rather than a payment path. resourceOnly defaults to
     * true, so a call that passes only appType, service and area sends
     * ?service=…&area=…&resourceOnly=true, with the query values in parameter order.
     */
    @GET("{appType}/v2/resource/get")
    suspend fun getMpmBottomBannerResource(
        @Path("appType") appType: String,
        @Query("service") service: String,
        @Query("area") area: String,
        @Query("resourceOnly") resourceOnly: Boolean = true,
    ): MpmBottomBannerResourceResponse

    // overseas
    @POST("{appType}/v2/payment/mpm/overseas/identification")
    suspend fun identifyOverseasPayment(
        @Path("appType") appType: String,
        @Body request: OverseasMpmIdentificationRequest,
    ): OverseasMpmIdentificationResponse

    /**
     * This pre-payment step is the only overseas call that takes a security header map;
     * identifyOverseasPayment and createOverseasReservation send just appType and the body.
     */
    @POST("{appType}/v2/payment/mpm/overseas/pre-payment")
    suspend fun requestOverseasPrePayment(
        @HeaderMap securityHeader: Map<String, String>,
        @Path("appType") appType: String,
        @Body request: OverseasMpmPrePaymentRequest,
    ): OverseasMpmPrePaymentResponse

    @POST("{appType}/v2/payment/mpm/overseas/reservation")
    suspend fun createOverseasReservation(
        @Path("appType") appType: String,
        @Body request: OverseasMpmReservationRequest,
    ): OverseasMpmReservationResponse

    /**
     * Has the same shape as createOverseasReservation but posts to mpm/nsp with
     * MpmReservationRequest, so the two reservation flows use different request and response
     * types.
     */
    @POST("{appType}/v2/payment/mpm/nsp/reservation")
    suspend fun createNspReservation(
        @Path("appType") appType: String,
        @Body request: MpmReservationRequest,
    ): MpmReservationResponse

    /**
     * currency and partner become URL-encoded query values; for example, currency USD and partner
     * P produce ?currency=USD&partner=P.
     */
    @GET("{appType}/v2/payment/common/estimated-payment")
    suspend fun fetchEstimatedPayment(
        @Path("appType") appType: String,
        @Query("currency") currency: String,
        @Query("partner") partner: String,
    ): MpmPaymentExchangeRateResponse

    /**
     * paymentAmount is a Double. With Retrofit's default toString conversion, 12000.0 is sent as
     * paymentAmount=12000.0 and 10000000.0 as paymentAmount=1.0E7, so the server receives Kotlin's
     * text form of the Double.
     */
    @GET("{appType}/v2/payment/common/pay-point/estimated/accumulation-point")
    suspend fun fetchEstimatedAccumulationPoints(
        @Path("appType") appType: String,
        @Query("partner") partner: String,
        @Query("country") country: String,
        @Query("currency") currency: String,
        @Query("paymentAmount") paymentAmount: Double,
    ): MpmEstimatedPointResponse

    // unionpay
    @GET("{appType}/v2/payment/mpm/unionpay/auth-code")
    suspend fun fetchUnionPayAuthCode(
        @Path("appType") appType: String,
        @Query("qrPayload") qrPayload: String,
    ): UnionPayMpmAuthCodeResponse

    /**
     * Like fetchUnionPayAuthCode, this sends qrPayload as a query value. Retrofit percent-encodes
     * characters such as &, = or space, so the payload arrives as a single parameter.
     */
    @GET("{appType}/v2/payment/mpm/unionpay/merchant")
    suspend fun fetchUnionPayMerchant(
        @Path("appType") appType: String,
        @Query("qrPayload") qrPayload: String,
    ): UnionPayMpmMerchantResponse


    /**
     * Takes the pre-payment request and response types on the payment/verification path. The
     * header map follows appType here, which Retrofit accepts because annotations, not position,
     * decide each parameter's role.
     */
    @POST("{appType}/v2/payment/mpm/unionpay/payment/verification")
    suspend fun verifyUnionPayPayment(
        @Path("appType") appType: String,
        @HeaderMap securityHeader: Map<String, String>,
        @Body request: UnionPayMpmPrePaymentRequest,
    ): UnionPayMpmPrePaymentResponse

    /**
     * The order-verification call uses its own UnionPayMpmVerificationRequest and sends no
     * security headers.
     */
    @POST("{appType}/v2/payment/mpm/unionpay/order/verification")
    suspend fun verifyUnionPayOrder(
        @Path("appType") appType: String,
        @Body request: UnionPayMpmVerificationRequest
    ): UnionPayMpmVerificationResponse

    // session connection info
    @POST("{appType}/v2/payment/mpm/nsp/sessionio")
    suspend fun fetchSessionConnectionInfo(
        @Path("appType") appType: String,
        @Body request: MpmSessionConnectionInfoRequest,
    ): MpmSessionConnectionInfoResponse

    // open banking
    @POST("{appType}/v2/payment/common/openbanking/agreement")
    suspend fun fetchOpenBankingAgreement(
        @Path("appType") appType: String,
    ): OpenBankingAgreementResponse

    // verify prePayment
    @POST("{appType}/v2/payment/mpm/verification")
    suspend fun verifyMpmPrePayment(
        @HeaderMap securityHeader: Map<String, String>,
        @Path("appType") appType: String,
        @Body request: MpmPrePaymentRequest,
    ): MpmPrePaymentResponse

    @POST("{appType}/v2/payment/mpm/alipay/auth-code")
    suspend fun fetchAliPayAuthCode(
        @Path("appType") appType: String
    ): AliPayMpmAuthCodeResponse

    // card signature
    @POST("{appType}/v2/payment/common/card/cvm")
    suspend fun verifyCardSignature(
        @Path("appType") appType: String,
        @Body signatureRequest: CardSignatureRequest,
    ): CardSignatureResponse
}
