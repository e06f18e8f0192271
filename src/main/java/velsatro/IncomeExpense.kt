package velsatro

/**
 * Totals of one period; expenseAmt is negative (or zero).
 */
data class IncomeExpense(
    val incomeAmt: Long,
    val expenseAmt: Long,
)
