/*
 * Takes each partner detail state and stores it on the detail view model. It then refreshes four
 * detail items, point convert, benefit, store and history, and passes the state to the fragment's
 * error handling.
 */
package com.pririnor.payapp.feature.membership.ui

import com.pririnor.payapp.common.support.CouponListState
import com.pririnor.payapp.core.network.requestlimit.HttpRequestLimitException
import com.pririnor.payapp.feature.membership.ui.detail.MembershipDetailScreenType
import kotlinx.coroutines.flow.FlowCollector
import membershipdata.PartnerInfo

class DetailStateCollector<T>(val fragment: MembershipFragment) :
    FlowCollector<CouponListState<PartnerInfo?>> {

    override suspend fun emit(value: CouponListState<PartnerInfo?>) {
        val detailViewModel = fragment.membershipDetailViewModel
        detailViewModel.membershipDetail = value
        // Items are addressed by each MembershipDetailScreenType ordinal, so reordering that enum
        // changes which items get refreshed.
        detailViewModel.refreshItem(MembershipDetailScreenType.POINT_CONVERT.ordinal)
        detailViewModel.refreshItem(MembershipDetailScreenType.BENEFIT.ordinal)
        detailViewModel.refreshItem(MembershipDetailScreenType.STORE.ordinal)
        detailViewModel.refreshItem(MembershipDetailScreenType.HISTORY.ordinal)
        // The predicate given here is true only for HttpRequestLimitException.
        fragment.showErrorIfFailure(value) { it is HttpRequestLimitException }
    }
}
