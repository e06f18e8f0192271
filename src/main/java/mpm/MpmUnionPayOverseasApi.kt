/*
 * Declares the two Retrofit POST calls for UnionPay and overseas MPM payments. Each is a suspend
 * function that puts appType in the path, sends a typed request body and returns the deserialized
 * response.
 */
package mpm

import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmPaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmPaymentResponse
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmPaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmPaymentResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

internal interface MpmUnionPayOverseasApi {

    @POST("{appType}/v2/payment/mpm/unionpay/payment")
    suspend fun requestUnionPayPayment(
        @Path("appType") appType: String,
        @Body request: UnionPayMpmPaymentRequest,
    ): UnionPayMpmPaymentResponse

    /**
     * Neither call here takes a security header map, unlike the pre-payment and verification calls
     * in MpmApi.
     */
    @POST("{appType}/v2/payment/mpm/overseas/payment")
    suspend fun requestOverseasPayment(
        @Path("appType") appType: String,
        @Body request: OverseasMpmPaymentRequest,
    ): OverseasMpmPaymentResponse
}
