/*
 * Classifies a prepaid card lifecycle as in use or not.
 */
package velsatro

import com.pririnor.payapp.feature.wallet.core.domain.entity.WalletPrepaidCardLifecycle

// True for in-use, use-pending, suspended and lost cards.
fun com.pririnor.payapp.feature.wallet.core.domain.entity.WalletPrepaidCardLifecycle.isInUse(): Boolean =
    when (this) {
        // Any value outside these four, including UNKNOWN, falls to else and returns false.
        WalletPrepaidCardLifecycle.IN_USE,
        WalletPrepaidCardLifecycle.USE_PENDING,
        WalletPrepaidCardLifecycle.SUSPENSION,
        WalletPrepaidCardLifecycle.LOSS,
        -> true
        else -> false
    }
