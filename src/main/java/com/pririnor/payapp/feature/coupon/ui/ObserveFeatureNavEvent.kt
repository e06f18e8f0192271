/*
 * Handles navigation events routed to "Coupon" by marking navigation pending on the view model,
 * then turning the default coupon type and id from the arguments into a pending UI event plus a
 * list refresh. Without an id, only the onsite type acts. It looks up the first default coupon id
 * once the fragment is started and does nothing if there is none. With an id, the event carries a
 * zero-based barcode index and is bundled or simple depending on the immersive flag.
 */
package com.pririnor.payapp.feature.coupon.ui

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.pririnor.payapp.common.support.UiEvent
import com.pririnor.payapp.feature.coupon.core.ui.model.CouponKey
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter

internal suspend fun CouponFragment.observeFeatureNavEvent() {
    featureNavigator.navEvents.filter {
        it.route == "Coupon"
    }.collect { navEvent ->
        couponViewModel().setNavPending(true)

        navEvent.args.let {
            // coupon type codes: 0 online or unknown, 1 onsite, 2 gift card, 3 place
            val defaultCouponType =
                when (it.getString("keyDefaultCouponType")) {
                    "onsite" -> 1
                    "giftcard" -> 2
                    "place" -> 3
                    else -> 0
                }
            val defaultCouponId =
                it.getString("keyDefaultCouponId")

            if (defaultCouponId == null) {
                if (defaultCouponType == 1) {
                    lifecycleScope.launchWhenStarted {
                        val id = couponViewModel().defaultCouponIds().firstOrNull() ?: return@launchWhenStarted
                        pendingUiViewModel.pendingUiState.event = UiEvent.ContentEvent(
                            CouponKey(1, id),
                        )
                        listRefresher.refresh()
                    }
                }
            } else {
                var cardIndex = 0
                // the barcode index arrives one-based
                val legacyCardIndex =
                    it.getString("keyDefaultCouponBarcodeIndex")?.toIntOrNull()
                if (legacyCardIndex != null) {
                    // Converts to zero-based, so "3" becomes 2, while a missing or non-numeric
                    // value leaves 0.
                    cardIndex = legacyCardIndex - 1
                }
                val extras = bundleOf(
                    "extraCountBarcodeIndex" to cardIndex,
                )

                val event =
                    if (it.getBoolean("keyDefaultImmersive", false)) {
                        UiEvent.BundledEvent(
                            CouponKey(defaultCouponType, defaultCouponId),
                            extras,
                        )
                    } else {
                        UiEvent.SimpleEvent(
                            CouponKey(defaultCouponType, defaultCouponId),
                            extras,
                        )
                    }
                pendingUiViewModel.pendingUiState.event = event
                listRefresher.refresh()
            }
            // This runs right after the onsite lookup is launched, so the acknowledgement can come
            // before that lookup finishes.
            featureNavigator.acknowledge()
        }
    }
}
