/*
 * Marks an NPay dialog as idle or dismissed, with no data.
 */
package com.pririnor.payapp.feature.pay.ui.npay

sealed class NPayDialogState {
    object Idle : NPayDialogState()
    object Dismissed : NPayDialogState()
}
