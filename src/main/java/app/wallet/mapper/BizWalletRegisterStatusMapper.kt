package app.wallet.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.wallet.core.data.model.HasBizWalletData
import com.pririnor.payapp.feature.wallet.core.domain.entity.BizWalletRegisterStatus

object BizWalletRegisterStatusMapper : OneWayMapper<HasBizWalletData, BizWalletRegisterStatus> {
    override fun map(from: HasBizWalletData): BizWalletRegisterStatus {
        // hasBizWallet is nullable, so a missing flag maps to UNKNOWN rather than to NOT_REGISTERED.
        return when (from.hasBizWallet) {
            true -> BizWalletRegisterStatus.REGISTERED
            false -> BizWalletRegisterStatus.NOT_REGISTERED
            else -> BizWalletRegisterStatus.UNKNOWN
        }
    }
}
