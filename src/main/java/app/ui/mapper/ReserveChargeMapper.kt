/*
 * Maps the charge-reservation response to EzlChargeReserveInfo by copying url and params; amount
 * is always 0 here and is not taken from the response.
 */
package app.ui.mapper

import ai.ezl.card.EzlChargeReserveInfo
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.transport.data.model.ReserveNPayChargeResult

internal object ReserveChargeMapper :
    OneWayMapper<ReserveNPayChargeResult, EzlChargeReserveInfo> {
    override fun map(from: ReserveNPayChargeResult): EzlChargeReserveInfo {
        return EzlChargeReserveInfo(
            url = from.url,
            params = from.params,
            amount = 0
        )
    }
}
