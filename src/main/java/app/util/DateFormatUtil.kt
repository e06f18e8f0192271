/*
 * Formats Dates in three fixed patterns. Each pattern uses one SimpleDateFormat that is built on
 * first use and then shared by its format function and its getter. The pattern picks up the
 * default locale and time zone in effect when the instance is created.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Date

object DateFormatUtil {
    /**
     * Month and day are not padded, so month 3 day 5 prints as "3. 5.", while the medium pattern
     * gives "03. 05.".
     */
    private fun createShortDateFormat() = SimpleDateFormat("yyyy. M. d.")
    /**
     * lazy uses the synchronized mode by default, so each formatter is created once even when it
     * is first used from several threads.
     */
    private val shortDateFormatHolder =
        lazy {
            createShortDateFormat()
        }

    private fun createMediumDateFormat() = SimpleDateFormat("yyyy. MM. dd")
    private val mediumDateFormatHolder = lazy { createMediumDateFormat() }

    private fun createIsoDateFormat() = SimpleDateFormat("yyyy-MM-dd")
    private val isoDateFormatHolder = lazy { createIsoDateFormat() }

    fun formatShortDate(date: Date): String = getShortDateFormat().format(date)

    fun formatMediumDate(date: Date): String = getMediumDateFormat().format(date)

    fun formatIsoDate(date: Date): String = getIsoDateFormat().format(date)

    fun getShortDateFormat() = shortDateFormatHolder.value

    fun getMediumDateFormat() = mediumDateFormatHolder.value

    fun getIsoDateFormat() = isoDateFormatHolder.value
}
