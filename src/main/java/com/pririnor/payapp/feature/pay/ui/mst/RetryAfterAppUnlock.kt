/*
 * Retries from the current state only when an unlock retry is pending, clearing the flag first so
 * each mark triggers at most one retry.
 */
package com.pririnor.payapp.feature.pay.ui.mst

private class RetryAfterAppUnlock(
    private val fragment: MstFragment,
) : () -> Unit {
    override fun invoke() {
        if (fragment.viewModel.pendingUnlockRetry) {
            fragment.viewModel.pendingUnlockRetry = false
            fragment.viewModel.retry(
                state = fragment.viewModel.currentState(null),
                reason = "\uc571 \uc7a0\uae08\ud6c4 \uc7ac\uc2dc\ub3c4",
            )
        }
    }
}
