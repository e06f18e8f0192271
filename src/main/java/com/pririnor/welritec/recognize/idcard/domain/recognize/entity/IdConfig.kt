/*
 * Image settings as an immutable value, with a shared default of PNG format, quality 100 and
 * dimension limit 2000.
 */
package com.pririnor.welritec.recognize.idcard.domain.recognize.entity

data class IdConfig(
    val imageFormat: String,
    val imageQuality: Int,
    val imageMaxDimensionLimit: Int,
) {
    companion object {
        private val defaultConfig = IdConfig(
            imageFormat = "PNG",
            imageQuality = 100,
            imageMaxDimensionLimit = 2000,
        )
        /**
         * Returns the same cached instance on every access, so use copy() to change any field.
         */
        val default get() = defaultConfig
    }
}
