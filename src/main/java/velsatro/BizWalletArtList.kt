/*
 * Pairs a list of artworks with the result of the API call; the companion gives shared results
 * with no artworks for the EMPTY and NETWORK_ERROR cases.
 */
package velsatro

import com.pririnor.payapp.feature.wallet.core.domain.entity.BizWalletApiStatus

data class BizWalletArtList(
    /**
     * 아트워크 리스트
     */
    val bizWalletArtList: List<BizWalletArt>,
    /**
     * API 호출 결과
     */
    val apiStatus: BizWalletApiStatus,
) {
    companion object {
        val empty = BizWalletArtList(
            bizWalletArtList = listOf(),
            apiStatus = BizWalletApiStatus.EMPTY
        )
        /**
         * Holds the same empty list as empty, so the two differ only in apiStatus.
         */
        val networkError = BizWalletArtList(
            bizWalletArtList = listOf(),
            apiStatus = BizWalletApiStatus.NETWORK_ERROR
        )
    }
}
