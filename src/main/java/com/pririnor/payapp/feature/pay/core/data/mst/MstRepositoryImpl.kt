/*
 * Implements MstRepository so that each method first awaits AuthAware's ensureAuthenticated, then
 * calls a data source and maps the result into a model type. Mst calls go through MstDataSource,
 * while the bottom text comes from PayDataSource's static resources. The injected authState and
 * authSession are declared as overrides to satisfy AuthAware.
 */
package com.pririnor.payapp.feature.pay.core.data.mst

import auth.session2.AuthState
import app.payment.model.MstBottomText
import app.payment.model.MstOtc
import app.payment.model.NPayFamilyPaymentState
import app.payment.model.SessionKeyState
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.feature.pay.core.data.PayDataSource
import com.pririnor.payapp.feature.pay.core.data.mapper.MstBottomTextMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.NPayFamilyPaymentStateMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.SessionKeyStateMapper
import com.pririnor.payapp.feature.pay.core.data.mst.model.MstOtcCreditCardRequest
import com.pririnor.payapp.feature.pay.core.data.mst.model.MstOtcPointRequest
import com.pririnor.welritec.payments.core.session.PaymentSessionState
import dispatcher.di.DefaultDispatcher
import javax.inject.Inject
import mapper.SessionStateMapper
import otc.MstOtcMapper
import auth.AuthAware

class MstRepositoryImpl @Inject constructor(
    override val authState: AuthState,
    override val authSession: AuthSession,
    private val mstDataSource: MstDataSource,
    @DefaultDispatcher
    private val payRemoteDataSource: PayDataSource,
) : MstRepository, AuthAware {
    /**
     * Every method below calls this before its request, so if ensureAuthenticated throws, no
     * request is sent.
     */
    private suspend fun refreshSession() = ensureAuthenticated()
    override suspend fun postNPayMstPaymentState(mstTxId: String): NPayFamilyPaymentState {
        refreshSession()
        // The two payment-state calls unwrap the response to its body before mapping; the
        // other calls map the data-source result as returned.
        return with(mstDataSource.postNPayMstPaymentState(mstTxId)) {
            body
        }.let(NPayFamilyPaymentStateMapper::map)
    }

    override suspend fun postNPayMstPaymentState2(mstTxId: String): PaymentSessionState {
        refreshSession()
        // Uses the same body unwrap as above, but maps with SessionStateMapper to return
        // PaymentSessionState instead.
        return with(mstDataSource.postNPayMstPaymentState2(mstTxId)) {
            body
        }.let(SessionStateMapper::map)
    }

    override suspend fun postMstSessionKeyState(partnerString: String): SessionKeyState {
        refreshSession()
        // Returns the mapped result without unwrapping a body first.
        return mstDataSource.postMstSessionKeyState(partnerString).let(SessionKeyStateMapper::map)
    }

    override suspend fun getMstOtc(mstOtcCreditCardRequest: MstOtcCreditCardRequest): MstOtc {
        refreshSession()
        return mstDataSource.getMstOtc(mstOtcCreditCardRequest).let(MstOtcMapper::map)
    }

    override suspend fun getMstBottomTextResources(): MstBottomText {
        refreshSession()
        // Passes the fixed key nsp.payment-mst to getPayStaticResources, and MstBottomTextMapper
        // turns the result into MstBottomText.
        return payRemoteDataSource.getPayStaticResources("nsp.payment-mst").let(MstBottomTextMapper::map)
    }

    override suspend fun getMstOtc(mstOtcPointRequest: MstOtcPointRequest): MstOtc {
        refreshSession()
        // Both getMstOtc overloads share MstOtcMapper, so point and credit-card requests produce
        // the same MstOtc type.
        return mstDataSource.getMstOtc(mstOtcPointRequest).let(MstOtcMapper::map)
    }
}
