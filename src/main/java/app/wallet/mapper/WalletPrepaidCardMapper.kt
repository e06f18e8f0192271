package app.wallet.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.wallet.core.data.model.WalletPrepaidCardStatusResult
import com.pririnor.payapp.feature.wallet.core.domain.entity.WalletPrepaidCardLifecycle
import velsatro.WalletPrepaidCardInfo

object WalletPrepaidCardMapper : OneWayMapper<WalletPrepaidCardStatusResult, WalletPrepaidCardInfo> {
    override fun map(from: WalletPrepaidCardStatusResult): WalletPrepaidCardInfo {
        return WalletPrepaidCardInfo(
            deliveryStatus = from.statusData.deliveryStatus,
            lifecycle = WalletPrepaidCardLifecycle.entries.find { it.value == from.statusData.lifecycleInfo.lifecycle } ?: WalletPrepaidCardLifecycle.UNKNOWN,
            registered = from.statusData.lifecycleInfo.registered,
            displayCardStatus = from.statusData.displayCardStatus,
            endUrl = from.statusData.endUrl,
            eventKey = "Mpayapp.youthmain/${from.statusData.eventKey}",
        )
    }
}
