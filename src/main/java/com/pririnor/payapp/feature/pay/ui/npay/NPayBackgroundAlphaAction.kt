/*
 * Marks a background refresh as pending on the view model, then starts a load.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import kotlin.jvm.internal.Lambda

internal class NPayBackgroundAlphaAction(private val fragment: NPayFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.viewModel.backgroundPending = true
        fragment.viewModel.load()
    }
}
