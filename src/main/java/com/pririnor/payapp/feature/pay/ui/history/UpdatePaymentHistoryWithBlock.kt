/*
 * Replaces the merchant country code of overseas shopping items with a country name from a lookup
 * map, then emits the rewritten list through the view model's mutable history list.
 */
package com.pririnor.payapp.feature.pay.ui.history

import country.Country
import app.payment.model.OverseasSupportedCountry
import app.payment.model.PaymentHistoryItem
import app.payment.model.PaymentHistoryList
import com.pririnor.payapp.common.extension.isNotBlankAndDifferent
import com.pririnor.payapp.common.support.emitData

/** PaymentHistoryViewModel.kt 의 coroutine lambda 본문. */
private class UpdatePaymentHistoryWithBlock(
    private val paymentHistoryList: PaymentHistoryList,
    private val viewModel: PaymentHistoryViewModel,
    private val supportedAllCountriesMap: Map<String, OverseasSupportedCountry?>,
) {
    suspend fun invokeSuspend() {
        // Items that are not Shopping, or whose code fails isNotBlankAndDifferent against the
        // domestic code, pass through unchanged, and the order and count of items are kept.
        val newPaymentHistoryItems = paymentHistoryList.items.map { item ->
            if (item is PaymentHistoryItem.Shopping &&
                item.merchantCountryCode.isNotBlankAndDifferent(Country.Domestic.countryCode)
            ) {
                val overseasSupportedCountry = supportedAllCountriesMap[item.merchantCountryCode]
                // A code missing from the map, or mapped to null, becomes an empty string rather
                // than keeping the original code.
                val overseasSupportedCountryValue = overseasSupportedCountry?.countryName.orEmpty()
                item.copy(merchantCountryCode = overseasSupportedCountryValue)
            } else {
                item
            }
        }
        // Only the items are replaced, and every other field of the list is copied over unchanged.
        val newPaymentHistoryList = paymentHistoryList.copy(items = newPaymentHistoryItems)
        viewModel.mutablePaymentHistoryList.emitData(newPaymentHistoryList)
    }
}
