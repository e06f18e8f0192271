/*
 * Suspends while collecting the view model's load states: IDLE values are dropped by
 * LoadStateFilter, and LoadStateCollector handles the rest.
 */
package com.pririnor.welritec.payments.mpm.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Load State를 구독하여 처리하는 Job.
 */
internal class LoadStateJob(
    private val handler: MpmUiHandler,
) {
    suspend fun run(scope: CoroutineScope) {
        handler.viewModel.loadStates
            .collect(
                LoadStateFilter(LoadStateCollector(handler)),
            )
    }
}
