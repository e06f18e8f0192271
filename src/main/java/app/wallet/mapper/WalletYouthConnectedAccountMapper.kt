/*
 * Maps a connected-account result to a BankAccount2 subtype chosen by account type and two flags.
 * map passes an identity function, so the account number is used as received; mapDecrypted lets
 * the caller supply a decrypter applied to it.
 */
package app.wallet.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.wallet.core.data.model.WalletYouthConnectedAccountResult
import velsatro.BankAccount2

object WalletYouthConnectedAccountMapper : OneWayMapper<WalletYouthConnectedAccountResult, BankAccount2> {
    override fun map(from: WalletYouthConnectedAccountResult): BankAccount2 =
        mapDecrypted(from) { it }

    fun mapDecrypted(
        from: WalletYouthConnectedAccountResult,
        decrypter: (String) -> String,
    ): BankAccount2 {
        val accountDisplayActive = from.data.active
        val accountServiceActive = from.data.enabled
        val isVirtualAccount = from.data.accountType == "VIRTUAL_ACCOUNT"
        val isPayMoneyAccount = from.data.accountType == "PAYMONEY"
        val accountNumber = from.data.encryptedAccountNo

        // Branches are checked in order. Example: a virtual account with active false and enabled
        // true matches neither virtual branch and falls to NotConnected, as does a PAYMONEY
        // account with active false or any other type.
        return when {
            accountDisplayActive && isVirtualAccount -> BankAccount2.VirtualAccount(
                bankCode = from.data.bankCode,
                bankName = from.data.bankName,
                bankNumber = decrypter(accountNumber),
                canWithdraw = accountServiceActive,
                issuedAtMobile = true,
            )

            !accountDisplayActive && !accountServiceActive && isVirtualAccount -> BankAccount2.VirtualAccount(
                bankCode = from.data.bankCode,
                bankName = from.data.bankName,
                bankNumber = decrypter(accountNumber),
                canWithdraw = false,
                issuedAtMobile = false,
            )

            // For a pay money account canWithdraw is always true; enabled sets only isEnabled.
            accountDisplayActive && isPayMoneyAccount -> BankAccount2.PayMoneyAccount(
                bankCode = from.data.bankCode,
                bankName = from.data.bankName,
                bankNumber = decrypter(accountNumber),
                isEnabled = accountServiceActive,
                canWithdraw = true,
            )

            else -> BankAccount2.NotConnected
        }
    }
}
