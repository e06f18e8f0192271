/*
 * Closed set of wallet states; only Result carries data, the other four are singleton markers.
 */
package velsatro

sealed class BizWalletState {
    data object Loading : BizWalletState()

    data class Result(val bizWalletInfos: BizWalletInfos) : BizWalletState()

    data object NetworkError : BizWalletState()

    data object Retry : BizWalletState()

    data object Skeleton : BizWalletState()
}
