/*
 * Declares a Retrofit service whose suspend methods each describe one HTTP call for the pay
 * feature, with paths relative to a base URL set where the service is built. Inputs travel as JSON
 * bodies, query parameters, one path segment, or a caller-built header map for the
 * security-sensitive payment code, unlock and transaction calls. Several methods share one
 * endpoint and differ only in the type the response is decoded into or in the query values sent:
 * nsp/status, nsp/agreement, resource/get, usage-merchants and merchant-list are each reached from
 * more than one method. Each method must be called from a coroutine; a non-2xx reply surfaces as
 * an HttpException instead of a returned value.
 */
package com.pririnor.payapp.feature.pay.core.data

import com.pririnor.payapp.feature.pay.core.data.model.BankAccountResponse
import com.pririnor.payapp.feature.pay.core.data.model.MpmQrRulesResourceResponse
import com.pririnor.payapp.feature.pay.core.data.model.NPayCpmPaymentStateRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayEstimatedCurrencyResponse
import com.pririnor.payapp.feature.pay.core.data.model.NPayExQrAgreementRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayExQrAgreementResponse
import com.pririnor.payapp.feature.pay.core.data.model.NPayExQrOtcValidationRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayExQrOtcValidationResponse
import com.pririnor.payapp.feature.pay.core.data.model.NPayExQrTransactionIdRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayExQrTransactionIdResponse
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyAgreementRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyAgreementResponse
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyPayCodeRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyPayCodeResponse
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyPaymentIdRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyPaymentStateResponse
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyReceiptResponse
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyRegisterResponse
import com.pririnor.payapp.feature.pay.core.data.model.NPayNearbyMerchantListResponse
import com.pririnor.payapp.feature.pay.core.data.model.NPayOverseasMerchantCategoryResponse
import com.pririnor.payapp.feature.pay.core.data.model.NPayOverseasMerchantResponse
import com.pririnor.payapp.feature.pay.core.data.model.NPaySelbeLorCodeRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayPointDetailRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayPointDrawRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayPointDrawResponse
import com.pririnor.payapp.feature.pay.core.data.model.NPayPromotionResponse
import com.pririnor.payapp.feature.pay.core.data.model.NPayRecentPaymentHistoryResponse
import com.pririnor.payapp.feature.pay.core.data.model.NPayRecentPointBenefitsResponse
import com.pririnor.payapp.feature.pay.core.data.model.NPaySignatureRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPaySignatureResponse
import com.pririnor.payapp.feature.pay.core.data.model.NPaySimplePaymentCardResponse
import com.pririnor.payapp.feature.pay.core.data.model.NPayStaticResourcesResponse
import com.pririnor.payapp.feature.pay.core.data.model.OpenBankingAgreementResponse
import com.pririnor.payapp.feature.pay.core.data.model.PayRightAwayPaymentResponse
import com.pririnor.payapp.feature.pay.core.data.model.RightAwayPaymentSessionKeyRequest
import com.pririnor.payapp.feature.pay.core.data.model.SessionKeyStateRequest
import com.pririnor.payapp.feature.pay.core.data.model.SessionKeyStateResponse
import com.pririnor.welritec.payments.core.data.model.PartialUserConfigRequest
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPatchUserConfigResponse
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPayMoneyMemberInfoResponse
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPointDetailRequest
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPointDetailResponse
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsSessionStateResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The interface holds no state; Retrofit generates its implementation, turning each annotation
 * into a request. Because every path lacks a leading slash, it is appended to the base URL's own
 * path, so that base URL must end with a slash for these paths to land under it. Changing a path
 * here changes only that method, even where another method names the same path.
 */
interface PayRemoteApi {

    /**
     * 사용자 설정 부분 변경 api
     */
    @PATCH("config/user-config")
    suspend fun patchUserConfig(
        @Body partialUserConfig: PartialUserConfigRequest,
    ): WelriTecPaymentsPatchUserConfigResponse

