/*
 * Maps the refundable-check response to RefundResult.Success in every case, copying amounts and
 * merchant number unchanged; isRefundable is true only for an exact "Y", so "y" or an empty value
 * read as not refundable.
 */
package app.ui.mapper

import ai.ezl.card.RefundResult
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.transport.data.model.GetEzlRefundable2Result

object RefundableMapper :
    OneWayMapper<GetEzlRefundable2Result, RefundResult> {
    override fun map(from: GetEzlRefundable2Result): RefundResult {
        return RefundResult.Success(
            isRefundable = from.isRefundable == "Y",
            refundableAmount = from.refundableAmount,
            refundFeeAmount = from.refundFeeAmount,
            refundMerchantNo = from.refundMerchantNo,
        )
    }
}
