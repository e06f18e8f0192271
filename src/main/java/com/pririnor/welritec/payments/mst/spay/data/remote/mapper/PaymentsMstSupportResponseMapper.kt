/*
 * Converts the whole support response between domain and model form. It copies code and message
 * and delegates the nested result to PaymentsMstSupportResultMapper, which in turn delegates data
 * to PaymentsMstSupportDataMapper.
 */
package com.pririnor.welritec.payments.mst.spay.data.remote.mapper

import com.pririnor.welritec.core.support.Mapper
import com.pririnor.welritec.payments.mst.spay.data.remote.domain.entity.MstSupportResponse
import com.pririnor.welritec.payments.mst.spay.data.remote.model.MstSupportResponseModel

internal object PaymentsMstSupportResponseMapper : Mapper<MstSupportResponse, MstSupportResponseModel> {
    /**
     * A null result stays null rather than reaching the result mapper, which accepts only non-null
     * input.
     */
    override fun map(from: MstSupportResponse): MstSupportResponseModel {
        return with(from) {
            MstSupportResponseModel(
                code = code,
                message = message,
                result = result?.let { PaymentsMstSupportResultMapper.map(it) }
            )
        }
    }

    override fun reverse(from: MstSupportResponseModel): MstSupportResponse {
        return with(from) {
            MstSupportResponse(
                code = code,
                message = message,
                result = result?.let { PaymentsMstSupportResultMapper.reverse(it) }
            )
        }
    }
}
