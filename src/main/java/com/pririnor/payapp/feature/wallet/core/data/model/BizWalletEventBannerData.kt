/*
 * Serializable event banner whose five text fields all default to empty strings.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class BizWalletEventBannerData (
    val id:             String = "",
    val textFirst:      String = "",
    val textSecond:     String = "",
    val img:            String = "",
    val url:            String = ""
) {
    companion object {
        /**
         * Equals any default-constructed banner, since data class equality compares fields.
         */
        val EMPTY = BizWalletEventBannerData();
    }
}
