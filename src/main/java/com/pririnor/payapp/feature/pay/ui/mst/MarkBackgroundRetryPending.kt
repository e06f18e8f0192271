/*
 * A callback that marks a background retry as pending on the fragment's view model and then forces
 * a reload.
 */
package com.pririnor.payapp.feature.pay.ui.mst

private class MarkBackgroundRetryPending(
    private val fragment: MstFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.pendingBackgroundRetry = true
        fragment.viewModel.load(force = true)
    }
}
