/*
 * Clears the pending background flag, then asks the view model for a refresh with parameters built
 * from null and a fixed reason label.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import kotlin.jvm.internal.Lambda

internal class NPayBackgroundCloseAction(private val fragment: NPayFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.viewModel.backgroundPending = false
        fragment.viewModel.refresh(
            reason = "백신 닫힌 후 재발급",
            params = fragment.viewModel.buildParams(null),
        )
    }
}
