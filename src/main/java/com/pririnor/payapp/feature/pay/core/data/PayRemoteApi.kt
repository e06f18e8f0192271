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

import gv0.a_2
import gv0.f_2
import gv0.j_2
import gv0.n
import gv0.o_2
import gv0.s_2
import gv0.t_2

interface PayRemoteApi {

    /**
     * 사용자 설정 부분 변경 api
     */
    @n("config/user-config")
    suspend fun patchUserConfig(
        @a_2 partialUserConfig: PartialUserConfigRequest,
    ): WelriTecPaymentsPatchUserConfigResponse?

    /**
     * 페이머니 회원 정보 조회
     */
    @o_2("payment/paymoney/member")
    suspend fun getPayMoneyMemberInfo(): WelriTecPaymentsPayMoneyMemberInfoResponse?

    /**
     * 세션 키 상태 조회.
     */
    @o_2("payment/common/nsp/status")
    suspend fun getPaymentSessionState(
        @a_2 nPayCpmPaymentStateRequest: NPayCpmPaymentStateRequest,
    ): WelriTecPaymentsSessionStateResponse?

    /**
     * 세션 키 언락하는 함수
     */
    @o_2("payment/cpm/unlock")
    suspend fun unlockSessionKey(
        @j_2 securityHeader: Map<String, String>,
        @a_2 sessionKeyStateRequest: SessionKeyStateRequest,
    ): SessionKeyStateResponse?

    /**
     * 바로결제 on/off 변경.
     */
    @o_2("secure/right-away-pay/{onOrOff}")
    suspend fun updateRightAwayPayment(
        @s_2("onOrOff") onOrOff: String,
        @a_2 sessionKeyBody: RightAwayPaymentSessionKeyRequest,
    ): PayRightAwayPaymentResponse?

    /**
     * 계좌 목록 조회
     */
    @f_2("payment/common/account/list")
    suspend fun getBankAccounts(): BankAccountResponse?

    /**
     * 외부QR 결제 동의 상태 조회 API
     */
    @f_2("payment/common/linkage-agree")
    suspend fun getExQrAgreement(
        @t_2("linkage") linkage: String,
    ): NPayExQrAgreementResponse?

    /**
     * 외부QR 결제 약관 동의 id값 세팅 API;
     */
    @o_2("payment/common/linkage-agree")
    suspend fun postExQrAgreement(
        @a_2 linkageAgreementRequest: NPayExQrAgreementRequest,
    ): NPayExQrAgreementResponse?

    /**
     * 외부QR 결제 거래 ID 요청 API
     */
    @o_2("payment/common/transaction-id")
    suspend fun postExQrTransactionId(
        @j_2 securityHeader: Map<String, String>,
        @a_2 transactionIdRequest: NPayExQrTransactionIdRequest,
    ): NPayExQrTransactionIdResponse?

    @f_2("payment/common/nsp/agreement")
    suspend fun getFamilyRegisterStatus(
        @t_2("partner") partner: String,
    ): NPayFamilyRegisterResponse?

    @o_2("payment/common/nsp/agreement")
    suspend fun postFamilyAgreement(
        @a_2 nPayFamilyAgreementRequest: NPayFamilyAgreementRequest,
    ): NPayFamilyAgreementResponse?

    @f_2("payment/common/nsp/agreement")
    suspend fun getFamilyRegisterInfo(
        @t_2("partner") partner: String,
    ): NPayFamilyRegisterResponse?

    /**
     * 가족결제 바코드 발급.
     * CPM QR 생성 API를 재활용
     */
    @o_2("payment/cpm/domestic/paymentCode")
    suspend fun getDomesticPayCode(
        @j_2 securityHeader: Map<String, String>,
        @a_2 nPayFamilyRequest: NPayFamilyPayCodeRequest,
    ): NPayFamilyPayCodeResponse?

    @o_2("payment/cpm/nsp/qrcode")
    suspend fun getFamilyQrCode(
        @j_2 securityHeader: Map<String, String>,
        @a_2 nPayFamilyRequest: NPayFamilyPayCodeRequest,
    ): NPayFamilyPayCodeResponse?

    /**
     * 가족결제의 진행 상태를 조회함.
     */
    @o_2("payment/common/nsp/status")
    suspend fun getFamilyPaymentState(
        @a_2 nPayCpmPaymentStateRequest: NPayCpmPaymentStateRequest,
    ): NPayFamilyPaymentStateResponse?

    /**
     * 가족결제 내역 조회.
     */
    @o_2("payment/common/nsp/receipt")
    suspend fun getFamilyReceipt(
        @a_2 nPayFamilyPaymentId: NPayFamilyPaymentIdRequest,
    ): NPayFamilyReceiptResponse?

    /**
     * Description: 네이버페이 포인트 상세 정보.
     */
    @o_2("payment/paymoney/nsp/balance")
    suspend fun getPointDetail(
        @a_2 pointDetailRequest: NPayPointDetailRequest,
    ): WelriTecPaymentsPointDetailResponse?
    /**
     * 실험용입니다.
     */
    @o_2("payment/paymoney/nsp/balance")
    suspend fun getNPayPointDetailExperimental(
        @a_2 pointDetailRequest: NPayPointDetailRequest,
        @t_2("experimental") experimental: String = "mockVoucher",
    ): WelriTecPaymentsPointDetailResponse?

