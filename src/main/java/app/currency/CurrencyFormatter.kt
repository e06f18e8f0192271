/*
 * Formats money amounts and derives currency symbols from java.text currency formats. Currency
 * codes resolve to a Locale via findLocale or to a Currency via getCurrency, both falling back to
 * the device default, and each call builds a fresh DecimalFormat, so calls share no state. KRW and
 * JPY have their JDK symbol blanked and get a fixed 원 or 円 unit instead.
 */
package app.currency

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object CurrencyFormatter {

    private const val KRW_CODE = "KRW"
    private const val CNY_CODE = "CNY"
    private const val JPY_CODE = "JPY"

    private const val WON_SYMBOL = "원"
    private const val YEN_SYMBOL = "円"

    /**
     * For KRW and JPY the number comes out symbol-free and the unit is appended; other codes keep
     * their locale's own symbol.
     */
    fun formatAmountWithUnit(value: Double, currencyCode: String): String {
        val numberOnly = createSymbolFreeFormat(currencyCode).format(value)
        return when (currencyCode) {
            KRW_CODE -> "$numberOnly$WON_SYMBOL"
            JPY_CODE -> "$numberOnly$YEN_SYMBOL"
            else -> numberOnly
        }
    }

    /**
     * getDecimalFormatSymbols returns a copy, so blanking currencySymbol only changes output once
     * that copy is assigned back, which happens for KRW and JPY alone.
     */
    private fun createSymbolFreeFormat(currencyCode: String): DecimalFormat {
        val locale = findLocale(currencyCode)
        val format = NumberFormat.getCurrencyInstance(locale) as DecimalFormat
        val symbols = format.decimalFormatSymbols
        symbols.currencySymbol = ""

        // Only KRW and JPY get the symbol-free symbols applied; others keep their currency symbol
        if (currencyCode != KRW_CODE && currencyCode != JPY_CODE) {
            return format
        }

        format.decimalFormatSymbols = symbols
        return format
    }

    fun formatAmount(amount: Double, currencyCode: String): String {
        val format: DecimalFormat = createFixedDigitFormat(currencyCode)
        return format.format(amount)
    }

    /**
     * Uses the default locale's pattern rather than the currency's locale, and pins fraction
     * digits to the currency default: 2 for USD, so 5.0 always shows two decimals, and 0 for KRW.
     */
    private fun createFixedDigitFormat(currencyCode: String): DecimalFormat {
        val currency = getCurrency(currencyCode)
        val format = NumberFormat.getCurrencyInstance() as DecimalFormat
        val symbols = format.decimalFormatSymbols
        symbols.currencySymbol = ""
        format.decimalFormatSymbols = symbols
        format.maximumFractionDigits = currency.defaultFractionDigits
        format.minimumFractionDigits = currency.defaultFractionDigits
        return format
    }

    /** Whether the currency's own locale writes its symbol before the amount. */
    fun isSymbolLocatedOnLeft(currencyCode: String): Boolean {
        // A non-digit first character in the formatted zero means the symbol or sign comes first;
        // an empty result gives false.
        val format = NumberFormat.getCurrencyInstance(findLocale(currencyCode))
        format.currency = getCurrency(currencyCode)
        return format.format(0.0).firstOrNull()?.isDigit() == false
    }

    fun getFractionDigits(currencyCode: String): Int {
        val currency = getCurrency(currencyCode)
        return currency.defaultFractionDigits
    }

    private fun getCurrency(currencyCode: String): Currency {
        // Unknown codes fall back to the default locale's currency instead of throwing.
        return runCatching { Currency.getInstance(currencyCode) }
            .getOrDefault(Currency.getInstance(Locale.getDefault()))
    }

    fun getCurrencySymbol2(currencyCode: String): String {
        val format = createSymbolFreeFormat(currencyCode)
        val symbol = format.decimalFormatSymbols.currencySymbol
        val numberAddedSymbol = format.format(0.0)
        var index: Int = numberAddedSymbol.indexOf(symbol)
        if (currencyCode == KRW_CODE) return WON_SYMBOL
        if (currencyCode == JPY_CODE) return YEN_SYMBOL
        // A space before the symbol in the formatted zero, or failing that one after it, is
        // returned as a no-break space on that side, so the symbol stays attached to the amount.
        if (index > 0) {
            if (numberAddedSymbol[index - 1] == '\u00A0' || numberAddedSymbol[index - 1] == ' ') {
                return "\u00A0$symbol"
            }
        }
        if (index < numberAddedSymbol.length - symbol.length) {
            if (numberAddedSymbol[index + symbol.length] == '\u00A0' || numberAddedSymbol[index + symbol.length] == ' ') {
                return "$symbol\u00A0"
            }
        }
        return symbol
    }

    /**
     * 한국 원화를 N만원 / N천원 / N원으로 표시
     */
    fun formatKoreanWon(amount: Int): String {
        // Integer division truncates: 15500 gives 1만원, 2500 gives 2천원; negatives fall to the plain
        // 원 branch.
        return when {
            amount >= 10000 -> {
                val man = amount / 10000
                "${man}만원"
            }

            amount >= 1000 -> {
                val qian = amount / 1000
                "${qian}천원"
            }

            else -> "${amount}원"
        }
    }

    /**
     * Takes the first available locale using this currency, so a currency shared by several
     * countries depends on JDK locale order; locales without a country throw and count as no
     * match.
     */
    private fun findLocale(currencyCode: String): Locale {
        val availableLocales = Locale.getAvailableLocales()
        return availableLocales.firstOrNull { locale ->
            runCatching { currencyCode == Currency.getInstance(locale).currencyCode }.getOrDefault(
                false
            )
        } ?: Locale.getDefault()
    }

    /**
     * KRW and JPY report false because their unit replaces the JDK symbol.
     */
    fun hasCurrencySymbol(currencyCode: String): Boolean {
        val format = createSymbolFreeFormat(currencyCode)
        if (currencyCode == KRW_CODE) return false
        if (currencyCode == JPY_CODE) return false
        val v = format.format(0.0)
        val symbol = format.decimalFormatSymbols.currencySymbol
        return v.contains(symbol)
    }

    fun containsSymbol(formattedAmount: String, symbol: String): Boolean {
        return formattedAmount.contains(symbol)
    }
}
