package app.ui.mapper

import ai.ezl.card.BankLinkState
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.transport.data.model.GetNPayTransportAutoChargeSettingsResult

internal object AutoChargeSettingsMapper : OneWayMapper<GetNPayTransportAutoChargeSettingsResult, BankLinkState> {

    /**
     * Only an exact, case-sensitive "NCASH" type counts as linked. Any other type is treated as a
     * bank link.
     */
    override fun map(from: GetNPayTransportAutoChargeSettingsResult): BankLinkState =
        if (from.dataValue.type == "NCASH") BankLinkState.Linked
        else BankLinkState.Bank(
            code = from.dataValue.bankCorpCode,
            name = from.dataValue.bankCorpName,
            id = from.dataValue.bankCorpId
        )
}
