/*
 * Switches the screen between the card list and the card detail view depending on the emitted
 * selection: null means list, non-null means detail. In both cases the back press handler is
 * enabled only while the detail is shown. Showing the list turns off full brightness, syncs the
 * list layout manager and sends the list trace code. Showing the detail fills the detail view
 * model from the adapter position and the current membership list, refreshes it, plays the enter
 * animation and sends analytics.
 */
package com.pririnor.payapp.feature.membership.ui

import analytics.AnalyticsHolder
import android.view.View
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.feature.membership.core.ui.model.MembershipAndPartnerUiModel
import com.pririnor.payapp.feature.membership.ui.detail.MembershipDetailViewModel
import kotlinx.coroutines.flow.FlowCollector
import tracecode.TraceCodes

class CardDetailVisibilityCollector<T>(val fragment: MembershipFragment) :
    FlowCollector<MembershipAndPartnerUiModel?> {

    override suspend fun emit(value: MembershipAndPartnerUiModel?) {
        if (value == null) {
            fragment.screenFullBrightnessClient.setFullBrightness(false)
        }
        fragment.binding.cardListView.root.visibility = if (value == null) View.VISIBLE else View.GONE
        fragment.binding.cardDetailView.root.visibility = if (value != null) View.VISIBLE else View.GONE
        val isDetailShown = value != null
        val backPressHandler = fragment.backPressHandler
        // update() is called right after enabled is changed, so the handler is updated to the new
        // state on every emission.
        backPressHandler.enabled = isDetailShown
        backPressHandler.update()
        if (value == null) {
            fragment.cardListLayoutManager.syncWith(fragment.binding.cardListView.membershipCardListView)
            val code = TraceCodes.Membership.Home.CardList.code
            AnalyticsHolder.payTracer?.send(code)
        } else {
            fragment.binding.cardDetailView.cardDetailListView.t0(0)
            val detailViewModel = fragment.membershipDetailViewModel
            // The position is looked up by membershipSeq in the adapter. It is used both as
            // currentIndex and as the createPages start, so the two agree.
            val position = fragment.membershipListAdapter.indexOf(value.membership.membershipSeq)
            val list = fragment.membershipViewModel.memberships.state.value.data
            detailViewModel.currentIndex = position
            detailViewModel.currentMembership = value
            detailViewModel.pages = MembershipDetailViewModel.createPages(position, list)
            // refresh() is called only after currentIndex, currentMembership and pages are all set
            // for the new selection.
            detailViewModel.refresh()
            fragment.binding.cardDetailView.root.startAnimation(fragment.cardDetailEnterAnimation)
            fragment.cardPreviewLayoutManager.reset()
            AnalyticsHolder.sendLcs(LcsCode.membershipCodeDefault)
            AnalyticsHolder.sendDradaRel(TraceCodes.Membership.Home.CardDetail.code)
        }
    }
}
