/*
 * Maps a virtual account result to a BankAccount2, always as the VirtualAccount subtype.
 */
package app.wallet.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.wallet.core.data.model.WalletVirtualAccountResult
import com.pririnor.payapp.feature.wallet.core.data.model.WalletVirtualAccountStatusData
import velsatro.BankAccount2

object WalletVirtualAccountMapper : OneWayMapper<WalletVirtualAccountResult, BankAccount2> {
    override fun map(from: WalletVirtualAccountResult): BankAccount2 {
        // bankNumber takes the masked number, and withdrawal is allowed only when status equals
        // NORMAL; every other status gives canWithdraw false.
        return BankAccount2.VirtualAccount(
            bankCode = from.data.bankCode,
            bankName = from.data.bankName,
            bankNumber = from.data.maskedAccountNo,
            canWithdraw = from.data.status == WalletVirtualAccountStatusData.NORMAL,
            issuedAtMobile = from.data.issuedByThisId,
        )
    }
}
