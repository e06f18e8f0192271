/*
 * Picks a ProvisionStatus from the response's requestCode, reading extra result fields only for
 * the -3 and -6 cases.
 */
package app.ui.mapper

import ai.ezl.card.ProvisionInfo
import ai.ezl.card.ProvisionStatus
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.transport.data.model.GetEzlIssueStatusResponse

internal object IssueStatusMapper :
    OneWayMapper<GetEzlIssueStatusResponse, ProvisionStatus> {
    override fun map(from: GetEzlIssueStatusResponse): ProvisionStatus {
        return when (from.requestCode) {
            -3 -> {
                // Only an exact "Y" counts as true; "y", "N" or an empty value give false.
                val provisionYn = from.result.requireProvisionRegistration == "Y"
                // Splitting "A,B" gives ["A", "B"]; an empty string gives a list holding one empty
                // string, not an empty list.
                val provisionCodes =
                    from.result.termsCodes.split(",")
                ProvisionStatus.TermsDisagree(
                    ProvisionInfo(
                        requireProvisionRegistration = provisionYn,
                        provisionCodes = provisionCodes
                    )
                )
            }

            -6 -> {
                val dateOfWithdrawal =
                    from.result.leaveReqDtti
                val merchantName = from.result.leaveReqMchtNm
                ProvisionStatus.Withdrawal(
                    dateOfWithdrawal,
                    merchantName
                )
            }

            4102 -> {
                ProvisionStatus.Idle
            }

            4107 -> {
                ProvisionStatus.Loading
            }

            else -> {
                // Every code not listed above, including 0 and any other negative value, maps to
                // Completed.
                ProvisionStatus.Completed
            }
        }
    }
}
