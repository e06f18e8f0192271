/*
 * Holds the look of a balance card: a colour set, an image Uri, whether the image gets a gradient,
 * and the isPayPetTemplate flag.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel.balance.card

import android.net.Uri
import com.pririnor.payapp.feature.wallet.core.domain.entity.DecorationWalletColorSet

data class BalanceCardStyle(
    val colorSet: DecorationWalletColorSet,
    val imageUri: Uri,
    val useImageGradient: Boolean,
    val isPayPetTemplate: Boolean,
) {
    companion object {
        /**
         * Fallback style with colour set A, an empty image Uri, no gradient, and isPayPetTemplate
         * set to true.
         */
        val DEFAULT = BalanceCardStyle(DecorationWalletColorSet.A, Uri.EMPTY, false, true)
    }
}
