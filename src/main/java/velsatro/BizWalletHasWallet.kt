/*
 * Pairs a wallet registration status with the API status of the call that fetched it; both
 * companion instances leave registration UNKNOWN, so only apiStatus separates an empty result from
 * a network failure.
 */
package velsatro

import com.pririnor.payapp.feature.wallet.core.domain.entity.BizWalletApiStatus
import com.pririnor.payapp.feature.wallet.core.domain.entity.BizWalletRegisterStatus

data class BizWalletHasWallet(
    val registerStatus: BizWalletRegisterStatus,
    val apiStatus: BizWalletApiStatus,
) {
    companion object {
        val Unknown = BizWalletHasWallet(
            apiStatus = BizWalletApiStatus.EMPTY,
            registerStatus = BizWalletRegisterStatus.UNKNOWN,
        )
        val NetworkError = BizWalletHasWallet(
            apiStatus = BizWalletApiStatus.NETWORK_ERROR,
            registerStatus = BizWalletRegisterStatus.UNKNOWN,
        )
    }
}
