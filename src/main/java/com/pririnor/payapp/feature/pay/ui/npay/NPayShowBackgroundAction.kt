/*
 * Sets pendingRetry before loading, so a later NPayUnlockRetryAction call finds the flag and
 * performs one refresh.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import kotlin.jvm.internal.Lambda

internal class NPayShowBackgroundAction(private val fragment: NPayFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.viewModel.pendingRetry = true

        fragment.viewModel.load()
    }
}
