/*
 * Declares the Retrofit suspend calls for the payment/mst endpoints. Two overloads post to the
 * same otc path, one with a point body and one with a credit-card body. The unlock call posts a
 * session-key request. Two methods post the same status request to nsp/status but decode the reply
 * into different types. Only the otc and unlock calls send the caller's header map. Because each
 * call returns a body type rather than a Response, a non-2xx reply is thrown as an exception.
 */
package com.pririnor.payapp.feature.pay.core.data.mst

import com.pririnor.payapp.feature.pay.core.data.model.NPayMstPaymentStateRequest
import com.pririnor.payapp.feature.pay.core.data.model.SessionKeyStateRequest
import com.pririnor.payapp.feature.pay.core.data.model.SessionKeyStateResponse
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyPaymentStateResponse
import com.pririnor.payapp.feature.pay.core.data.mst.model.MstOtcCreditCardRequest
import com.pririnor.payapp.feature.pay.core.data.mst.model.MstOtcPointRequest
import com.pririnor.payapp.feature.pay.core.data.mst.model.MstOtcResponse
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsSessionStateResponse
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface MstApi {
    @POST("payment/mst/otc")
    suspend fun postMstOtc(
        @HeaderMap
        securityHeader: Map<String, String>,
        @Body
        mstOtcPointRequest: MstOtcPointRequest,
    ): MstOtcResponse

    @POST("payment/mst/unlock")
    suspend fun postMstUnlock(
        @HeaderMap
        securityHeader: Map<String, String>,
        @Body
        sessionKeyStateRequest: SessionKeyStateRequest,
    ): SessionKeyStateResponse

    @POST("payment/mst/nsp/status")
    suspend fun postNPayMstPaymentState(
        @Body
        nPayMstPaymentStateRequest: NPayMstPaymentStateRequest,
    ): NPayFamilyPaymentStateResponse

    /**
     * Overloads the point variant above on the same path, so Retrofit serializes whichever request
     * type the caller passes.
     */
    @POST("payment/mst/otc")
    suspend fun postMstOtc(
        @HeaderMap
        securityHeader: Map<String, String>,
        @Body
        mstOtcCreditCardRequest: MstOtcCreditCardRequest,
    ): MstOtcResponse

    /**
     * Has the same path and body as postNPayMstPaymentState; only the type that the reply is
     * decoded into differs.
     */
    @POST("payment/mst/nsp/status")
    suspend fun postNPayMstPaymentStateSession(
        @Body
        nPayMstPaymentStateRequest: NPayMstPaymentStateRequest,
    ): WelriTecPaymentsSessionStateResponse
}
