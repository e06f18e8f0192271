/*
 * Handles a reselect of the coupon tab. If the list's layout manager reports that it is not at its
 * start, the list is moved with x0(0) and the event is marked handled. Otherwise each section that
 * is final is synced again.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnor.payapp.common.app.widget.cardstack.v2.CardListLayoutManager
import com.pririnor.payapp.common.tab.TabScreen

suspend fun CouponDetailFragment.observeCouponTab() {
    walletTabEventBus.observeTab(TabScreen.COUPON) {
        val layoutManager = binding!!.couponDetailListView.layoutManager
        // For CardListLayoutManager the test is !isAtTop(). For LinearLayoutManager it is a
        // non-zero U0(). Any other layout manager counts as not scrolled, so sections are
        // resynced.
        if (when (layoutManager) {
                is CardListLayoutManager -> !layoutManager.isAtTop()
                is LinearLayoutManager -> layoutManager.U0() != 0
                else -> false
            }
        ) {
            binding!!.couponDetailListView.x0(0)
            walletTabEventBus.markHandled()
        } else {

            with(couponDetailViewModel) {
                // The sections are copied with toList before iterating. Only sections whose
                // isFinal() is true are synced, and the source and suggested-brand sections are
                // synced with SyncSource.INIT.
                sections.value.toList()
                    .filter { it.isFinal() }
                    .forEach {
                        when (it) {
                            is CouponDetailSection.CouponCodes -> {
                                syncCouponCodes()
                            }

                            is CouponDetailSection.Success -> {
                                syncMap()
                            }

                            is CouponDetailSection.SourceSection -> {
                                syncSourceSection(CouponDetailSection.SyncSource.INIT)
                            }

                            is CouponDetailSection.SuggestedBrands -> {
                                syncSuggestedBrands(CouponDetailSection.SyncSource.INIT)
                            }

                            is CouponDetailSection.UseConditions -> {
                                syncUseConditions()
                            }
                        }
                    }
            }
        }
    }
}
