/*
 * Declares a Retrofit service whose suspend functions each map to one HTTP call on the payment
 * backend. Every route begins with an {appType} segment filled from the caller's argument, so one
 * interface serves each app type. Retrofit generates the implementation. The converter configured
 * on that Retrofit instance turns each @Body model into the request body and the response body
 * into the declared return type. Because every function suspends, callers must run them from a
 * coroutine. Any failure, whether network or HTTP, surfaces as an exception from the call.
 */
package com.pririnor.welritec.payments.core.data

import com.pririnor.welritec.payments.core.data.model.PartialUserConfigRequest
import com.pririnor.welritec.payments.core.data.model.WelriTecCardNicknameUpdateRequest
import com.pririnor.welritec.payments.core.data.model.WelriTecCreateSessionKeyResponse
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsCardResponse
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsCheckPhoneNumberRequest
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsCheckPhoneNumberResponse
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsCryptoPublicKeyResponse
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsDeleteCardResponse
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsFdsVerificationRequest
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsFdsVerificationResponse
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsGetRightAwayPayStatusResponse
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPatchUserConfigResponse
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPayMoneyMemberInfoResponse
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPointDetailRequest
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPointDetailResponse
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPostRightAwayPayRequest
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPostRightAwayPayResponse
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsUpdateCardNicknameResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PaymentApi {

    /**
     * Only the appType segment varies, and a GET carries no body.
     */
    @GET("{appType}/v2/payment/common/card/list")
    suspend fun getCardList(@Path("appType") appType: String): WelriTecPaymentsCardResponse

    /**
     * Both appType and partnerType are filled into the path, so each partner reaches its own
     * balance route, and request is sent as the POST body.
     */
    @POST("{appType}/v2/payment/paymoney/{partnerType}/balance")
    suspend fun postPayMoneyBalance(
        @Path("appType") appType: String,
        @Path("partnerType") partnerType: String,
        @Body request: WelriTecPaymentsPointDetailRequest,
    ): WelriTecPaymentsPointDetailResponse

    /**
     * Declared as POST although it sends no body; only appType varies.
     */
    @POST("{appType}/v2/payment/paymoney/member")
    suspend fun getPayMoneyMemberInfo(@Path("appType") appType: String): WelriTecPaymentsPayMoneyMemberInfoResponse

    @POST(value = "{appType}/v2/secure/create-session-key")
    suspend fun createSessionKey(@Path("appType") appType: String): WelriTecCreateSessionKeyResponse

    /**
     * Retrofit URL-encodes cid before placing it in the path. The same route with PUT renames the
     * card in updateCardNickname.
     */
    @DELETE(value = "{appType}/v2/payment/common/card/{cid}")
    suspend fun deleteCard(
        @Path("appType") appType: String,
        @Path("cid") cid: String,
    ): WelriTecPaymentsDeleteCardResponse

    @GET(value = "{appType}/v2/member/right-away-pay")
    suspend fun getRightAwayPayStatus(@Path("appType") appType: String): WelriTecPaymentsGetRightAwayPayStatusResponse

    /**
     * onOrOff is placed verbatim as the last segment, so the caller's string alone chooses the
     * route. The session key travels in the body.
     */
    @POST(value = "{appType}/v2/secure/right-away-pay/{onOrOff}")
    suspend fun updateRightAwayPay(
        @Path("appType") appType: String,
        @Path("onOrOff") onOrOff: String,
        @Body sessionKeyBody: WelriTecPaymentsPostRightAwayPayRequest,
    ): WelriTecPaymentsPostRightAwayPayResponse

    @GET(value = "{appType}/v2/secure/public-key")
    suspend fun getCryptoPublicKey(@Path("appType") appType: String): WelriTecPaymentsCryptoPublicKeyResponse

    @PUT("{appType}/v2/payment/common/card/{cid}")
    suspend fun updateCardNickname(
        @Path("appType") appType: String,
        @Path("cid") cid: String,
        @Body nickname: WelriTecCardNicknameUpdateRequest,
    ):  WelriTecPaymentsUpdateCardNicknameResponse

    @POST(value = "{appType}/v2/secure/check-phone-number")
    suspend fun checkPhoneNumber(
        @Path("appType") appType: String,
        @Body body: WelriTecPaymentsCheckPhoneNumberRequest,
    ): WelriTecPaymentsCheckPhoneNumberResponse

    /**
     * Each entry of securityHeader is sent as its own request header, next to the JSON body.
     */
    @POST(value = "{appType}/v2/fds/verify")
    suspend fun verifyFds(
        @Path("appType") appType: String,
        @HeaderMap securityHeader: Map<String, String>,
        @Body request: WelriTecPaymentsFdsVerificationRequest
    ): WelriTecPaymentsFdsVerificationResponse

    @PATCH("{appType}/v2/config/user-config")
    suspend fun patchUserConfig(
        @Path("appType") appType: String,
        @Body partialUserConfig: PartialUserConfigRequest,
    ): WelriTecPaymentsPatchUserConfigResponse
}
