/*
 * Refreshes the view model with parameters built from null, but only while the fragment is
 * resumed; otherwise the call is dropped.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import kotlin.jvm.internal.Lambda

internal class NPayResumeRetryAction(private val fragment: NPayFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        if (fragment.isResumed) {
            fragment.viewModel.refresh(
                reason = "알림 목록 닫은 후 재발급.",
                params = fragment.viewModel.buildParams(null),
            )
        }
    }
}
