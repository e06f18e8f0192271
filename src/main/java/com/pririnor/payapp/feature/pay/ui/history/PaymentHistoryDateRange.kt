/*
 * Builds the Seoul-zone bounds of the payment history range: startOfRange gives midnight five
 * years before now, and endOfToday gives the last millisecond of today.
 */
package com.pririnor.payapp.feature.pay.ui.history

import java.util.Calendar
import java.util.TimeZone

object PaymentHistoryDateRange {
    private const val YEARS_BACK = 5
    private val SEOUL_TIME_ZONE = TimeZone.getTimeZone("Asia/Seoul")

    fun endOfToday(): Calendar = Calendar.getInstance(SEOUL_TIME_ZONE).setEndOfDay()

    fun startOfRange(): Calendar {
        val calendar = Calendar.getInstance(SEOUL_TIME_ZONE)
        // Years are subtracted before the time is zeroed, and Calendar.add moves February 29 to
        // February 28 when the target year has no leap day.
        calendar.add(Calendar.YEAR, -YEARS_BACK)
        return calendar.setStartOfDay()
    }

    fun Calendar.setEndOfDay(): Calendar {
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
        return this
    }

    fun Calendar.setStartOfDay(): Calendar {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        return this
    }

    fun Long.toSeoulTime(): Long {
        // Adds the zone offset at this instant, for example 32,400,000 ms for a +9 hour offset, so
        // the value's UTC fields read as Seoul wall-clock time.
        return this + SEOUL_TIME_ZONE.getOffset(this)
    }

    const val BASE_URL = "https://app.pay.example"
}
