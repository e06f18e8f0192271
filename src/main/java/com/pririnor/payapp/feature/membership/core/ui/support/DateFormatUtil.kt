/*
 * Turns dates into display strings through shared SimpleDateFormat instances built with the
 * device's default locale.
 */
package com.pririnor.payapp.feature.membership.core.ui.support

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatUtil {
    private val dateTimeFormat = SimpleDateFormat("yyyy. M. d. HH:mm", Locale.getDefault())
    private val dateFormat = SimpleDateFormat("yyyy. M. d.", Locale.getDefault())
    private val compactDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    private val displayDateFormat = SimpleDateFormat("yyyy. M. d.", Locale.getDefault())

    fun formatDateTime(date: Date): String = dateTimeFormat.format(date)

    fun formatCompactDate(source: String): String {
        // Reads an eight-digit year-month-day string; text whose start can't be read makes parse
        // throw ParseException, so the empty fallback only covers a null result.
        val date = compactDateFormat.parse(source) ?: return ""
        return displayDateFormat.format(date)
    }

    fun formatDate(date: Date): String = dateFormat.format(date)
}
