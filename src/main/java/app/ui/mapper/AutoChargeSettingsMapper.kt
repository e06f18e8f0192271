/*
 * Turns an auto-charge settings response into a bank link state: a pay method of exactly "NCASH"
 * gives Linked, and any other value gives a Bank with the corporation code, name and account.
 */
package app.ui.mapper

import ai.ezl.card.BankLinkState
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.transport.data.model.GetNPayTransportAutoChargeSettingsResult

internal object AutoChargeSettingsMapper : OneWayMapper<GetNPayTransportAutoChargeSettingsResult, BankLinkState> {

    override fun map(from: GetNPayTransportAutoChargeSettingsResult): BankLinkState =
        if (from.data.payMethod == "NCASH") BankLinkState.Linked
        else BankLinkState.Bank(
            bankCorpCode = from.data.payMethodCorpCode,
            bankCorpName = from.data.payMethodCorpName,
            bankCorpAccount = from.data.payMethodAccount
        )
}
