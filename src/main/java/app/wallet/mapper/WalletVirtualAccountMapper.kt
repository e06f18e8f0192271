package app.wallet.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.wallet.core.data.model.WalletVirtualAccountResult
import com.pririnor.payapp.feature.wallet.core.data.model.WalletVirtualAccountStatusData
import velsatro.BankAccount2

object WalletVirtualAccountMapper : OneWayMapper<WalletVirtualAccountResult, BankAccount2> {
    override fun map(from: WalletVirtualAccountResult): BankAccount2 {
        // The result is always a VirtualAccount. Withdrawal is allowed only when status equals
        // NORMAL; every other status disables it.
        return BankAccount2.VirtualAccount(
            bankCode = from.dataField.code,
            bankName = from.dataField.bankLabel,
            bankNumber = from.dataField.number,
            canWithdraw = from.dataField.status == WalletVirtualAccountStatusData.NORMAL,
            issuedAtMobile = from.dataField.issuedHere,
        )
    }
}
