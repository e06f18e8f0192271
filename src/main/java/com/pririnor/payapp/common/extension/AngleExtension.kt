/*
 * Converts angles between degrees and radians: Float versions multiply by constants precomputed
 * from Math.PI, while Double versions delegate to java.lang.Math.
 */
package com.pririnor.payapp.common.extension

internal const val TWO_PI = 6.283185f

internal const val DEG_TO_RAD = (Math.PI / 180).toFloat()

internal const val RAD_TO_DEG = (180 / Math.PI).toFloat()

fun Float.toDegrees(): Float = this * RAD_TO_DEG

fun Double.toDegrees(): Double = Math.toDegrees(this)

fun Float.toRadians(): Float = this * DEG_TO_RAD

fun Double.toRadians(): Double = Math.toRadians(this)