    /**
     * 페이머니 회원 정보 조회
     */
    @POST("payment/paymoney/member")
    suspend fun getPayMoneyMemberInfo(): WelriTecPaymentsPayMoneyMemberInfoResponse

    /**
     * 세션 키 상태 조회.
     */
    @POST("payment/common/nsp/status")
    suspend fun getPaymentSessionState(
        @Body nPayCpmPaymentStateRequest: NPayCpmPaymentStateRequest,
    ): WelriTecPaymentsSessionStateResponse

    /**
     * 세션 키 언락하는 함수
     */
    @POST("payment/cpm/unlock")
    suspend fun unlockSessionKey(
        @HeaderMap securityHeader: Map<String, String>,
        @Body sessionKeyStateRequest: SessionKeyStateRequest,
    ): SessionKeyStateResponse

    /**
     * 바로결제 on/off 변경.
     */
    @POST("secure/right-away-pay/{onOrOff}")
    suspend fun updateRightAwayPayment(
        @Path("onOrOff") onOrOff: String,
        @Body sessionKeyBody: RightAwayPaymentSessionKeyRequest,
    ): PayRightAwayPaymentResponse

    /**
     * 계좌 목록 조회
     */
    @GET("payment/common/account/list")
    suspend fun getBankAccounts(): BankAccountResponse

    /**
     * 외부QR 결제 동의 상태 조회 API
     */
    @GET("payment/common/linkage-agree")
    suspend fun getExQrAgreement(
        @Query("linkage") linkage: String,
    ): NPayExQrAgreementResponse

    /**
     * 외부QR 결제 약관 동의 id값 세팅 API;
     */
    @POST("payment/common/linkage-agree")
    suspend fun postExQrAgreement(
        @Body linkageAgreementRequest: NPayExQrAgreementRequest,
    ): NPayExQrAgreementResponse

    /**
     * 외부QR 결제 거래 ID 요청 API
     */
    @POST("payment/common/transaction-id")
    suspend fun postExQrTransactionId(
        @HeaderMap securityHeader: Map<String, String>,
        @Body transactionIdRequest: NPayExQrTransactionIdRequest,
    ): NPayExQrTransactionIdResponse

    /**
     * Sends GET payment/common/nsp/agreement with the partner as the only query, so partner P
     * produces ?partner=P. The request and decoded type match getFamilyRegisterInfo exactly, so
     * for the same partner both methods return the same data; the separate names only split the
     * call sites.
     */
    @GET("payment/common/nsp/agreement")
    suspend fun getFamilyRegisterStatus(
        @Query("partner") partner: String,
    ): NPayFamilyRegisterResponse

    /**
     * Shares its path with the two GET methods around it but uses POST with a JSON body, so the
     * server tells the write apart from the reads by method. The reply is decoded into the
     * agreement response type, not the register type the GETs use.
     */
    @POST("payment/common/nsp/agreement")
    suspend fun postFamilyAgreement(
        @Body nPayFamilyAgreementRequest: NPayFamilyAgreementRequest,
    ): NPayFamilyAgreementResponse

    /**
     * Issues the same GET with the same partner query as getFamilyRegisterStatus and decodes the
     * same type; a path or parameter edit made to one of the two is not carried over to the other.
     */
    @GET("payment/common/nsp/agreement")
    suspend fun getFamilyRegisterInfo(
        @Query("partner") partner: String,
    ): NPayFamilyRegisterResponse

    /**
     * 가족결제 바코드 발급.
     * CPM QR 생성 API를 재활용
     */
    @POST("payment/cpm/domestic/paymentCode")
    suspend fun getDomesticPayCode(
        @HeaderMap securityHeader: Map<String, String>,
        @Body nPayFamilyRequest: NPayFamilyPayCodeRequest,
    ): NPayFamilyPayCodeResponse

