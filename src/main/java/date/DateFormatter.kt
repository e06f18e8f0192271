package date

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Formats days for the transit-card history requests (yyyyMMdd), and the card server's
 * transaction times (yyyyMMddHHmmss) for the history rows.
 */
object DateFormatter {

    fun format(calendar: Calendar): String =
        SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(calendar.time)

    /**
     * "20240501132205" becomes "2024.05.01 13:22"; a time in another form is shown as it came.
     */
    fun format(dateTime: String): String =
        runCatching {
            val parser = SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).apply { isLenient = false }
            SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.KOREA).format(parser.parse(dateTime)!!)
        }.getOrDefault(dateTime)
}
