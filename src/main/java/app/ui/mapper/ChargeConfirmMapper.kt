/*
 * Maps a charge-confirm response to EzlChargeConfirmResult, always as Success; the ntep field
 * becomes chargeId and balEp becomes the balance, and no failure case is produced here.
 */
package app.ui.mapper

import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.transport.data.model.ConfirmNPayChargeResult
import com.pririnor.welritec.payments.transport.domain.entity.EzlChargeConfirmResult

object ChargeConfirmMapper :
    OneWayMapper<ConfirmNPayChargeResult, EzlChargeConfirmResult> {
    override fun map(from: ConfirmNPayChargeResult): EzlChargeConfirmResult {
        return EzlChargeConfirmResult.Success(
            chargeId = from.ntep,
            balance = from.balEp
        )
    }
}
