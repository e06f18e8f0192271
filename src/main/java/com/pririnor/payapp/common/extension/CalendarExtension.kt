/*
 * Exposes a Calendar's day-of-month, month and year fields as read-only properties.
 */
package com.pririnor.payapp.common.extension

import java.util.Calendar

val Calendar.day: Int
    get() = get(Calendar.DAY_OF_MONTH)

/**
 * Zero-based, following Calendar.MONTH, so January yields 0.
 */
val Calendar.month: Int
    get() = get(Calendar.MONTH)

val Calendar.year: Int
    get() = get(Calendar.YEAR)
