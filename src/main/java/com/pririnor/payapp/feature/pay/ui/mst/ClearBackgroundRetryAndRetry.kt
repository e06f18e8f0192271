/*
 * A callback that clears the view model's pending background retry flag and then retries from its
 * current state.
 */
package com.pririnor.payapp.feature.pay.ui.mst

private class ClearBackgroundRetryAndRetry(
    private val fragment: MstFragment,
) : () -> Unit {
    override fun invoke() {
        // The flag is cleared without being checked, so unlike RetryAfterAppUnlock this retries
        // whether or not the flag was set.
        fragment.viewModel.pendingBackgroundRetry = false
        fragment.viewModel.retry(
            state = fragment.viewModel.currentState(null),
            reason = "\ubc31\uc2e0 \ub2eb\ud78c \ud6c4 \uc7ac\ubc1c\uae09",
        )
    }
}
