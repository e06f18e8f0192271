/*
 * Maps a stored snooze name to how long a closed banner stays hidden, in milliseconds.
 */
package com.pririnor.payapp.feature.wallet.core.domain.entity

import java.util.concurrent.TimeUnit

/**
 * How long a closed wallet banner stays hidden.
 */
enum class WalletBannerSnoozeType(val value: String, val snoozeTimeMillis: Long) {
    NONE("NONE", 0L),
    /**
     * Three days is 259,200,000 ms.
     */
    THREE_DAYS("THREE_DAYS", TimeUnit.DAYS.toMillis(3)),
    PERMANENT("PERMANENT", Long.MAX_VALUE);

    companion object {
        /**
         * A null or unknown name falls back to NONE, which hides the banner for 0 ms.
         */
        fun fromValue(value: String?): WalletBannerSnoozeType = entries.firstOrNull { it.value == value } ?: NONE
    }
}
