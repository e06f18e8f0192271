/*
 * Bundles the screen's callbacks for retries, navigation, opening URLs and recording whether the
 * border animation has played, so click handlers take one object.
 */
package com.pririnor.payapp.feature.wallet.ui.remit

data class RemitAction(
    val onRetryAll: () -> Unit,
    val onRetryRequestedList: () -> Unit,
    val onRetryReceivedList: () -> Unit,
    val openRemitReceivedList: () -> Unit,
    val openInAppBrowser: (String) -> Unit,
    val updateBorderAnimationPlayed: (Boolean) -> Unit,
) {
    companion object {
        // Actions that do nothing.
        val DEFAULT = RemitAction({}, {}, {}, {}, {}, {})
    }
}
