package com.pririnor.payapp.core.util

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Helpers for day-based date calculations
 */
object DateUtil {

    private val endOfDayCache = EndOfDayCache()
    private const val endOfDayOffsetMillis = 86399000L // 23:59:59:000

    /**
     * Returns the end of today moved by [days] days
     */
    fun addDays(days: Int): Long {
        // An argument of 0 gives the end of today and -1 the end of yesterday. Calendar.add
        // carries the day change across year boundaries.
        return Calendar.getInstance().apply {
            time = Date(endOfDayCache.endOfDayCached())
            add(Calendar.DAY_OF_YEAR, days)
        }.time.time
    }

    /**
     * Returns the number of days since [dateTime]
     */
    fun daysSince(dateTime: Long): Int {
        // Past dates give positive values here.
        return daysUntil(dateTime) * -1
    }

    /**
     * Returns the number of days until [dateTime]
     */
    fun daysUntil(dateTime: Long): Int {
        val endOfDayDateMs = endOfDay(dateTime)

        // Both values are at 23:59:59.000, so the difference is normally whole days. For example,
        // 172,800,000 ms becomes 2, and convert truncates toward zero.
        val diff = endOfDayDateMs - endOfDayCache.endOfDayCached()
        if (diff == 0L) {
            return 0
        }

        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt()
    }

    /**
     * Returns the number of days between [dateTime] and [nowTime]
     */
    fun daysBetween(dateTime: Long, nowTime: Date): Int {
        val endOfDayDateMs = endOfDay(dateTime)

        // The end of the day of nowTime is computed directly and does not use the shared cache.
        val diff = endOfDayDateMs - endOfDay(nowTime.time)
        if (diff == 0L) {
            return 0
        }

        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt()
    }

    /**
     * The number of days between `dateTime` and now. Negative if `dateTime` is in the past. This
     * function unfortunately uses `Calendar` on every function call to get the timestamp
     *
     * Today ends at 23:59:59:000 of the same day.
     */
    fun daysUntilToday(dateTime: Long): Int {
        // If this fails, it falls back to the raw current time rather than the end of the day.
        val nowTime = runCatching {
            Calendar.getInstance().apply {
                time.time = System.currentTimeMillis()
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
                set(Calendar.MILLISECOND, 0)
            }.time.time
        }.getOrDefault(System.currentTimeMillis())

        val endOfDayDateMs = endOfDay(dateTime)

        val diff = endOfDayDateMs - nowTime
        if (diff == 0L) {
            return 0
        }

        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt()
    }

    /**
     * Returns the number of hours until [dateTime]
     */
    fun hoursUntil(dateTime: Long): Int {
        // Whole hours are truncated toward zero. For example, 90 minutes gives 1 and -90 minutes
        // gives -1.
        val diff = dateTime - System.currentTimeMillis()
        if (diff == 0L) {
            return 0
        }
        return TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS).toInt()
    }

    fun isPast(dateTime: Long): Boolean {
        // Only earlier calendar days count as past. An earlier time today gives 0.
        return daysUntil(dateTime) < 0
    }

    /**
     * Returns 23:59:59:000 of the day of [timestamp]
     */
    fun endOfDay(timestamp: Long) = Calendar.getInstance().apply {
        time = Date(timestamp)
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 0)
    }.time.time

    /**
     * Returns 00:00:00:000 of the day of [timestamp]
     */
    fun startOfDay(timestamp: Long) = Calendar.getInstance().apply {
        time = Date(timestamp)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time.time

    class EndOfDayCache {

        /**
         * Starting at 0 means the first call always computes a value.
         */
        private var cachedEndOfDay: Long = 0L

        private fun endOfDay(now: Date) = Calendar.getInstance().apply {
            time = now
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 0)
        }.time.time

        fun endOfDayCached(now: Date = Date()): Long {
            // The value is recomputed only once now passes the cached end of day.
            if (now.time > cachedEndOfDay) {
                cachedEndOfDay = endOfDay(now)
            }
            return cachedEndOfDay
        }
    }
}
