/*
 * Converts the search filter model into PaymentHistorySearchFilters by turning each service
 * category and each status group into a SearchFilter that holds its code and label.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.PaymentHistorySearchFilters
import app.payment.model.SearchFilter
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.PaymentHistorySearchFilterModel
import com.pririnor.payapp.feature.pay.core.data.model.SearchFilterItem

object PaymentHistorySearchFiltersMapper : OneWayMapper<PaymentHistorySearchFilterModel, PaymentHistorySearchFilters> {

    override fun map(from: PaymentHistorySearchFilterModel): PaymentHistorySearchFilters {
        fun SearchFilterItem.toSearchFilter(): SearchFilter = SearchFilter(
            code = code,
            label = label,
        )
        // Both lists keep their incoming order and size; an empty source list gives an empty
        // filter list.
        return PaymentHistorySearchFilters(
            serviceCategories = from.serviceCategories.map { it.toSearchFilter() },
            statusGroups = from.statusGroups.map { it.toSearchFilter() },
        )
    }
}
