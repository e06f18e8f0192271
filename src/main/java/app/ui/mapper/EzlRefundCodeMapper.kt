/*
 * Builds a RefundCode from a refund code response by converting its bank list and its reason list
 * element by element, keeping their order.
 */
package app.ui.mapper

import ai.ezl.card.RefundBank
import ai.ezl.card.RefundCode
import ai.ezl.card.RefundReason
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.transport.data.model.GetEzlRefundCodeResult

internal object EzlRefundCodeMapper : OneWayMapper<GetEzlRefundCodeResult, RefundCode> {

    override fun map(from: GetEzlRefundCodeResult) = with(from) {
        val refundBankList = bankCode.map { bank ->
            RefundBank(bank.bankCode, bank.bankName)
        }
        // Message comes before code here, the reverse of the bank pairing above.
        val refundReasonList = refundCode.map { reason ->
            RefundReason(reason.refundReasonMessage, reason.refundReasonCode)
        }
        RefundCode(refundBankList, refundReasonList)
    }
}
