/*
 * A callback that sets the pending unlock flag, which RetryAfterAppUnlock later checks and clears,
 * and then forces the view model to reload.
 */
package com.pririnor.payapp.feature.pay.ui.mst

private class MarkUnlockRetryPending(
    private val fragment: MstFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.pendingUnlockRetry = true
        fragment.viewModel.load(force = true)
    }
}
