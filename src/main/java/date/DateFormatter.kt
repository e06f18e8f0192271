package date

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Formats days for the transit-card history requests (yyyyMMdd).
 */
object DateFormatter {

    fun format(calendar: Calendar): String =
        SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(calendar.time)
}
