/*
 * Formats numbers as grouped text using lazily built, shared DecimalFormat instances, and adds
 * parity checks on Int. Only the plain integer formatter uses Korean symbols; the signed and
 * decimal formatters use the default locale.
 */
package com.pririnor.welritec.core.extension

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/*
    DecimalFormat 을 lazy 로 한 번만 생성해 싱글 인스턴스로 재사용한다.
 */
@get:JvmName("integerWithCommaFormatterValue")
private val integerWithCommaFormatter by lazy { DecimalFormat("#,###", DecimalFormatSymbols(Locale.KOREA)) }
@get:JvmName("integerWithSignAndCommaFormatterValue")
private val integerWithSignAndCommaFormatter by lazy {DecimalFormat("+#,###;-#")}
@get:JvmName("doubleWithCommaFormatterValue")
private val doubleWithCommaFormatter by lazy {DecimalFormat("#,###.00")}

val Int.isEven
    get() = this % 2 == 0

val Int.isOdd
    get() = this % 2 != 0

fun BigDecimal.formatBigDecimal(fractionDigit: Int): String = if(fractionDigit==0) {
    getIntegerWithCommaFormatter().format(this)
} else {
    // A new formatter is built on each call; fractionDigit 2 gives "#,##0.00", so 1234.5 becomes
    // "1,234.50".
    DecimalFormat("#,##0.${"0".repeat(fractionDigit.coerceAtLeast(0))}")
        .format(this)
}

fun Double.formatDouble(): String =
    getDoubleWithCommaFormatter().format(this)

fun Int.formatInteger(): String =
    getIntegerWithCommaFormatter().format(this)

fun Long.formatLong(): String =
    getIntegerWithCommaFormatter().format(this)

fun Int.formatIntegerWithSign(): String =
    getIntegerWithSignAndCommaFormatter().format(this)

/*
 *  Getter
 */
fun getDoubleWithCommaFormatter() = doubleWithCommaFormatter

fun getIntegerWithSignAndCommaFormatter() = integerWithSignAndCommaFormatter

fun getIntegerWithCommaFormatter() = integerWithCommaFormatter
