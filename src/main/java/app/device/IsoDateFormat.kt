/*
 * Formats dates as ISO 8601 text in a given time zone, GMT by default, and supplies the current
 * instant. formatIsoInZone reads each field from a Gregorian calendar set to that zone and
 * zero-pads it through appendPadded. It then adds either Z or a signed hours:minutes offset.
 */
package app.device

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

object IsoDateFormat {
  const val GMT_ZONE_ID = "GMT"

  @JvmField
  val TIMEZONE_GMT = TimeZone.getTimeZone(GMT_ZONE_ID)

  @JvmStatic
  @JvmOverloads
  fun Date.formatIso(): String {
    return formatIsoInZone(false, TIMEZONE_GMT)
  }

  @JvmStatic
  @JvmOverloads
  fun Date.formatIsoMillis(millis: Boolean): String {
    return formatIsoInZone(millis, TIMEZONE_GMT)
  }

  @JvmStatic
  @JvmOverloads
  fun Date.formatIsoInZone(millis: Boolean, timezone: TimeZone): String {
    val cal = GregorianCalendar(timezone, Locale.US).apply { time = this@formatIsoInZone }
    // Pre-sizes the buffer: 19 characters for the date and time, 4 for the dot and milliseconds,
    // then 1 for Z when the raw offset is zero or 6 for a sign and HH:MM otherwise.
    val capacity = 19 + (if (millis) 4 else 0) + (if (timezone.rawOffset == 0) 1 else 6)
    val buffer = StringBuilder(capacity)

    appendPadded(buffer, cal[Calendar.YEAR], 4)
    buffer.append('-')
    appendPadded(buffer, cal[Calendar.MONTH] + 1, 2)
    buffer.append('-')
    appendPadded(buffer, cal[Calendar.DAY_OF_MONTH], 2)
    buffer.append('T')
    appendPadded(buffer, cal[Calendar.HOUR_OF_DAY], 2)
    buffer.append(':')
    appendPadded(buffer, cal[Calendar.MINUTE], 2)
    buffer.append(':')
    appendPadded(buffer, cal[Calendar.SECOND], 2)
    if (millis) {
      buffer.append('.')
      appendPadded(buffer, cal[Calendar.MILLISECOND], 3)
    }

    // ISO 8601 Without milliseconds: YYYY-MM-DDTHH:MM:SS[+-]HH:MM
    // ISO 8601 With milliseconds: YYYY-MM-DDTHH:MM:SS.mmm[+-]HH:MM
    timezone.getOffset(cal.timeInMillis).let { offset ->
      if (offset == 0) buffer.append('Z')
      else {
        // Uses the offset at this instant, daylight saving included. For example, -5400000 ms
        // gives -90 minutes, which becomes hours 1 and mins 30 after abs and prints as -01:30.
        val minutes = offset / 60000
        val hours = abs(minutes / 60)
        val mins = abs(minutes % 60)

        buffer.append(if (offset >= 0) '+' else '-')
        appendPadded(buffer, hours, 2)
        buffer.append(':')
        appendPadded(buffer, mins, 2)
      }
    }
    return buffer.toString()
  }

  @JvmStatic
  @JvmOverloads
  fun now(): Date = nowIn(TIMEZONE_GMT)

  /**
   * The zone only sets up the calendar; the returned Date is the same instant whatever zone is
   * passed.
   */
  @JvmStatic
  @JvmOverloads
  fun nowIn(timezone: TimeZone): Date = Calendar.getInstance(timezone).time

  /**
   * Writes zeros until the digits reach length, then the digits, so 7 with length 2 gives 07. A
   * value that is already as long or longer is written unchanged.
   */
  fun appendPadded(buffer: StringBuilder, value: Int, length: Int) {
    value.toString().also { str ->
      repeat(length - str.length) { buffer.append('0') }
      buffer.append(str)
    }
  }
}
