/*
 * Wraps a refundability response in a success result whose flag is true only when isRefundable is
 * exactly "Y".
 */
package app.ui.mapper

import ai.ezl.card.RefundResult2
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.transport.data.model.GetEzlRefundableResult

internal object EzlRefundableMapper: OneWayMapper<GetEzlRefundableResult, RefundResult2> {
    override fun map(from: GetEzlRefundableResult): RefundResult2 {
        return with(from) {
            // An empty amount string becomes 0; any other text goes to toInt, which throws
            // NumberFormatException for non-numeric text.
            RefundResult2.Success(
                isRefundable == "Y",
                if(refundableAmount.isNotEmpty()) refundableAmount.toInt() else 0,
                if(notRefundableAmount.isNotEmpty()) notRefundableAmount.toInt() else 0,
                if(refundFee.isNotEmpty()) refundFee.toInt() else 0
            )
        }
    }
}
