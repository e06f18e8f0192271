/*
 * Supplies support responses already mapped to MstSupportResponseModel, not the raw API entity.
 */
package com.pririnor.welritec.payments.mst.spay.data.remote

import com.pririnor.welritec.payments.mst.spay.data.remote.model.MstSupportResponseModel

internal interface PaymentsMstDataSource {
    suspend fun getSupport(
        device: String
    ): MstSupportResponseModel
}