    /**
     * Takes the same request and response types and the same header map as getDomesticPayCode but
     * posts to the nsp/qrcode path. The caller therefore chooses between a QR code and the
     * domestic payment code by which method it calls, not by any field in the body.
     */
    @POST("payment/cpm/nsp/qrcode")
    suspend fun getFamilyQrCode(
        @HeaderMap securityHeader: Map<String, String>,
        @Body nPayFamilyRequest: NPayFamilyPayCodeRequest,
    ): NPayFamilyPayCodeResponse

    /**
     * 가족결제의 진행 상태를 조회함.
     */
    @POST("payment/common/nsp/status")
    suspend fun getFamilyPaymentState(
        @Body nPayCpmPaymentStateRequest: NPayCpmPaymentStateRequest,
    ): NPayFamilyPaymentStateResponse

    /**
     * 가족결제 내역 조회.
     */
    @POST("payment/common/nsp/receipt")
    suspend fun getFamilyReceipt(
        @Body nPayFamilyPaymentId: NPayFamilyPaymentIdRequest,
    ): NPayFamilyReceiptResponse

    /**
     * Description: 네이버페이 포인트 상세 정보.
     */
    @POST("payment/paymoney/nsp/balance")
    suspend fun getPointDetail(
        @Body pointDetailRequest: NPayPointDetailRequest,
    ): WelriTecPaymentsPointDetailResponse
    /**
     * 실험용입니다.
     */
    @POST("payment/paymoney/nsp/balance")
    suspend fun getNPayPointDetailExperimental(
        @Body pointDetailRequest: NPayPointDetailRequest,
        @Query("experimental") experimental: String = "mockVoucher",
    ): WelriTecPaymentsPointDetailResponse

    /**
     * 카드리스트 조회
     */
    @GET("payment/common/card/list")
    suspend fun getSimplePaymentCards(
        @Query("cid") cid: String,
    ): NPaySimplePaymentCardResponse

    /**
     * 포인트 카드 툴팁 visible 처리
     */
    @GET("resource/get")
    suspend fun getPointCardTooltipVisible(
        @Query("service") service: String = "mobile",
        @Query("area") area: String = "promotions",
        @Query("resourceOnly") resourceOnly: Boolean = true,
        @Query("flatten") flatten: Boolean = false,
    ): NPayPromotionResponse

    /**
     * 신용카드 서명 검증을 위해, 서명 값을 서버에 전송합니다.
     */
    @POST("payment/common/card/cvm")
    suspend fun postCardSignature(
        @Body signatureRequest: NPaySignatureRequest,
    ): NPaySignatureResponse

    /**
     * Uses POST although it is named as a read, and declares no body; for a POST with nothing to
     * send, Retrofit attaches an empty request body. The caller passes nothing, so the agreement
     * looked up depends only on the request's session and headers.
     */
    @POST("payment/common/openbanking/agreement")
    suspend fun getOpenBankingAgreement(): OpenBankingAgreementResponse

    /**
     * Posts a NPaySelbeLorCodeRequest to the overseas paymentCode path with the caller's security
     * headers. The reply is decoded into the same NPayFamilyPayCodeResponse as the domestic and
     * family code calls, so the overseas response must fit that shape or the mismatched fields
     * will not be filled.
     */
    @POST("payment/cpm/overseas/paymentCode")
    suspend fun getSelbeLorCode(
        @HeaderMap securityHeader: Map<String, String>,
        @Body nPayFamilyRequest: NPaySelbeLorCodeRequest,
    ): NPayFamilyPayCodeResponse

    /**
     * Both queries are non-null Kotlin types, so each call sends both; the Int limit is written as
     * decimal text, so partner P with limit 5 becomes ?partner=P&limit=5. Any cap on how many
     * entries come back is applied by the server from that value.
     */
    @GET("payment/common/payment-history")
    suspend fun getPaymentHistory(
        @Query("partner") partner: String,
        @Query("limit") limit: Int,
    ): NPayRecentPaymentHistoryResponse

