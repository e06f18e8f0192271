/*
 * Formats epoch-millisecond timestamps as year.month.day, time and GMT offset, using one shared
 * formatter built with the default locale.
 */
package app.mpm

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {
    val FORMATTER = SimpleDateFormat("yyyy.M.d. HH:mm:ss '(GMT'X')'", Locale.getDefault())

    fun formatTimestamp(timestamp: Long): String {
        val date = java.util.Date(timestamp)
        return FORMATTER.format(date)
    }
}
