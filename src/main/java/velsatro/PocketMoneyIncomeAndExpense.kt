/*
 * Holds saved and spent amounts; Initial flags a zero starting state with isInit, and Invalid
 * marks unusable data with -1 amounts.
 */
package velsatro

data class PocketMoneyIncomeAndExpense(
    val savedMoney: Long,
    val spentMoney: Long,
    val isInit: Boolean = false,
) {
    companion object {
        val Initial = PocketMoneyIncomeAndExpense(
            savedMoney = 0L,
            spentMoney = 0L,
            isInit = true,
        )

        val Invalid = PocketMoneyIncomeAndExpense(
            savedMoney = -1L,
            spentMoney = -1L,
        )
    }
}
