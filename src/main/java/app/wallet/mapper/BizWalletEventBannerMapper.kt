/*
 * Converts banner data into the banner model, returning the shared Empty banner for the EMPTY
 * value and otherwise a filled banner marked SUCCESS.
 */
package app.wallet.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.wallet.core.data.model.BizWalletEventBannerData
import com.pririnor.payapp.feature.wallet.core.domain.entity.BizWalletApiStatus
import velsatro.BizWalletEventBanner

internal object BizWalletEventBannerMapper : OneWayMapper<BizWalletEventBannerData, BizWalletEventBanner> {
    override fun map(from: BizWalletEventBannerData): BizWalletEventBanner =
        if (from == BizWalletEventBannerData.EMPTY) {
            BizWalletEventBanner.Empty
        } else {
            BizWalletEventBanner(
                textFirst = from.textFirst,
                textSecond = from.textSecond,
                imageUrl = from.img,
                url = from.url,
                apiStatus = BizWalletApiStatus.SUCCESS
            )
        }
}
