/*
 * Copies the transaction number, request date and amount of a refund response into a
 * SetRefundInfo, in that positional order.
 */
package app.ui.mapper

import ai.ezl.card.SetRefundInfo
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.transport.data.model.SetEzlRefundResult

internal object SetEzlRefundMapper : OneWayMapper<SetEzlRefundResult, SetRefundInfo> {

    override fun map(from: SetEzlRefundResult) = with(from) {
        SetRefundInfo(refundTransactionNo, refundRequestDate, refundAmount)
    }
}
