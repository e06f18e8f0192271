/*
 * Converts shopping payment history models into PaymentHistoryItem.Shopping entries. mapList runs
 * mapItem on each model, passing the same country map every time. mapItem copies most fields as
 * they are and parses the three color strings. It also picks a BundledType from the supplemented
 * and bundled flags, and looks up the merchant country name for overseas payments in the map.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.BundledType
import app.payment.model.OverseasSupportedCountry
import app.payment.model.PaymentHistoryItem
import country.Country
import com.pririnor.payapp.common.extension.parseColorOrDefault
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.feature.pay.core.data.model.PaymentShoppingHistoryItemModel
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayFamilyPayRole

/**
 * PaymentShoppingHistoryItemModel → PaymentHistoryItem.Shopping 변환 mapper.
 *
 * supportedAllCountriesMap: 국가 코드 → OverseasSupportedCountry 맵
 */
object PaymentShoppingHistoryMapper {
    /**
     * Keeps the input order. An empty list gives an empty list, and supplemented items get a null
     * representative because the third argument is not passed.
     */
    fun mapList(
        from: List<PaymentShoppingHistoryItemModel>,
        supportedAllCountriesMap: Map<String, OverseasSupportedCountry>,
    ): List<PaymentHistoryItem.Shopping> = from.map { mapItem(it, supportedAllCountriesMap) }

    /**
     * Every item starts with uiSyncState Idle and uses its own id as its scroll target.
     * representativeIdForSupplemented is read only when the model is supplemented.
     */
    fun mapItem(
        model: PaymentShoppingHistoryItemModel,
        supportedAllCountriesMap: Map<String, OverseasSupportedCountry>,
        representativeIdForSupplemented: String? = null,
    ): PaymentHistoryItem.Shopping =
        PaymentHistoryItem.Shopping(
            id = model.id,
            canDelete = model.canDelete,
            uiSyncState = SyncState.Idle,
            scrollTargetId = model.id,
            productOrderNo = model.productOrderNo,
            serviceType = model.serviceType,
            statusDisplay = model.statusDisplay,
            statusColor = model.statusColor.parseColorOrDefault(),
            statusComment = model.statusComment,
            statusCommentColor = model.statusCommentColor.parseColorOrDefault(),
            paymentDatetime = model.paymentDateTime,
            paymentDateTimeDisplay = model.paymentDateTimeDisplay,
            paymentTagDisplay = model.paymentTagDisplay,
            paymentTagColor = model.paymentTagColor.parseColorOrDefault(),
            orderAmount = model.orderAmount,
            orderDetailUrl = model.orderDetailUrl,
            productNo = model.productNo,
            productName = model.productName,
            productImageUrl = model.productImageUrl,
            productAmount = model.productAmount,
            amountDisplay = model.amountDisplay,
            productDetailUrl = model.productDetailUrl,
            bundledType =
                if (model.isSupplemented) {
                    // This case is checked first, so a supplemented model becomes a child of the
                    // given representative even if it is also bundled. With the default argument,
                    // the representative is null.
                    BundledType.BundledChild(representativeId = representativeIdForSupplemented)
                } else if (model.isBundled && model.bundledItems.isNotEmpty()) {
                    // A bundled model that has items listed under it points to its own id as the
                    // representative.
                    BundledType.BundledChild(representativeId = model.id)
                } else if (model.isBundled) {
                    // A bundled model with an empty bundledItems list becomes the Bundled head and
                    // carries bundledCount.
                    BundledType.Bundled(representativeId = model.id, bundledCount = model.bundledCount)
                } else {
                    // Reached only when the model is neither supplemented nor bundled.
                    BundledType.NotBundled
                },
            endUrl = model.endUrl,
            isNPayPlusMembership = model.isMembership,
            isArrivalGuarantee = model.isArrivalGuarantee,
            arrivalGuaranteeType = model.arrivalGuaranteeType,
            arrivalGuaranteeImageUrl = model.arrivalGuaranteeImageUrl,
            isFragmented = model.isFragmented,
            actionButtons = model.actionButtons.map { PaymentHistoryActionButtonUiModelMapper.toUiModel(it) },
            isReturnInsurance = model.isReturnInsurance,
            familyPayRole = NPayFamilyPayRole.fromValue(model.familyPayRole),
            merchantCountryCode = model.merchantCountryCode,
            overseasPaymentMerchantCountryName = if (model.merchantCountryCode == Country.Domestic.countryCode) "" else {
                // A code missing from the map gives an empty name, the same as a domestic code.
                // For example, an overseas code with no map entry shows "".
                supportedAllCountriesMap[model.merchantCountryCode]?.countryName ?: ""
            },
            accumulatedPointDisplay = model.accumulatedPointDisplay,
        )
}
