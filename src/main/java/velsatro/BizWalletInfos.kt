/*
 * Groups an event banner, register status and art list into one immutable value.
 */
package velsatro

import com.pririnor.payapp.feature.wallet.core.domain.entity.BizWalletRegisterStatus

data class BizWalletInfos(
    val eventBanner: BizWalletEventBanner,
    val registerStatus: BizWalletRegisterStatus,
    val bizWalletArts: BizWalletArtList,
) {
    companion object {
        /**
         * Fallback with empty banner and arts, yet status REGISTERED.
         */
        val default =
            BizWalletInfos(
                BizWalletEventBanner.Empty,
                BizWalletRegisterStatus.REGISTERED,
                BizWalletArtList.empty,
            )
    }
}
