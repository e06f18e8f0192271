/*
 * Sets the new total amount first, then reloads the message cards.
 */
package com.pririnor.payapp.feature.wallet.ui.velsatro

private suspend fun VelsaTroViewModel.showSplitAmountIsDifferentDialogUpdate(newTotalAmount: Long) {
    updateTotalAmount(newTotalAmount)
    loadMessageCardList()
}
