/*
 * Describes one payment history search: a keyword, a Calendar date range, optional filters and
 * paging. createDefault builds a baseline request, and isDefault checks whether a request still
 * matches that baseline. Dates are compared by calendar day, so time of day is ignored.
 */
package com.pririnor.payapp.feature.pay.ui.history.search

import app.payment.model.AccumulatedPaymentTextInfo
import app.payment.model.SearchFilter
import com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryDateRange
import java.util.Calendar

data class PaymentHistorySearchRequest(
    val keyword: String,
    val startDate: Calendar,
    val endDate: Calendar,
    val serviceCategory: SearchFilter?,
    val orderStatus: SearchFilter?,
    val nextPageKey: String? = null,
    val accumulatedPaymentTextInfo: AccumulatedPaymentTextInfo? = null,
    val sequence: Long
) {
    /**
     * These getters return the constructor fields unchanged, so reading one is the same as reading
     * the field.
     */
    val keywordValue: String get() = keyword
    val startDateValue: Calendar get() = startDate
    val endDateValue: Calendar get() = endDate
    val serviceCategoryValue: SearchFilter? get() = serviceCategory
    val orderStatusValue: SearchFilter? get() = orderStatus
    val nextPageKeyValue: String? get() = nextPageKey

    companion object {
        /**
         * The date bounds come from PaymentHistoryDateRange when this is called, so two defaults
         * made on different days differ.
         */
        fun createDefault(): PaymentHistorySearchRequest {
            return PaymentHistorySearchRequest(
                keyword = "",
                startDate = PaymentHistoryDateRange.startOfRange(),
                endDate = PaymentHistoryDateRange.endOfToday(),
                serviceCategory = null,
                orderStatus = null,
                nextPageKey = null,
                accumulatedPaymentTextInfo = null,
                sequence = 0L
            )
        }

        /**
         * sequence is not compared, so a default request with sequence 5 still counts as default.
         * Dates must fall on the same day as freshly computed bounds, but the hour does not
         * matter.
         */
        fun PaymentHistorySearchRequest.isDefault(): Boolean {
            val isDefaultDateRange = isSameDay(startDate, PaymentHistoryDateRange.startOfRange()) &&
                isSameDay(endDate, PaymentHistoryDateRange.endOfToday())
            return keyword == "" &&
                isDefaultDateRange &&
                serviceCategory == null &&
                orderStatus == null &&
                nextPageKey == null &&
                accumulatedPaymentTextInfo == null
        }

        /**
         * Compares only YEAR, MONTH and DAY_OF_MONTH, each read in its own Calendar's time zone.
         * For example, 09:00 and 23:59 on the same date return true.
         */
        fun isSameDay(newCalendar: Calendar, originCalendar: Calendar): Boolean {
            return (
                newCalendar.get(Calendar.YEAR) == originCalendar.get(Calendar.YEAR) &&
                    newCalendar.get(Calendar.MONTH) == originCalendar.get(Calendar.MONTH) &&
                    newCalendar.get(Calendar.DAY_OF_MONTH) == originCalendar.get(Calendar.DAY_OF_MONTH)
                )
        }
    }
}
