/*
 * Holds an expense amount with an isInit flag; the companion gives presets for zero, zero with
 * isInit set, and -1.
 */
package velsatro

data class NfcTeenExpense(
    val expenseAmount: Long,
    val isInit: Boolean = false,
) {
    companion object {
        val zeroInit = NfcTeenExpense(
            0L,
            true
        )
        val zero = NfcTeenExpense(
            0L,
        )
        val negativeOne = NfcTeenExpense(
            -1L,
        )
    }
}
