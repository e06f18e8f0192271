/*
 * One decode result, the type the Scanner's native read calls return, kept intact under shrinking
 * by @Keep.
 */
package com.navercorp.mobilevision.scancode

import androidx.annotation.Keep

@Keep
data class ScanCode(
    val text: String,
    val format: ScanCodeFormat,
    val position: Quadrilateral,
    val rawBytes: ByteArray,
    val latencyInMs: Int,
)
