/*
 * Ignores the emitted value itself. If the view model's current sync state is anything other than
 * Idle, it turns the fragment's loading indicator on.
 */
package com.pririnor.payapp.feature.pay.ui.history

import com.pririnor.payapp.common.support.SyncState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 로딩 상태 수집 클래스
 */
internal class LoadingStateCollector<T>(
    private val fragment: PaymentHistoryFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (fragment.viewModel.uiState.value.currentSyncState !is SyncState.Idle) {
            fragment.setLoading(true, true)
        }
    }
}
