/*
 * Holds this month's income and expense totals as Long amounts.
 */
package velsatro

data class IncomeAndExpenseOfThisMonth(
    val incomeAmount: Long,
    val expenseAmount: Long,
) {
}
