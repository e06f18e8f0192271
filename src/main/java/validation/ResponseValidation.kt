package validation

import com.pririnor.payapp.feature.wallet.core.domain.exception.WalletApiException
import failure.ApiResponse
import failure.Failure

/**
 * Throws a [WalletApiException] labelled with [url] when the gateway code is not a success or the
 * result carries a fail code; returns normally otherwise, so the caller may read the result.
 */
fun <T : Failure> ApiResponse<T>.checkResponse(url: String) {
    if (!isValid() || result.failCode.isNotEmpty()) {
        throw WalletApiException(
            apiName = url,
            gwCode = code,
            gwMessage = message,
            resultCode = result.failCode,
            resultMessage = result.resultMessage,
            failExtras = result.failExtras,
        )
    }
}
