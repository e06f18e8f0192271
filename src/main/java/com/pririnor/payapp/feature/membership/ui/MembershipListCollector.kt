/*
 * Applies each membership list state to the screen. It sets the loading indicator, swaps the
 * adapter items in place using a DiffUtil result, and keeps an open detail in step with the new
 * list or closes it. It then selects the first card if none is selected, applies any pending
 * membership and refocuses the focused seq. Last, it schedules MembershipDelayedAction with this
 * same state after 450 ms.
 */
package com.pririnor.payapp.feature.membership.ui

import androidx.recyclerview.widget.DiffUtil
import com.pririnor.payapp.common.support.CouponListState
import com.pririnor.payapp.common.support.DelayedRunner
import com.pririnor.payapp.feature.membership.core.ui.MembershipDiffCallback
import com.pririnor.payapp.feature.membership.core.ui.model.MembershipAndPartnerUiModel
import com.pririnor.payapp.feature.membership.ui.detail.MembershipDetailViewModel
import kotlinx.coroutines.flow.FlowCollector

class MembershipListCollector<T>(val fragment: MembershipFragment) :
    FlowCollector<CouponListState<List<MembershipAndPartnerUiModel>>> {

    override suspend fun emit(value: CouponListState<List<MembershipAndPartnerUiModel>>) {
        fragment.loadingView.setLoading(value.status.isLoading())
        val list = value.data
        val adapter = fragment.membershipListAdapter
        // The diff is calculated against the old items before they are replaced.
        val items = adapter.items
        // The false argument turns off move detection, so reordered items are reported as removals
        // and insertions.
        val diffResult = DiffUtil.calculateDiff(MembershipDiffCallback(items, list), false)
        items.clear()
        items.addAll(list)
        // Updates are dispatched only after the swap, so the adapter already holds the new items
        // when it is notified.
        diffResult.dispatchUpdatesTo(adapter)
        if (fragment.membershipViewModel.selectedMembership.state.value != null) {
            val detailViewModel = fragment.membershipDetailViewModel
            val found = list.firstOrNull {
                it.membership.membershipSeq == detailViewModel.currentMembership?.membership?.membershipSeq
            }
            // The item found by seq is kept only while currentIndex is still inside the list. For
            // example, with currentIndex 3 a list of size 3 gives null and the detail closes even
            // if the seq exists, while size 5 keeps it.
            val updated = if (list.size > detailViewModel.currentIndex) found else null
            updated?.let { membership ->
                detailViewModel.currentMembership = membership
                val detail = detailViewModel.membershipDetail
                val partnerInfo = detail.data
                if (partnerInfo != null) {
                    // The partner info is copied with the refreshed membership number, so the
                    // stored detail shows the new list's number.
                    detailViewModel.membershipDetail = detail.copy(
                        data = partnerInfo.copy(membershipNumber = membership.membership.membershipNumber)
                    )
                }
                detailViewModel.pages = MembershipDetailViewModel.createPages(detailViewModel.currentIndex, list)
                detailViewModel.refresh()
            } ?: detailViewModel.closeListener.onClose()
        }
        val cardPageState = fragment.cardPageState
        // The first card is selected only when the list is not empty and no position has been
        // selected yet (a negative position).
        if (list.size != 0 && cardPageState.selectedPosition < 0) {
            cardPageState.select(0)
        }
        fragment.applyPendingMembership()
        fragment.membershipViewModel.focusMembership(fragment.membershipViewModel.focusedMembershipSeq.state.value)
        DelayedRunner.runDelayed(450L, MembershipDelayedAction(fragment, value))
    }
}
