package com.pririnor.payapp.feature.pay.core.data

import androidx.annotation.RawRes

/**
 * Reads text resources from the application's raw resources.
 */
interface RawResourceReader {
    /**
     * Returns the full resource content as text, and rawResId must name a raw resource.
     */
    fun readRawResource(@RawRes rawResId: Int): String
}
