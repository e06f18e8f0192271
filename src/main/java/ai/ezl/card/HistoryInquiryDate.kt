/*
 * Holds the start and end Calendars that bound a history inquiry.
 */
package ai.ezl.card

import java.util.Calendar

data class HistoryInquiryDate(
     val startDate: Calendar,
     val endDate: Calendar
) {
     companion object {
          /**
           * Built once when the companion loads, so both calendars keep that instant and are
           * shared mutable objects.
           */
          val current = HistoryInquiryDate(
               startDate = Calendar.getInstance(),
               endDate = Calendar.getInstance())
     }

     override fun toString(): String {
          return "EzlHistoryInquiryDate(startDate=$startDate, endDate=$endDate)"
     }
}
