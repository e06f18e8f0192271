package date

import ai.ezl.card.HistoryInquiryDate
import java.util.Calendar

/**
 * Builds the month ranges of the history picker, latest month first: each runs from the 1st to the
 * month's last day, the current month up to today.
 */
object CalendarFactory {

    fun create(size: Int): List<HistoryInquiryDate> = List(size) { monthsAgo ->
        val start = Calendar.getInstance().apply {
            add(Calendar.MONTH, -monthsAgo)
            set(Calendar.DAY_OF_MONTH, 1)
        }
        val end = Calendar.getInstance().apply {
            if (monthsAgo > 0) {
                add(Calendar.MONTH, -monthsAgo)
                set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            }
        }
        HistoryInquiryDate(startDate = start, endDate = end)
    }
}
