/*
 * Maps a failure to one of the BranoRelError variants, each carrying the listener its button
 * reports to. create separates only the network-unavailable case from everything else.
 * createForVirtualAccount checks in a fixed order: redirect-code API errors first, then
 * illegal-state or HTTP errors, then I/O errors, and falls back to a virtual-account issuance
 * error.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel.error

import com.pririnor.payapp.core.network.exception.NetworkUnavailableException
import com.pririnor.payapp.feature.wallet.core.data.model.WalletYouthConnectedAccountFailExtras
import com.pririnor.payapp.feature.wallet.core.domain.exception.WalletApiException
import wallet.error.isRedirectCode
import java.io.IOException
import retrofit2.HttpException

internal object BranoRelErrorFactory {
    fun create(throwable: Throwable, onActionClickListener: BranoRelError.OnActionClickListener): BranoRelError {
        if (throwable is NetworkUnavailableException) {
            return BranoRelError.NetworkError(onActionClickListener)
        }
        return BranoRelError.TemporaryError(onActionClickListener)
    }

    fun createForVirtualAccount(throwable: Throwable, onActionClickListener: BranoRelError.OnActionClickListener): BranoRelError {
        // The API error carries extras with the text shown in the error.
        if (throwable.isRedirectCode()) {
            val failExtras = (throwable as WalletApiException).failExtras
            // Extras of any other type, or a null userErrorMessage, give an empty text.
            val alias = (failExtras as? WalletYouthConnectedAccountFailExtras)?.userErrorMessage ?: ""
            return BranoRelError.VirtualAccountIssuanceBeError(alias, onActionClickListener)
        }
        if (throwable is IllegalStateException || throwable is HttpException) {
            return BranoRelError.TemporaryError(onActionClickListener)
        }
        // Unlike create, any other IOException here also counts as a network error.
        if (throwable is NetworkUnavailableException || throwable is IOException) {
            return BranoRelError.NetworkError(onActionClickListener)
        }
        return BranoRelError.VirtualAccountIssuanceError(onActionClickListener)
    }
}
