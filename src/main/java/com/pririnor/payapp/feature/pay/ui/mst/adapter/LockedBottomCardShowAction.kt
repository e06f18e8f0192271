/*
 * No-argument callback that makes the bottom card stack visible, with no other state change.
 */
package com.pririnor.payapp.feature.pay.ui.mst.adapter

import android.view.View

internal class LockedBottomCardShowAction(
    private val handler: MstPaymentsDetailUiHandler,
) : () -> Unit {
    override fun invoke() {
        handler.binding.bottomCardStack.visibility = View.VISIBLE
    }
}
