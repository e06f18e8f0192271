/*
 * Converts between the domain MstSupportData and MstSupportDataModel by copying the single
 * isSupported flag. Map goes from domain to model and reverse goes back, so a round trip yields an
 * equal MstSupportData.
 */
package com.pririnor.welritec.payments.mst.spay.data.remote.mapper

import com.pririnor.welritec.core.support.Mapper
import com.pririnor.welritec.payments.mst.spay.data.remote.domain.entity.MstSupportData
import com.pririnor.welritec.payments.mst.spay.data.remote.model.MstSupportDataModel

internal object PaymentsMstSupportDataMapper : Mapper<MstSupportData, MstSupportDataModel> {
    override fun map(from: MstSupportData): MstSupportDataModel {
        return with(from) {
            MstSupportDataModel(
                isSupported = isSupported
            )
        }
    }

    override fun reverse(from: MstSupportDataModel): MstSupportData {
        return with(from) {
            MstSupportData(
                isSupported = isSupported
            )
        }
    }
}
