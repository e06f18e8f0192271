/*
 * Maps a card service status to the title and message string resources shown for it. Both
 * functions group the statuses the same way, so a title and its message come from the same group.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import androidx.annotation.StringRes
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCreditCardServiceStatus
import com.pririnor.payapp.feature.pay.ui.R

@StringRes
fun NPayCreditCardServiceStatus.getStatusTitleRes(): Int {
    // Any status outside these three groups falls to else and returns 0, which is no valid
    // resource id, so a caller must check for 0 before resolving it.
    return when(this) {
        NPayCreditCardServiceStatus.ALL_PAYMENT_UNSUPPORTED,
        NPayCreditCardServiceStatus.MST_UNSUPPORTED,
        NPayCreditCardServiceStatus.QRCODE_UNSUPPORTED -> R.string.unsupportedStatusTitle
        NPayCreditCardServiceStatus.BLOCKED,
        NPayCreditCardServiceStatus.DELETED -> R.string.blockedStatusTitle
        NPayCreditCardServiceStatus.SERVICE_MAINTENANCE -> R.string.maintenanceStatusTitle
        else -> 0
    }
}

@StringRes
fun NPayCreditCardServiceStatus.getStatusMessageRes(): Int {
    // Keep these groups matched to getStatusTitleRes; unlisted statuses also return 0 here.
    return when(this) {
        NPayCreditCardServiceStatus.ALL_PAYMENT_UNSUPPORTED,
        NPayCreditCardServiceStatus.MST_UNSUPPORTED,
        NPayCreditCardServiceStatus.QRCODE_UNSUPPORTED -> R.string.unsupportedStatusMessage
        NPayCreditCardServiceStatus.BLOCKED,
        NPayCreditCardServiceStatus.DELETED -> R.string.blockedStatusMessage
        NPayCreditCardServiceStatus.SERVICE_MAINTENANCE -> R.string.maintenanceStatusMessage
        else -> 0
    }
}
