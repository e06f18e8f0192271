/*
 * Maps a card service status to a fixed result code and wraps it in a PaymentStateException with
 * an empty message, so callers can branch on resultCode alone.
 */
package com.pririnor.payapp.feature.pay.core.domain.exception

import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCreditCardServiceStatus

/**
 * Any status the when does not list gets an empty resultCode, so none of the inherited resultCode
 * flags become true for it.
 */
class CardUnavailableStatusException(val serviceStatus: NPayCreditCardServiceStatus) :
    PaymentStateException(
        resultCode = when (serviceStatus) {
            NPayCreditCardServiceStatus.BLOCKED -> "AppResultCodeBlocked"
            NPayCreditCardServiceStatus.SERVICE_MAINTENANCE -> "CardMaintenance"
            NPayCreditCardServiceStatus.QRCODE_UNSUPPORTED -> "AppResultCodeQrUnsupported"
            NPayCreditCardServiceStatus.MST_UNSUPPORTED -> "AppResultCodeMstUnsupported"
            NPayCreditCardServiceStatus.ALL_PAYMENT_UNSUPPORTED -> "AppResultCodeAllPaymentUnsupported"
            NPayCreditCardServiceStatus.DELETED -> "AppResultCardDeleted"
            NPayCreditCardServiceStatus.TEMPORARY_UNAVAILABLE -> "AppResultCardTemporaryUnavailable"
            else -> ""
        },
        resultMessage = ""
    )
