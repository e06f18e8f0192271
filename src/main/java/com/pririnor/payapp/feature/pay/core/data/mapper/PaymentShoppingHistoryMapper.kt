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
     * No representative id is passed, so supplemented items mapped here get a null parent id.
     */
    fun mapList(
        from: List<PaymentShoppingHistoryItemModel>,
        supportedAllCountriesMap: Map<String, OverseasSupportedCountry>,
    ): List<PaymentHistoryItem.Shopping> = from.map { mapItem(it, supportedAllCountriesMap) }

    /**
     * representativeIdForSupplemented is used only when isSupplementedFlag is set, and then
     * becomes the parent id. id and historyId both take model.id, and syncType is always DEFAULT.
     */
    fun mapItem(
        model: PaymentShoppingHistoryItemModel,
        supportedAllCountriesMap: Map<String, OverseasSupportedCountry>,
        representativeIdForSupplemented: String? = null,
    ): PaymentHistoryItem.Shopping =
        PaymentHistoryItem.Shopping(
            id = model.id,
            isDeletable = model.isCanDelete,
            syncType = SyncState.Type.DEFAULT,
            historyId = model.id,
            orderNumber = model.productOrderNo,
            serviceTypeText = model.serviceTypeText,
            stateText = model.statusDisplayText,
            stateTextColor = model.statusColorText.parseColorOrDefault(),
            stateCommentText = model.statusCommentText,
            stateCommentTextColor = model.statusCommentColorText.parseColorOrDefault(),
            payDateTime = model.paymentDateTime,
            payYmdDisplayText = model.paymentDateTimeDisplay,
            payYmdText = model.paymentTagDisplay,
            payYmdTextColor = model.paymentTagColor.parseColorOrDefault(),
            totalPayAmount = model.orderAmount,
            orderDetailUrl = model.orderDetailUrlText,
            itemNo = model.productNo,
            itemName = model.productName,
            thumbnailImageUrl = model.productImageUrl,
            itemPrice = model.productAmount,
            amountDisplayText = model.amountDisplayText,
            detailUrl = model.productDetailUrl,
            bundledType =
                if (model.isSupplementedFlag) {
                    // Branch order matters. The supplemented flag wins over isBundled. A bundled
                    // model with non-empty bundledItems becomes a child whose parent id is its own
                    // id.
                    BundledType.BundledChild(parentHistoryId = representativeIdForSupplemented)
                } else if (model.isBundled && model.bundledItems.isNotEmpty()) {
                    BundledType.BundledChild(parentHistoryId = model.id)
                } else if (model.isBundled) {
                    // Only bundled models with empty bundledItems become a Bundled head that
                    // carries bundledCount.
                    BundledType.Bundled(bundledId = model.id, bundledCount = model.bundledCount)
                } else {
                    BundledType.NotBundled
                },
            endUrl = model.endUrlText,
            isMembershipItem = model.isMembershipFlag,
            isArrivalGuaranteeItem = model.isArrivalGuarantee,
            arrivalGuaranteeTypeCode = model.arrivalGuaranteeType,
            url = model.arrivalGuaranteeImageUrl,
            isFragmentedItem = model.isFragmented,
            actionButtons = model.actionButtonsList.map { PaymentHistoryActionButtonUiModelMapper.toUiModel(it) },
            isReturnInsurance = model.isReturnInsuranceFlag,
            familyPayRole = NPayFamilyPayRole.fromValue(model.familyPayRoleText),
            countryCode = model.merchantCountryCodeText,
            countryName = if (model.merchantCountryCodeText == Country.Domestic.countryCode) "" else {
                // Korean merchants get an empty name. For other codes, a code missing from the map
                // also gives an empty string, never null.
                supportedAllCountriesMap[model.merchantCountryCodeText]?.countryNameValue ?: ""
            },
            accumulatedPointDisplayText = model.accumulatedPointDisplayText,
        )
}
