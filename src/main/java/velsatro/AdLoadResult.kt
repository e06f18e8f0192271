/*
 * Models the state of a linked bank account, virtual account or pay money, as a sealed hierarchy
 * sharing bank code, bank name, account number, an active flag and an issuedByThisId flag. The
 * data objects Creating, NotConnected and Error carry empty strings and inactive status. The data
 * classes Loading, VirtualAccount and PayMoneyAccount carry real values. toLoading turns any state
 * into Loading while keeping its fields.
 */
package velsatro

sealed class AdLoadResult(
    open val bankCode: String,
    open val bankName: String,
    open val accountNo: String,
    open val active: Boolean,
    open val issuedByThisId: Boolean,
) {

    /**
     * Among the data objects, only Creating sets issuedByThisId to true.
     */
    data object Creating :
        AdLoadResult("", "", "", active = false, issuedByThisId = true)


    data object NotConnected :
        AdLoadResult("", "", "", active = false, issuedByThisId = false)

    data object Error :
        AdLoadResult("", "", "", active = false, issuedByThisId = false)

    companion object {
        @JvmField
        val VIRTUAL_ACCOUNT = "VIRTUAL_ACCOUNT"

        @JvmField
        val PAYMONEY = "PAYMONEY"

        /**
         * Declared with the NotConnected type, so callers get the subtype without a cast.
         */
        val notConnected: NotConnected = NotConnected

        val sampleVirtualAccount: VirtualAccount = VirtualAccount(
            "001",
            "기업",
            "12345678901234",
            true,
            true
        )

        val samplePayMoneyAccount: PayMoneyAccount = PayMoneyAccount(
            "081",
            "하나",
            "12345678901234",
            true,
            true
        )

        /**
         * Copies the receiver's fields into Loading and keeps active unless it is overridden. For
         * example, sampleVirtualAccount.toLoading(false) gives Loading("001", "기업",
         * "12345678901234", false, true).
         */
        fun AdLoadResult.toLoading(
            active: Boolean = this.active
        ) =
            AdLoadResult.Loading(
                bankCode,
                bankName,
                accountNo,
                active,
                issuedByThisId
            )
    }

    /**
     * The constructor properties override the open base ones, so equals, copy and toString use
     * these values.
     */
    data class Loading(
        override val bankCode: String,
        override val bankName: String,
        override val accountNo: String,
        override val active: Boolean,
        override val issuedByThisId: Boolean,
    ) : AdLoadResult(
        bankCode,
        bankName,
        accountNo,
        active,
        issuedByThisId
    )

    data class VirtualAccount(
        override val bankCode: String,
        override val bankName: String,
        override val accountNo: String,
        override val active: Boolean,
        override val issuedByThisId: Boolean,
    ) : AdLoadResult(
        bankCode,
        bankName,
        accountNo,
        active,
        issuedByThisId
    )

    data class PayMoneyAccount(
        override val bankCode: String,
        override val bankName: String,
        override val accountNo: String,
        override val active: Boolean,
        override val issuedByThisId: Boolean,
    ) : AdLoadResult(
        bankCode,
        bankName,
        accountNo,
        active,
        issuedByThisId
    )
}
