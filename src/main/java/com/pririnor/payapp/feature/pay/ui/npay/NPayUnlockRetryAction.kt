/*
 * Performs at most one refresh each time pendingRetry is set. Because the flag is cleared before
 * the refresh, repeated calls do nothing until it is set again.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import kotlin.jvm.internal.Lambda

internal class NPayUnlockRetryAction(private val fragment: NPayFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        if (fragment.viewModel.pendingRetry) {
            fragment.viewModel.pendingRetry = false
            fragment.viewModel.refresh(
                reason = "앱 잠금후 재시도",
                params = fragment.viewModel.buildParams(null),
            )
        }
    }
}
