/*
 * Builds the PaymentHistorySearchOption that sums up the active search filters. It holds a period
 * label only when the date range differs from the default, plus the labels of any chosen category
 * and order status, and the accumulated payment text. createAccumulatedInfo builds an option that
 * carries only that accumulated text.
 */
package com.pririnor.payapp.feature.pay.ui.history.list

import android.content.Context
import app.payment.model.AccumulatedPaymentTextInfo
import app.util.DateFormatUtil
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryDateRange
import com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchOption
import com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchRequest
import java.util.Calendar

internal object PaymentHistorySearchMapper {
    fun createSearchInfo(
        context: Context,
        paymentHistorySearchRequest: PaymentHistorySearchRequest
    ): PaymentHistorySearchOption {

        // Both dates are compared as formatted medium-date strings, so only the calendar day
        // counts: a start at any time on the day five years before today still matches the
        // default.
        val startDate = DateFormatUtil.formatMediumDate(paymentHistorySearchRequest.startDate.time)
        val endDate = DateFormatUtil.formatMediumDate(paymentHistorySearchRequest.endDate.time)
        // The default range (last five years up to today) shows no date label
        val isRangeDateValue = endDate != DateFormatUtil.formatMediumDate(PaymentHistoryDateRange.endOfToday().time)
            || startDate != DateFormatUtil.formatMediumDate(PaymentHistoryDateRange.endOfToday().apply{ add(Calendar.YEAR, -5) }.time)

        return PaymentHistorySearchOption(
            period = if (isRangeDateValue) {
                context.getString(
                    R.string.payment_history_date_range,
                    startDate,
                    endDate
                )
            } else {
                null
            },
            serviceCategory = paymentHistorySearchRequest.serviceCategory?.label,
            orderStatus = paymentHistorySearchRequest.orderStatus?.label,
            accumulatedPayments = paymentHistorySearchRequest.accumulatedPaymentTextInfo
        )
    }

    fun createAccumulatedInfo(
        accumulatedPaymentTextInfo: AccumulatedPaymentTextInfo
    ): PaymentHistorySearchOption {
        // All filter fields are null, so only the accumulated payments text is carried.
        return PaymentHistorySearchOption(
            period = null,
            serviceCategory = null,
            orderStatus = null,
            accumulatedPayments = accumulatedPaymentTextInfo
        )
    }
}
