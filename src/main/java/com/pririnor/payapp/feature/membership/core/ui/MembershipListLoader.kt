package com.pririnor.payapp.feature.membership.core.ui

import com.pririnor.payapp.common.support.CouponListState
import com.pririnor.payapp.common.support.LoadState
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.common.support.UiDataState
import feature.membership.model.MembershipAndPartnerUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The membership list as the membership tab's pages read it: the memberships, how often data has
 * been delivered (the list state's data version) and the sync state as a load state.
 */
class MembershipListLoader(source: Flow<UiDataState<List<MembershipAndPartnerUiModel>>>) {
    val uiData: Flow<CouponListState> = source.map { state ->
        CouponListState(
            items = state.data,
            count = state.dataVersion,
            loadState = when (val syncState = state.syncState) {
                SyncState.InProgress -> LoadState.Loading
                is SyncState.InRetrying -> LoadState.Refreshing
                is SyncState.Error -> LoadState.LoadFailure(syncState.throwable)
                SyncState.Idle -> LoadState.Idle
            },
        )
    }
}
