/*
 * Formats a distance in meters as text for Double, Float, Int and Long: values of 1000 or more
 * become kilometers with one decimal place, smaller values become whole meters.
 */
package com.pririnor.payapp.core.extension

import kotlin.math.roundToInt

/**
 * distance 값이 1000 이상일 경우 km 단위로 표시
 * 예) 1000 -> 1.0km
 *     1500 -> 1.5km
 */

const val KM_THRESHOLD = 1000.0
const val KM_FORMAT = "%.1fkm"

fun Double.formatDistance(): String {
    return if (this >= KM_THRESHOLD) {
        // 1500.0 / 1000.0 = 1.5 prints as 1.5km; the decimal mark follows the default locale.
        KM_FORMAT.format(this / KM_THRESHOLD)
    } else {
        "${this.roundToInt()}m"
    }
}

fun Float.formatDistance(): String {
    return if (this >= KM_THRESHOLD) {
        KM_FORMAT.format(this / KM_THRESHOLD)
    } else {
        "${this.roundToInt()}m"
    }
}

fun Int.formatDistance(): String {
    return if (this >= KM_THRESHOLD) {
        // Dividing by the Double threshold keeps the fraction, so 1500 gives 1.5km, not 1.0km.
        KM_FORMAT.format(this / KM_THRESHOLD)
    } else {
        "${this}m"
    }
}

fun Long.formatDistance(): String {
    return if (this >= KM_THRESHOLD) {
        KM_FORMAT.format(this / KM_THRESHOLD)
    } else {
        "${this}m"
    }
}
