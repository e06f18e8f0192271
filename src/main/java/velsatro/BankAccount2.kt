package velsatro

/**
 * The account connected to the wallet: none yet, being issued, a virtual account or a pay-money
 * account.
 */
sealed class BankAccount2 {
    /** The connected account's number; empty while none is connected or one is being issued. */
    val accountNo: String
        get() = when (this) {
            is VirtualAccount -> bankNumber
            is PayMoneyAccount -> bankNumber
            else -> ""
        }

    /** The connected account's bank code; empty while none is connected or one is being issued. */
    open val bankCode: String
        get() = ""

    data object NotConnected : BankAccount2()

    data object Creating : BankAccount2()

    /** The connected account is being read. */
    data object Loading : BankAccount2()

    /** What the balance card's refresh follows: the kind of account, not its details. */
    fun stateKey(): String = this::class.java.simpleName

    data class VirtualAccount(
        override val bankCode: String,
        val bankName: String,
        val bankNumber: String,
        val canWithdraw: Boolean,
        val issuedAtMobile: Boolean,
        /** False once the member has stopped the virtual account. */
        val isActive: Boolean = true,
    ) : BankAccount2()

    data class PayMoneyAccount(
        override val bankCode: String,
        val bankName: String,
        val bankNumber: String,
        val isEnabled: Boolean,
        val canWithdraw: Boolean,
    ) : BankAccount2()

    companion object {
        /** A connected pay-money account, for previews. */
        fun sample(): BankAccount2 = PayMoneyAccount("004", "Sample Bank", "123-456-789012", isEnabled = true, canWithdraw = true)

        /** An active virtual account issued on mobile, for previews. */
        fun sampleVirtualAccount(): VirtualAccount =
            VirtualAccount("088", "Sample Bank", "987-654-321098", canWithdraw = true, issuedAtMobile = true)
    }
}
