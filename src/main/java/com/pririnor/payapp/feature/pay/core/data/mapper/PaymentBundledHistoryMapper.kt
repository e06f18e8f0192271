/*
 * Expands one bundled payment history group into display rows. Each child is mapped and tagged
 * with the group's representative ID, an optional paging footer follows, and then at most one
 * contextual ad module. selectContextualAdsModule picks that ad.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.BundledType
import app.payment.model.OverseasSupportedCountry
import app.payment.model.PaymentHistoryItem
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.feature.pay.core.data.model.PaymentBundledHistoryResult
import com.pririnor.payapp.feature.pay.core.data.model.PaymentContextualAdsModuleModel

object PaymentBundledHistoryMapper {

    fun mapBundledHistory(
        from: PaymentBundledHistoryResult,
        representativeId: String,
        supportedAllCountriesMap: Map<String, OverseasSupportedCountry>,
        supportCollapse: Boolean,
        hasFollowingContextualAdsModule: Boolean = false
    ): List<PaymentHistoryItem> {
        // Children reuse the shopping history item mapping, then get scrollTargetId and
        // BundledChild copied in, so the list can scroll to them and group them under the
        // representative item.
        val bundledChildren = from.items.map { child ->
            val mappedChild = PaymentShoppingHistoryMapper.mapItem(
                model = child,
                supportedAllCountriesMap = supportedAllCountriesMap
            )

            mappedChild.copy(
                scrollTargetId = representativeId,
                bundledType = BundledType.BundledChild(representativeId = representativeId)
            )
        }

        val bundledItems = buildList {
            addAll(bundledChildren)

            // 더보기 버튼 (확장형인 경우)
            if (supportCollapse) {
                // The footer carries hasNext and nextPageKey so the next page of children can be
                // requested; its id equals representativeId, giving one footer per group.
                add(
                    PaymentHistoryItem.BundledChildFooter(
                        representativeId = representativeId,
                        uiSyncState = SyncState.Idle,
                        scrollTargetId = representativeId,
                        id = representativeId,
                        hasNextPage = from.hasNext,
                        nextPageKey = from.nextPageKey
                    )
                )
            }
            // 연관형 광고 (후속 연관형 광고 모듈이 없을 때만 추가)
            val selectedContextualAds = selectContextualAdsModule(
                representativeId = representativeId,
                contextualAdsModules = from.contextualAdsModules
            )
            // When a following ad module exists, the ad is left out. For example, three children
            // with supportCollapse true and a usable ad give five rows.
            if (selectedContextualAds != null && !hasFollowingContextualAdsModule) {
                add(element = selectedContextualAds)
            }
        }

        return bundledItems
    }

    /**
     * With no targetId match, a random module is picked, so repeated calls may differ. An empty
     * list returns null.
     */
    fun selectContextualAdsModule(
        representativeId: String,
        contextualAdsModules: List<PaymentContextualAdsModuleModel>
    ): PaymentHistoryItem.ContextualAdsModule? {
        // targetId가 representativeId와 같은 모듈을 선택하고, 없으면 임의로 선택
        val matchedModule = contextualAdsModules.firstOrNull { it.targetId == representativeId }
            ?: contextualAdsModules.randomOrNull()
            ?: return null

        // The mapped module is forced expanded, and it is dropped to null when it reports itself
        // incomplete.
        return PaymentContextualAdsModuleMapper
            .mapWithRepresentativeId(from = matchedModule, representativeId = representativeId)
            .copy(isExpanded = true)
            .takeIf { !it.isIncomplete }
    }
}
