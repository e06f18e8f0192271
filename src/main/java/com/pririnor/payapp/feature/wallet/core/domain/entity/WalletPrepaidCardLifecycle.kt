/*
 * Prepaid card states with their wire strings; UNKNOWN carries an empty string.
 */
package com.pririnor.payapp.feature.wallet.core.domain.entity

enum class WalletPrepaidCardLifecycle(val value: String) {
    USE_PENDING("USE_PENDING"),
    IN_USE("IN_USE"),
    SUSPENSION("SUSPENSION"),
    LOSS("LOSS"),
    UNKNOWN(""),
}
