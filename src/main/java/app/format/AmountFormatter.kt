package app.format

import com.pririnor.welritec.core.extension.formatBigDecimal

import java.math.BigDecimal
import java.math.RoundingMode

class AmountFormatter {
    /**
     * 금액 소숫점 변환
     */
    fun formatAmount(amount: Double, digit: Int): String {
        // BigDecimal.valueOf(Double) uses the Double's decimal string form and FLOOR rounds toward negative
        // infinity, so 1.239 with digit 2 gives 1.23 and -1.231 gives -1.24.
        return BigDecimal.valueOf(amount).setScale(digit, RoundingMode.FLOOR).formatBigDecimal(digit)
    }
}
