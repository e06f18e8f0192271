package com.pririnor.payapp.core.pay.data

import a0.t0_2

/**
 * A fun interface, so a lambda can implement it.
 */
internal fun interface CommonPayRawAssetReader {
    fun readRawAsset(@t0_2 rawResId: Int): String
}
