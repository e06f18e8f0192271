/*
 * Assembles one page of payment history into a single ordered list. Rental, subscription and
 * shopping entries are mapped by their own mappers and joined together. Bundled products are then
 * inserted under their parent purchases. Last, each module anchor places at most one module after
 * the item it targets. Anchors are applied in their given order to the growing list, so each
 * position is computed against the items and modules already inserted, while the paging fields
 * pass through unchanged.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.OverseasSupportedCountry
import app.payment.model.PaymentHistoryItem
import app.payment.model.PaymentHistoryList
import com.pririnor.payapp.common.extension.findWithIndex
import com.pririnor.payapp.common.extension.indexOfFirstFrom
import com.pririnor.payapp.feature.pay.core.data.model.PaymentCashFlowModuleModel
import com.pririnor.payapp.feature.pay.core.data.model.PaymentCommonAdsModuleModel
import com.pririnor.payapp.feature.pay.core.data.model.PaymentContextualAdsModuleModel
import com.pririnor.payapp.feature.pay.core.data.model.PaymentHistoryResult
import com.pririnor.payapp.feature.pay.core.data.model.PaymentModuleAnchorModel
import com.pririnor.payapp.feature.pay.core.data.model.PaymentPersonalizedAdsModuleModel
import com.pririnor.payapp.feature.pay.core.data.model.PaymentPointFlowModuleModel
import com.pririnor.payapp.feature.pay.core.data.model.PaymentShoppingHistoryItemModel
import com.pririnor.payapp.feature.pay.core.data.model.PaymentSuggestionModuleModel

object PaymentHistoryMapper {

    fun map(
        from: PaymentHistoryResult,
        supportedAllCountriesMap: Map<String, OverseasSupportedCountry>,
    ): PaymentHistoryList {
        // nextPageNum holds the response's currentPage and is returned unchanged as currentPage.
        val isHasNextPage = from.hasNext
        val nextPageNum = from.currentPage
        val totalPageCount = from.totalPage
        val items = mutableListOf<PaymentHistoryItem>()
        // Rental
        val rentals: List<PaymentHistoryItem.Rental> =
            PaymentRequiredRentalHistoryMapper.map(from.paymentRequiredRentals)
        val toBePaidRentals: List<PaymentHistoryItem.Rental> =
            ToBePaidRentalHistoryMapper.map(from.toBePaidRentals)
        // Subscription
        val toBePaidSubscriptions: List<PaymentHistoryItem> =
            ToBePaidSubscriptionHistoryMapper.map(from.toBePaidSubscriptions)
        // Payments
        val payments: List<PaymentHistoryItem> =
            PaymentShoppingHistoryMapper.mapList(from.items, supportedAllCountriesMap)
        // The order in which the lists are added sets the base layout: payment-required rentals,
        // then to-be-paid rentals, then to-be-paid subscriptions, then shopping payments.
        items.addAll(rentals)
        items.addAll(toBePaidRentals)
        items.addAll(toBePaidSubscriptions)
        items.addAll(payments)
        // Collect Bundled Products
        insertShoppingItems(items, from.items, supportedAllCountriesMap)
        // Each anchor is resolved against the current list, which already holds bundled children
        // and the modules placed by earlier anchors. An anchor whose position comes back as -1 is
        // skipped.
        from.moduleAnchors.forEach { anchor: PaymentModuleAnchorModel ->
            val index: Int = findAnchorIndex(
                historyList = items,
                anchor = anchor,
            )
            if (index != -1) {
                // The anchor's moduleType picks which module list to search. The first model whose
                // moduleId equals the anchor's is mapped together with its index within that list.
                // An unknown type, no matching model, or an incomplete contextual ad yields null,
                // and return@forEach then skips this anchor without inserting anything.
                val module = when (anchor.moduleType) {
                    "Suggestion" -> {
                        from.suggestionModules.findWithIndex {
                            matchesSuggestion(
                                anchor,
                                it
                            )
                        }?.let { (model, index) ->
                            PaymentSuggestionModuleMapper.mapWithIndex(model, index)
                        }
                    }
                    "PointFlow" -> {
                        from.pointFlowModules.findWithIndex {
                            matchesPointFlow(
                                anchor,
                                it
                            )
                        }?.let { (model, index) ->
                            PaymentPointFlowMapper.mapWithIndex(model, index)
                        }
                    }
                    "PersonalizedAds" -> {
                        from.personalizedAdsModules.findWithIndex {
                            matchesPersonalizedAds(
                                anchor,
                                it
                            )
                        }?.let { (model, index) ->
                            PaymentPersonalizedAdsModuleMapper.mapWithIndex(model, index)
                        }
                    }
                    "CashFlow" -> {
                        from.cashFlowModules.findWithIndex {
                            matchesCashFlow(
                                anchor,
                                it
                            )
                        }?.let { (model, index) ->
                            PaymentCashFlowModuleMapper.mapWithIndex(model, index)
                        }
                    }
                    "CommonAds" -> {
                        from.commonAdsModules.findWithIndex {
                            matchesCommonAds(
                                anchor,
                                it
                            )
                        }?.let { (model, index) ->
                            PaymentCommonAdsModuleMapper.mapWithIndex(model, index)
                        }
                    }
                    "ContextualAds" -> {
                        from.contextualAdsModules.findWithIndex {
                            matchesContextualAds(
                                anchor,
                                it
                            )
                        }?.let { (model, index) ->
                            PaymentContextualAdsModuleMapper.mapWithIndex(model, index).takeIf {
                                !it.isIncomplete
                            }
                        }
                    }
                    else -> null
                } ?: return@forEach
                // Inserting at index shifts every later item right by one, and later anchors see
                // that shift through findAnchorIndex.
                items.add(index, module)
            }
        }
        return PaymentHistoryList(
            items = items.toList(),
            hasNext = isHasNextPage,
            currentPage = nextPageNum,
            totalPage = totalPageCount,
        )
    }

    // Region: -- Findings
    fun findAnchorIndex(
        historyList: List<PaymentHistoryItem>,
        anchor: PaymentModuleAnchorModel,
    ): Int = runCatching {
        // An empty targetId places the module before the first item, at index 0. Otherwise the
        // target is the first item with the same id and typeName, and a missing target gives -1.
        // Any exception inside runCatching also gives -1.
        val noAnchor: Boolean = anchor.targetId.isEmpty()
        val baseIndex: Int = historyList.indexOfFirst { it.id == anchor.targetId && it.typeName == anchor.targetType }
        if (!noAnchor && baseIndex == -1) return@runCatching -1
        val nextIndex: Int = if (noAnchor) 0 else baseIndex + 1
        // getOrNull returns null past the end, so when the target is the last item, nextIndex
        // equals the list size and the module is appended.
        val next: PaymentHistoryItem? = historyList.getOrNull(nextIndex)
        val isMemoNext: Boolean = next?.isModule == true
        val isContextualAds: Boolean = anchor.moduleType == "ContextualAds"
        // Modules already placed here are skipped, except for contextual ads
        if (isMemoNext && !isContextualAds) {
            // Example: for [A, M, C], where M is a module and the anchor targets A, nextIndex is 1
            // and M sits there. The search finds C at 2, so the new module lands after M. If only
            // modules follow, the list size is used and the module is appended. A contextual ad
            // anchor takes index 1 instead, before M.
            historyList.indexOfFirstFrom(nextIndex) { it.isNotHidden() }.takeIf { it != -1 } ?: historyList.size
        } else {
            nextIndex
        }
    }.getOrDefault(-1)

    /**
     * An item counts as not hidden exactly when it is not a module, so the search in
     * findAnchorIndex stops at the first non-module item.
     */
    private fun PaymentHistoryItem.isNotHidden(): Boolean =
        isModule.not()

    // endregion: Finding --

    // region: Matchers
    private fun matchesPointFlow(
        anchor: PaymentModuleAnchorModel,
        it: PaymentPointFlowModuleModel,
    ): Boolean =
        it.moduleId == anchor.moduleId

    /**
     * Every matcher, this one included, compares only moduleId. The module type was already chosen
     * by the when branch that calls it.
     */
    private fun matchesCashFlow(
        anchor: PaymentModuleAnchorModel,
        it: PaymentCashFlowModuleModel,
    ): Boolean =
        it.moduleId == anchor.moduleId

    private fun matchesPersonalizedAds(
        anchor: PaymentModuleAnchorModel,
        it: PaymentPersonalizedAdsModuleModel,
    ): Boolean =
        it.moduleId == anchor.moduleId

    private fun matchesContextualAds(
        anchor: PaymentModuleAnchorModel,
        it: PaymentContextualAdsModuleModel,
    ): Boolean =
        it.moduleId == anchor.moduleId

    private fun matchesSuggestion(
        anchor: PaymentModuleAnchorModel,
        it: PaymentSuggestionModuleModel,
    ): Boolean =
        it.moduleId == anchor.moduleId

    private fun matchesCommonAds(
        anchor: PaymentModuleAnchorModel,
        it: PaymentCommonAdsModuleModel,
    ): Boolean =
        it.moduleId == anchor.moduleId

    // endregion: Matchers --

    // region: Operator
    fun insertShoppingItems(
        historyList: MutableList<PaymentHistoryItem>,
        items: List<PaymentShoppingHistoryItemModel>,
        supportedAllCountriesMap: Map<String, OverseasSupportedCountry>,
    ) {
        // For each purchase with bundled items, the children are mapped with the parent's id as
        // representativeIdForSupplemented. They are then inserted directly after the first list
        // item whose id equals the parent's; the type is not compared.
        items.forEach { shopping ->
            if (shopping.bundledItems.isEmpty()) return@forEach
            val parentId = shopping.id
            val children: List<PaymentHistoryItem> =
                shopping.bundledItems.map { bundledItem ->
                    PaymentShoppingHistoryMapper.mapItem(
                        model = bundledItem,
                        supportedAllCountriesMap = supportedAllCountriesMap,
                        representativeIdForSupplemented = parentId
                    )
                }
            val index: Int = historyList.indexOfFirst { it.id == shopping.id }
            // If no item has that id, index is -1 and the children are inserted at position 0. The
            // children keep the order of bundledItems.
            historyList.addAll(index + 1, children)
        }
    }
    // endregion: Operator --
}
