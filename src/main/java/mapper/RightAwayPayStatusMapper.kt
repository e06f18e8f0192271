/*
 * Maps the nullable right-away-pay flag of a status response onto a three-value status, keeping a
 * missing flag apart from false.
 */
package mapper

import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsGetRightAwayPayStatusResult
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsRightAwayPayStatus

internal object RightAwayPayStatusMapper : OneWayMapper<WelriTecPaymentsGetRightAwayPayStatusResult, WelriTecPaymentsRightAwayPayStatus> {
    override fun map(from: WelriTecPaymentsGetRightAwayPayStatusResult): WelriTecPaymentsRightAwayPayStatus =
        when (from.rightAwayPayStatus) {
            true -> WelriTecPaymentsRightAwayPayStatus.ON
            false -> WelriTecPaymentsRightAwayPayStatus.OFF
            // A null flag maps to NULL rather than OFF.
            null -> WelriTecPaymentsRightAwayPayStatus.NULL
        }
}
