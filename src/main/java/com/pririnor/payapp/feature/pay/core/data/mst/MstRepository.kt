/*
 * Declares the suspend operations on mst payments that callers see. They are two status lookups by
 * transaction id, a session-key query by partner string, a bottom-text resource fetch and an otc
 * fetch overloaded for credit-card and point requests. Each returns a model type rather than the
 * response types MstApi decodes.
 */
package com.pririnor.payapp.feature.pay.core.data.mst

import app.payment.model.MstBottomText
import app.payment.model.MstOtc
import app.payment.model.NPayFamilyPaymentState
import app.payment.model.SessionKeyState
import com.pririnor.payapp.feature.pay.core.data.mst.model.MstOtcCreditCardRequest
import com.pririnor.payapp.feature.pay.core.data.mst.model.MstOtcPointRequest
import com.pririnor.welritec.payments.core.session.PaymentSessionState

interface MstRepository {
    suspend fun postNPayMstPaymentState(mstTxId: String): NPayFamilyPaymentState
    suspend fun postNPayMstPaymentState2(mstTxId: String): PaymentSessionState
    suspend fun postMstSessionKeyState(partnerString: String): SessionKeyState
    suspend fun getMstOtc(mstOtcCreditCardRequest: MstOtcCreditCardRequest): MstOtc
    suspend fun getMstBottomTextResources(): MstBottomText
    suspend fun getMstOtc(mstOtcPointRequest: MstOtcPointRequest): MstOtc
}
