package app.payment.model

import welritec.payments.model.WelriTecPaymentsBankAccountList

/**
 * Only signedTimestamp is nullable. bankAccountList falls back to
 * WelriTecPaymentsBankAccountList.FAILURE_AGREED (no accounts loaded) when omitted.
 */
data class MstOtc(
        val mstTxId: String,
        val otc : String,
        val signedOtc : String,
        val timestamp : Long,
        val signedTimestamp : String?,
        val parentAgreementUrl: String,
        val expireTimeMs: Long,
        val expireTimeSec: Int,
        val socket: NPayFamilySocket,
        val bankAccountList: WelriTecPaymentsBankAccountList = WelriTecPaymentsBankAccountList.FAILURE_AGREED
)