    /**
     * Sends a bare GET with no query, body or headers, so the period the benefits cover is not
     * chosen by anything the client passes; callers get whatever window the server applies.
     */
    @GET("payment/common/benefits-for-duration")
    suspend fun getRecentPointBenefits(): NPayRecentPointBenefitsResponse

    /**
     * 실시간 환전정보 조회를 위해 사전 단가 정보값을 가져옵니다.
     */
    @GET("stock/common/exchange-rates")
    suspend fun getExchangeRates(
        @Query("currency") currency: String,
    ): NPayEstimatedCurrencyResponse

    /**
     * 네이버페이 QR 결제 포인트 증감 요청 api.
     */
    @POST("payment/common/draw-integrated")
    suspend fun drawPoint(
        @Body nPayPointDrawRequest: NPayPointDrawRequest,
    ): NPayPointDrawResponse

    /**
     * 해외 가맹점 기본 카테고리 조회 api
     */
    @GET("payment/common/usage-categories")
    suspend fun getOverseasMerchantCategories(
        @Query("partner") partner: String,
        @Query("country") country: String,
    ): NPayOverseasMerchantCategoryResponse

    /**
     * 해외 가맹점 국가 카테고리 지정 조회 api
     */
    @GET("payment/common/usage-merchants")
    suspend fun getOverseasMerchantsByCategory(
        @Query("partner") partner: String,
        @Query("country") country: String,
        @Query("categoryId") categoryId: String,
    ): NPayOverseasMerchantResponse

    /**
     * 해외 가맹점 국가별 조회 api
     */
    @GET("payment/common/usage-merchants")
    suspend fun getOverseasMerchants(
        @Query("partner") partner: String,
        @Query("country") country: String,
    ): NPayOverseasMerchantResponse

    /**
     * 주변 현위치 조회 api
     */
    @GET("payment/common/merchant-list")
    suspend fun getNearbyMerchants(
        @Query("limit") limit: Int,
    ): NPayNearbyMerchantListResponse

    /**
     * Maps longitude to the x query and latitude to y, which is the reverse of the usual
     * latitude-first order: longitude 127.0, latitude 37.5 and limit 10 send
     * ?x=127.0&y=37.5&limit=10. Swapping the two arguments at a call site still compiles but sends
     * each value on the wrong axis. getNearbyMerchants hits the same path with only the limit.
     */
    @GET("payment/common/merchant-list")
    suspend fun getNearbyMerchantsByLocation(
        @Query("x") longitude: Double,
        @Query("y") latitude: Double,
        @Query("limit") limit: Int,
    ): NPayNearbyMerchantListResponse

    /**
     * mpm qr rule param 값
     */
    @GET("resource/get")
    suspend fun getMpmQrParsingRules(
        @Query("service") service: String,
        @Query("area") area: String,
        @Query("resourceOnly") resourceOnly: Boolean = true,
    ): MpmQrRulesResourceResponse

    /**
     * OTC 유효성 확인
     */
    @POST("payment/common/otc-validate")
    suspend fun validateExQrOtc(
        @Body otcValidationRequest: NPayExQrOtcValidationRequest,
    ): NPayExQrOtcValidationResponse

    /**
     * 유니온페이 포인트 잔액 조회
     */
    @POST("payment/paymoney/unionpay/balance")
    suspend fun getUnionPayPointDetail(
        @Body pointDetailRequest: WelriTecPaymentsPointDetailRequest,
    ): WelriTecPaymentsPointDetailResponse

    /**
     * 정적 리소스 조회 api
     */
    @GET("resource/get")
    suspend fun getPayStaticResources(
        @Query("service") service: String,
        @Query("area") area: String,
        @Query("resourceOnly") resourceOnly: Boolean = false,
        @Query("flatten") flatten: Boolean = true,
    ): NPayStaticResourcesResponse
}
