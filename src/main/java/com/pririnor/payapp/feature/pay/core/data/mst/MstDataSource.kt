/*
 * Suspend calls for MST payments: two payment-state queries by MST transaction id, a session key
 * state query by partner, and one-time code requests for a card or for points.
 */
package com.pririnor.payapp.feature.pay.core.data.mst

import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyPaymentStateResult
import com.pririnor.payapp.feature.pay.core.data.model.SessionKeyStateResult
import com.pririnor.payapp.feature.pay.core.data.mst.model.MstOtcCreditCardRequest
import com.pririnor.payapp.feature.pay.core.data.mst.model.MstOtcPointRequest
import com.pririnor.payapp.feature.pay.core.data.mst.model.MstOtcResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsSessionStateResult

/**
 * MST payment data, served by MstRemoteDataSource. The two getMstOtc overloads are chosen by
 * request type.
 */
interface MstDataSource {
    suspend fun postNPayMstPaymentState(mstTxId: String): NPayFamilyPaymentStateResult

    /**
     * Takes the same transaction id as postNPayMstPaymentState but returns a different result
     * model.
     */
    suspend fun postNPayMstPaymentState2(mstTxId: String): WelriTecPaymentsSessionStateResult

    suspend fun postMstSessionKeyState(partnerString: String): SessionKeyStateResult

    /**
     * Both overloads return the same MstOtcResult; only the request differs.
     */
    suspend fun getMstOtc(mstOtcCreditCardRequest: MstOtcCreditCardRequest): MstOtcResult

    suspend fun getMstOtc(mstOtcPointRequest: MstOtcPointRequest): MstOtcResult
}
