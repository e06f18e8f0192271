package app.ui.mapper

import ai.ezl.card.RefundResult2
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.transport.data.model.GetEzlRefundableResult

/**
 * Empty numeric strings become 0. Any other non-numeric or out-of-Int-range text throws
 * NumberFormatException.
 */
internal object EzlRefundableMapper: OneWayMapper<GetEzlRefundableResult, RefundResult2> {
    override fun map(from: GetEzlRefundableResult): RefundResult2 {
        return with(from) {
            // Only an exact "Y" counts as refundable.
            RefundResult2.Success(
                refundableYn == "Y",
                if(refundDataCountValue.isNotEmpty()) refundDataCountValue.toInt() else 0,
                if(remainFeeValue.isNotEmpty()) remainFeeValue.toInt() else 0,
                if(additionalTollFeeValue.isNotEmpty()) additionalTollFeeValue.toInt() else 0
            )
        }
    }
}
