/*
 * Converts MstSupportResult between domain and model form as the middle step of the response
 * mapping chain. Its only field, data, goes through PaymentsMstSupportDataMapper.
 */
package com.pririnor.welritec.payments.mst.spay.data.remote.mapper

import com.pririnor.welritec.core.support.Mapper
import com.pririnor.welritec.payments.mst.spay.data.remote.domain.entity.MstSupportResult
import com.pririnor.welritec.payments.mst.spay.data.remote.model.MstSupportResultModel

internal object PaymentsMstSupportResultMapper : Mapper<MstSupportResult, MstSupportResultModel> {
    /**
     * Null data maps to null data, so a result without a payload still converts in both
     * directions.
     */
    override fun map(from: MstSupportResult): MstSupportResultModel {
        return with(from) {
            MstSupportResultModel(
                data = data?.let { PaymentsMstSupportDataMapper.map(it) }
            )
        }
    }

    override fun reverse(from: MstSupportResultModel): MstSupportResult {
        return with(from) {
            MstSupportResult(
                data = data?.let { PaymentsMstSupportDataMapper.reverse(it) }
            )
        }
    }
}
