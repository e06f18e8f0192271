/*
 * Parses second-precision timestamps with a +HHMM offset into ZonedDateTime; text that does not
 * match the pattern throws DateTimeParseException.
 */
package app.util3

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object IsoDateParser {
    fun parseIsoDate(isoDate: String): ZonedDateTime? {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
        return ZonedDateTime.parse(isoDate, formatter)
    }
}
