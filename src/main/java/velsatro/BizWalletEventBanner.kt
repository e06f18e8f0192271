/*
 * Carries the two text lines, image and link of a wallet event banner, plus the API status of the
 * result it was built from.
 */
package velsatro

import com.pririnor.payapp.feature.wallet.core.domain.entity.BizWalletApiStatus

data class BizWalletEventBanner(
    val textFirst: String = "",
    val textSecond: String = "",
    val imageUrl: String = "",
    val url: String = "",
    val apiStatus: BizWalletApiStatus,
) {

    /**
     * The empty and error instances differ only in apiStatus and keep every string at its empty
     * default, so callers must check apiStatus rather than the texts.
     */
    companion object {
        val Empty = BizWalletEventBanner(apiStatus = BizWalletApiStatus.EMPTY)

        val NetworkError = BizWalletEventBanner(apiStatus = BizWalletApiStatus.NETWORK_ERROR)

        val ApiError = BizWalletEventBanner(apiStatus = BizWalletApiStatus.API_ERROR)

        val Success = BizWalletEventBanner(
            textFirst = "지금, 월렛에서",
            textSecond = "아트워크를 만나보세요!",
            imageUrl = "https://static.example/contents/contents/dev/image/wallet/lvpt-kpqb-mtyw-ynjm/pwttpvflxh.png",
            url = "https://portal.example",
            apiStatus = BizWalletApiStatus.SUCCESS,
        )

    }

}
