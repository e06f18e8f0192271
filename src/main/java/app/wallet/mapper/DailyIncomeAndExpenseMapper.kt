/*
 * Folds the list of daily entries into a single income total and a single expense total.
 */
package app.wallet.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.wallet.core.data.model.DailyIncomeAndExpenseResult
import velsatro.IncomeExpense

internal object DailyIncomeAndExpenseMapper : OneWayMapper<DailyIncomeAndExpenseResult, IncomeExpense> {
    override fun map(from: DailyIncomeAndExpenseResult): IncomeExpense {
        // Each sum runs over every entry, so an empty list gives zero for both, and expense
        // amounts of 100 and 50 become -150.
        val income = from.data.sumOf { it.incomeAmt }
        val expense = from.data.sumOf { it.expenseAmt }
        // Expenses are handed on as a negative amount.
        return IncomeExpense(
            incomeAmt = income,
            expenseAmt = -expense
        )
    }

}
