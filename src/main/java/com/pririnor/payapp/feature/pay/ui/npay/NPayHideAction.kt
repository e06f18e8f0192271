/*
 * Turns the view model's waiting state off when invoked and does nothing else.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import kotlin.jvm.internal.Lambda

internal class NPayHideAction(private val fragment: NPayFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.viewModel.setWaiting(false)
    }
}
