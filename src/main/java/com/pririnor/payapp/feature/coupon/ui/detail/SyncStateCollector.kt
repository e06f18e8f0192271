/*
 * Applies each emitted section list to the detail adapter. Coupon list sections are first remapped
 * through the coupon view model. The old and new lists are then diffed, the adapter's item list is
 * replaced in place, and the diff is dispatched.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.flow.FlowCollector

class SyncStateCollector(
    private val fragment: CouponDetailFragment
) : FlowCollector<List<CouponDetailSection>> {

    override suspend fun emit(value: List<CouponDetailSection>) {
        val newSections = value.map { section ->
            when (section) {
                is CouponDetailSection.Sections.CouponListSection -> {
                    section.copy(
                        coupons = fragment.couponViewModel.mapCoupons(section.coupons)
                    )
                }

                else -> section
            }
        }

        val oldSections = fragment.couponDetailAdapter.value.items
        val oldNewDiffCallback = CouponDetailDiffCallback(
            oldItems = oldSections,
            newItems = newSections
        )
        // Passing true turns on move detection in the diff.
        val diffResult = DiffUtil.calculateDiff(oldNewDiffCallback, true)

        // The diff must be computed before this clear, because the callback reads oldSections, and
        // that is the same list object being overwritten here.
        oldSections.clear()
        oldSections.addAll(newSections)
        diffResult.dispatchUpdatesTo(fragment.couponDetailAdapter.value)
    }
}
