package com.pririnor.payapp.core.pay.data

import a0.t0_2
import android.content.Context
import dn0.a_2
import dn0.f_2
import rk0.b_2
import java.io.ByteArrayOutputStream

@f_2
internal class AndroidCommonPayRawAssetReader @a_2 constructor(
    @b_2 private val appContext: Context
) : CommonPayRawAssetReader {
    override fun readRawAsset(@t0_2 rawResId: Int): String {
        // use closes the stream even if copying fails. The whole resource is buffered in memory
        // and decoded as UTF-8.
        return appContext.resources.openRawResource(rawResId).use { inputStream ->
            val outputStream = ByteArrayOutputStream()
            inputStream.copyTo(outputStream)
            outputStream.toByteArray().toString(Charsets.UTF_8)
        }
    }
}
