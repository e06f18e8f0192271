/*
 * Bundles the input screen's event handlers and amount suppliers into one value, so a caller
 * passes a single object instead of separate lambdas.
 */
package app.velsatro

import velsatro.VelsaTroRecentlyPayment

data class VelsaTroInputScreenActions(
    val onClickFriendSelection: () -> Unit,
    val onClickRecentlyPaymentItem: (VelsaTroRecentlyPayment) -> Unit,
    val onClickNumberKeypad: (String) -> Unit,
    val retryRecentlyPayment: () -> Unit,
    val getInputAmount: () -> Long,
    val getMaxInputAmount: () -> Long,
) {
    /**
     * In defaults the input amount, 100000, is one twentieth of the 2000000 maximum.
     */
    companion object {
        // No-op actions with fixed sample amounts
        val defaults: VelsaTroInputScreenActions =
            VelsaTroInputScreenActions(
                onClickFriendSelection = {},
                onClickRecentlyPaymentItem = {},
                onClickNumberKeypad = {},
                retryRecentlyPayment = {},
                getInputAmount = { 100000L },
                getMaxInputAmount = { 2000000L }
            )
    }
}
