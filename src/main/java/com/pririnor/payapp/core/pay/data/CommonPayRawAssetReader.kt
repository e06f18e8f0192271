/*
 * Single-method abstraction for reading a raw resource as text, so callers can also pass a lambda.
 */
package com.pririnor.payapp.core.pay.data

import androidx.annotation.RawRes

internal fun interface CommonPayRawAssetReader {
    fun readRawAsset(@RawRes rawResId: Int): String
}
