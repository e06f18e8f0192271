/*
 * Turns GMT+9 server date strings in several fixed layouts into Date objects, and formats a pair
 * of epoch-millisecond times as a display range. Each public parser follows the same path: a null
 * input returns null, a shared SimpleDateFormat parses the string, and runCatching turns any parse
 * exception into null. parseServerDate is different because selectFormat first chooses between the
 * dash and dot layouts. parseExpiryDate adds a Calendar step that moves the parsed day to its last
 * second.
 */
package com.pririnor.payapp.core.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object PayServerDateUtil {
    /**
     * selectFormat returns this formatter when the character at index 4 is '-'.
     */
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).apply {
        timeZone = TimeZone.getTimeZone("GMT+9:00")
    }
    private val dotDateTimeFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.KOREA).apply {
        timeZone = TimeZone.getTimeZone("GMT+9:00")
    }
    private val dotMinuteFormat = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.KOREA).apply {
        timeZone = TimeZone.getTimeZone("GMT+9:00")
    }
    private val compactDateFormat = SimpleDateFormat("yyyyMMdd", Locale.KOREA).apply {
        timeZone = TimeZone.getTimeZone("GMT+9:00")
    }
    private val compactDateTimeFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).apply {
        timeZone = TimeZone.getTimeZone("GMT+9:00")
    }
    private val dashDateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).apply {
        timeZone = TimeZone.getTimeZone("GMT+9:00")
    }
    private val dotDateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).apply {
        timeZone = TimeZone.getTimeZone("GMT+9:00")
    }
    /**
     * No zone is set here, so the offset written by XXX in the input decides the instant.
     */
    private val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.KOREA)
    private val fallbackDateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).apply {
        timeZone = TimeZone.getTimeZone("GMT+9:00")
    }

    /**
     * 시작/종료 시각을 "yyyy.MM.dd HH:mm ~ yyyy.MM.dd HH:mm" 형식으로 변환
     * 같은 날짜면 "yyyy.MM.dd. HH:mm ~ HH:mm" 형식으로 줄임
     */
    fun formatDateRange(start: Long, end: Long): String {
        // A zero start or end is treated as missing, so the whole range becomes an empty string.
        if (start == 0L || end == 0L) return ""

        return runCatching {
            val startFull = dotMinuteFormat.format(Date(start))
            val startDate = startFull.substringBefore(" ")
            
            val endFull = dotMinuteFormat.format(Date(end))
            val endDate = endFull.substringBefore(" ")
            
            // Only the yyyy.MM.dd parts are compared. For example, 10:00 and 12:30 on the same day
            // give "<day>. 10:00 ~ 12:30". Times on different days print both full stamps.
            if (startDate == endDate) {
                "$startDate. ${startFull.substringAfter(" ")} ~ ${endFull.substringAfter(" ")}"
            } else {
                "$startFull ~ $endFull"
            }
        }.getOrDefault("")
    }

    /**
     * yyyyMMddHHmmss 형식의 날짜/시간 파싱
     */
    fun parseDateTime(gmt9ServerDateSting: String?): Date? {
        gmt9ServerDateSting ?: return null
        // The input must start with the 14-digit layout. Otherwise parse throws and null is
        // returned. Characters after a successful match are not read.
        return runCatching { compactDateTimeFormat.parse(gmt9ServerDateSting) }.getOrNull()
    }

    /**
     * 만료일 파싱
     * 
     * 예시: "20251231" -> 2025년 12월 31일 23:59:59
     */
    fun parseExpiryDate(gmt9ServerExpiryDateString: String?): Date? {
        gmt9ServerExpiryDateString ?: return null
        return runCatching {
            // The Calendar uses the same GMT+9 zone as compactDateFormat, so setting the hour
            // keeps the calendar day the server sent.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+9:00"))
            val date = compactDateFormat.parse(gmt9ServerExpiryDateString) ?: return null
            calendar.time = date
            
            // 만료일의 23:59:59.000으로 설정
            calendar.run {
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
                set(Calendar.MILLISECOND, 0)
            }
            
            // For "20251231" this is 23:59:59.000 GMT+9 on that day. Any exception inside the
            // block becomes null.
            calendar.time
        }.getOrNull()
    }

    /**
     * YYYY.MM.DD 형식의 날짜 파싱
     */
    fun parseDotDate(gmt9ServerDateSting: String?): Date? {
        gmt9ServerDateSting ?: return null
        return runCatching { dotDateFormat.parse(gmt9ServerDateSting) }.getOrNull()
    }

    /**
     * YYYY-MM-DD HH:mm:ss 형식의 날짜/시간 파싱
     */
    fun parseDashDateTime(gmt9ServerDateSting: String?): Date? {
        gmt9ServerDateSting ?: return null
        return runCatching { dashDateTimeFormat.parse(gmt9ServerDateSting) }.getOrNull()
    }

    /**
     * 서버에서 전달받은 날짜 문자열을 Date 객체로 변환
     * 지원 형식:
     * - yyyy-MM-dd HH:mm:ss
     * - yyyy.MM.dd HH:mm:ss
     */
    fun parseServerDate(gmt9ServerDateSting: String?): Date? {
        gmt9ServerDateSting ?: return null
        // A string whose layout is neither dash nor dot returns null without trying to parse.
        val format = selectFormat(gmt9ServerDateSting) ?: return null
        return runCatching { format.parse(gmt9ServerDateSting) }.getOrNull()
    }

    fun parseIsoDateTime(dateTimeString: String?): Date? {
        dateTimeString ?: return null
        return runCatching { isoFormat.parse(dateTimeString) }.getOrNull()
    }

    fun parseFallbackDateTime(gmt9ServerDateSting: String?): Date? {
        gmt9ServerDateSting ?: return null
        return runCatching { fallbackDateTimeFormat.parse(gmt9ServerDateSting) }.getOrNull()
    }

    // 다섯 번째 문자('-' 또는 '.')로 날짜 형식 선택
    private fun selectFormat(gmt9ServerDateSting: String?): SimpleDateFormat? {
        // The length check keeps index 4 in bounds. For example, "yyyy-MM-dd HH:mm:ss" has '-' at
        // index 4 and "yyyy.MM.dd HH:mm:ss" has '.' there.
        if (gmt9ServerDateSting == null || gmt9ServerDateSting.length <= 4) return null
        return when (gmt9ServerDateSting[4]) {
            '-' -> dateTimeFormat
            '.' -> dotDateTimeFormat
            else -> null
        }
    }
}
