/*
 * Holds a prepaid card's delivery status, display status, lifecycle, registration flag, end URL
 * and event key.
 */
package velsatro

import com.pririnor.payapp.feature.wallet.core.domain.entity.WalletPrepaidCardLifecycle

data class WalletPrepaidCardInfo(
    val deliveryStatus: String,
    val lifecycle: WalletPrepaidCardLifecycle,
    val registered: Boolean,
    val displayCardStatus: String,
    val endUrl: String,
    val eventKey: String,
) {
    companion object {
        /**
         * EMPTY sets lifecycle to UNKNOWN and registered to false, so isInUse returns false for
         * it.
         */
        val EMPTY =
            WalletPrepaidCardInfo(
                deliveryStatus = "",
                lifecycle = WalletPrepaidCardLifecycle.UNKNOWN,
                registered = false,
                displayCardStatus = "",
                endUrl = "",
                eventKey = "",
            )
    }
}
