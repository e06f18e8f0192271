/*
 * Drives the nearby merchant list from each country and last-called-payment pair. It first sets
 * the bottom list state to skeleton or none, then either loads merchants or resets the list.
 * Unknown countries are skipped. The hidden flag is read once per emission and gates most steps.
 */
package com.pririnor.payapp.feature.pay.ui.history

import com.pririnor.payapp.feature.pay.core.domain.entity.LastCalledPayment
import com.pririnor.payapp.feature.pay.ui.common.nearby.BottomNearbyMerchantListUiState
import app.event.ListScreenEvent
import kotlinx.coroutines.flow.FlowCollector
import country.Country

internal class NearbyMerchantStateCollector<T>(
    private val fragment: PaymentHistoryFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val (country, lastCalled) = value as Pair<Country, LastCalledPayment?>

        if (country == Country.Unknown) {
            return
        }

        val nearbyHidden = with(fragment) { isNearbyHidden }

        // 사전 loading 처리
        if (!nearbyHidden) {
            // 완료 상태가 수신되면 skeleton을 보여준다
            if (country.isComplete()) {
                with(fragment) {
                    nearbyMerchantViewModel.updateBottomUiState(
                        BottomNearbyMerchantListUiState.SKELETON
                    )
                }
            }
        } else {
            // 가맹점 리스트 숨김 상태일 때 정보 리셋
            with(fragment) {
                nearbyMerchantViewModel.updateBottomUiState(BottomNearbyMerchantListUiState.NONE)
            }
        }

        // For an incomplete country, merchants load starting from the last called partner name. If
        // there was no last call, loading starts from an empty name. Nothing loads while the list
        // is hidden.
        if (!country.isComplete()) {
            if (!nearbyHidden) {
                val partnerNameCursor = lastCalled?.partnerName ?: ""
                with(fragment) {
                    nearbyMerchantViewModel.loadMerchants(
                        partnerNameCursor, country.cursor(), "", 0
                    )
                }
            }
        } else {
            // For a complete country, the list is always reset. The top navigation event is sent
            // only when nearby is enabled and the list is not hidden.
            with(fragment) {
                nearbyMerchantViewModel.resetNearbyMerchantList()

                if (isNearbyEnabled && !nearbyHidden) {
                    eventViewModel.sendEvent(ListScreenEvent.PageNavigationTopVisible)
                }
            }
        }
    }
}
