/*
 * Copies an overseas merchant category's name and id into the app's OverseasMerchantCategory with
 * no conversion, as a stateless OneWayMapper object that callers can apply to each element of a
 * list.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.OverseasMerchantCategory
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.NPayOverseasMerchantCategoryModel

object OverseasCategoryMapper : OneWayMapper<NPayOverseasMerchantCategoryModel, OverseasMerchantCategory> {
    override fun map(from: NPayOverseasMerchantCategoryModel): OverseasMerchantCategory {
        return OverseasMerchantCategory(
            categoryName = from.categoryName,
            categoryId = from.categoryId,
        )
    }
}
