/*
 * Maps a prepaid card status result to WalletPrepaidCardInfo, copying most fields, resolving the
 * lifecycle code to an enum and prefixing the event key.
 */
package app.wallet.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.wallet.core.data.model.WalletPrepaidCardStatusResult
import com.pririnor.payapp.feature.wallet.core.domain.entity.WalletPrepaidCardLifecycle
import velsatro.WalletPrepaidCardInfo

object WalletPrepaidCardMapper : OneWayMapper<WalletPrepaidCardStatusResult, WalletPrepaidCardInfo> {
    override fun map(from: WalletPrepaidCardStatusResult): WalletPrepaidCardInfo {
        // A lifecycle value that matches no entry's value, including an unexpected new one, falls
        // back to UNKNOWN instead of throwing.
        return WalletPrepaidCardInfo(
            deliveryStatus = from.data.deliveryStatus,
            lifecycle = WalletPrepaidCardLifecycle.entries.find { it.value == from.data.cardInfo.lifecycle } ?: WalletPrepaidCardLifecycle.UNKNOWN,
            registered = from.data.cardInfo.registered,
            displayCardStatus = from.data.displayCardStatus,
            endUrl = from.data.endUrl,
            eventKey = "Mpayapp.youthmain/${from.data.eventKey}",
        )
    }
}
