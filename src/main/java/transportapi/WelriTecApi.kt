/*
 * Retrofit interface for the pay server's transit-card endpoints. Each annotated method is a
 * suspend call whose relative path is resolved against the Retrofit base URL. The response body is
 * converted to the declared return type, and a failed call throws to the caller.
 */
package transportapi

import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsBankAccountListResponse
import com.pririnor.welritec.payments.transport.data.model.BankPublicKeyRequest
import com.pririnor.welritec.payments.transport.data.model.ForceWithdrawalRequest
import com.pririnor.welritec.payments.transport.data.model.GetNPayThirdPartyTermsAgreementResponse
import com.pririnor.welritec.payments.transport.data.model.GetNPayTransportAutoChargeSettingsResponse
import com.pririnor.welritec.payments.transport.data.model.GetNPayTransportIssueStatusResponse
import com.pririnor.welritec.payments.transport.data.model.GetNPayTransportTermsResponse
import com.pririnor.welritec.payments.transport.data.model.GetNPayTransportUserInfoResponse
import com.pririnor.welritec.payments.transport.data.model.PostNPayTransportTermsAgreementRequest
import com.pririnor.welritec.payments.transport.data.model.PostNPayTransportTermsAgreementResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The pay server's transit-card endpoints (paths relative to the core base URL). */
interface WelriTecApi {
    /**
     * Uses the same path and request type as postNPayTransportTermsAgreement, so both methods send
     * the same POST.
     */
    @POST("v2/payment/transport/terms/agree")
    suspend fun postTermsAgreement(@Body body: PostNPayTransportTermsAgreementRequest): PostNPayTransportTermsAgreementResponse

    @POST("v2/payment/transport/terms/agree")
    suspend fun postNPayTransportTermsAgreement(@Body request: PostNPayTransportTermsAgreementRequest): PostNPayTransportTermsAgreementResponse

    @GET("v2/payment/transport/user-info")
    suspend fun getNPayTransportUserInfo(): GetNPayTransportUserInfoResponse

    @GET("v2/payment/transport/terms")
    suspend fun getNPayTransportTerms(): GetNPayTransportTermsResponse

    @GET("v2/payment/transport/settings/auto-pay")
    suspend fun getNPayAutoChargeSettings(): GetNPayTransportAutoChargeSettingsResponse

    @GET("v2/payment/transport/issue-status")
    suspend fun getNPayIssueStatus(): GetNPayTransportIssueStatusResponse

    /**
     * Reads a list but uses POST, because the bank public key request is sent as the body and
     * Retrofit does not allow a body on GET.
     */
    @POST("v2/payment/common/account/list")
    suspend fun getBankAccountList(@Body request: BankPublicKeyRequest): WelriTecPaymentsBankAccountListResponse

    /**
     * Both arguments are appended as the ezlService and ezlServiceType query parameters, and
     * Retrofit URL-encodes them.
     */
    @GET("v2/member/agreement/terms")
    suspend fun getNPayThirdPartyTermsAgreement(
        @Query("ezlService") ezlService: String,
        @Query("ezlServiceType") ezlServiceType: String
    ): GetNPayThirdPartyTermsAgreementResponse

    suspend fun forceWithdrawal(@Body request: ForceWithdrawalRequest)
}