    /**
     * 카드리스트 조회
     */
    @f_2("payment/common/card/list")
    suspend fun getSimplePaymentCards(
        @t_2("cid") cid: String,
    ): NPaySimplePaymentCardResponse?

    /**
     * 포인트 카드 툴팁 visible 처리
     */
    @f_2("resource/get")
    suspend fun getPointCardTooltipVisible(
        @t_2("service") service: String = "mobile",
        @t_2("area") area: String = "promotions",
        @t_2("resourceOnly") resourceOnly: Boolean = true,
        @t_2("flatten") flatten: Boolean = false,
    ): NPayPromotionResponse?

    /**
     * 신용카드 서명 검증을 위해, 서명 값을 서버에 전송합니다.
     */
    @o_2("payment/common/card/cvm")
    suspend fun postCardSignature(
        @a_2 signatureRequest: NPaySignatureRequest,
    ): NPaySignatureResponse?

    @o_2("payment/common/openbanking/agreement")
    suspend fun getOpenBankingAgreement(): OpenBankingAgreementResponse?

    @o_2("payment/cpm/overseas/paymentCode")
    suspend fun getSelbeLorCode(
        @j_2 securityHeader: Map<String, String>,
        @a_2 nPayFamilyRequest: NPaySelbeLorCodeRequest,
    ): NPayFamilyPayCodeResponse?

    @f_2("payment/common/payment-history")
    suspend fun getPaymentHistory(
        @t_2("partner") partner: String,
        @t_2("limit") limit: Int,
    ): NPayRecentPaymentHistoryResponse?

    @f_2("payment/common/benefits-for-duration")
    suspend fun getRecentPointBenefits(): NPayRecentPointBenefitsResponse?

    /**
     * 실시간 환전정보 조회를 위해 사전 단가 정보값을 가져옵니다.
     */
    @f_2("stock/common/exchange-rates")
    suspend fun getExchangeRates(
        @t_2("currency") currency: String,
    ): NPayEstimatedCurrencyResponse?

    /**
     * 네이버페이 QR 결제 포인트 증감 요청 api.
     */
    @o_2("payment/common/draw-integrated")
    suspend fun drawPoint(
        @a_2 nPayPointDrawRequest: NPayPointDrawRequest,
    ): NPayPointDrawResponse?

    /**
     * 해외 가맹점 기본 카테고리 조회 api
     */
    @f_2("payment/common/usage-categories")
    suspend fun getOverseasMerchantCategories(
        @t_2("partner") partner: String,
        @t_2("country") country: String,
    ): NPayOverseasMerchantCategoryResponse?

    /**
     * 해외 가맹점 국가 카테고리 지정 조회 api
     */
    @f_2("payment/common/usage-merchants")
    suspend fun getOverseasMerchantsByCategory(
        @t_2("partner") partner: String,
        @t_2("country") country: String,
        @t_2("categoryId") categoryId: String,
    ): NPayOverseasMerchantResponse?

    /**
     * 해외 가맹점 국가별 조회 api
     */
    @f_2("payment/common/usage-merchants")
    suspend fun getOverseasMerchants(
        @t_2("partner") partner: String,
        @t_2("country") country: String,
    ): NPayOverseasMerchantResponse?

    /**
     * 주변 현위치 조회 api
     */
    @f_2("payment/common/merchant-list")
    suspend fun getNearbyMerchants(
        @t_2("limit") limit: Int,
    ): NPayNearbyMerchantListResponse?

    @f_2("payment/common/merchant-list")
    suspend fun getNearbyMerchantsByLocation(
        @t_2("x") longitude: Double,
        @t_2("y") latitude: Double,
        @t_2("limit") limit: Int,
    ): NPayNearbyMerchantListResponse?

    /**
     * mpm qr rule param 값
     */
    @f_2("resource/get")
    suspend fun getMpmQrParsingRules(
        @t_2("service") service: String,
        @t_2("area") area: String,
        @t_2("resourceOnly") resourceOnly: Boolean = true,
    ): MpmQrRulesResourceResponse?

    /**
     * OTC 유효성 확인
     */
    @o_2("payment/common/otc-validate")
    suspend fun validateExQrOtc(
        @a_2 otcValidationRequest: NPayExQrOtcValidationRequest,
    ): NPayExQrOtcValidationResponse?

    /**
     * 유니온페이 포인트 잔액 조회
     */
    @o_2("payment/paymoney/unionpay/balance")
    suspend fun getUnionPayPointDetail(
        @a_2 pointDetailRequest: WelriTecPaymentsPointDetailRequest,
    ): WelriTecPaymentsPointDetailResponse?

    /**
     * 정적 리소스 조회 api
     */
    @f_2("resource/get")
    suspend fun getPayStaticResources(
        @t_2("service") service: String,
        @t_2("area") area: String,
        @t_2("resourceOnly") resourceOnly: Boolean = false,
        @t_2("flatten") flatten: Boolean = true,
    ): NPayStaticResourcesResponse?
}
