/*
 * Reads an Android raw resource completely into a UTF-8 string through the application context, as
 * the singleton CommonPayRawAssetReader.
 */
package com.pririnor.payapp.core.pay.data

import androidx.annotation.RawRes
import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.ByteArrayOutputStream

@Singleton
internal class AndroidCommonPayRawAssetReader @Inject constructor(
    @ApplicationContext private val appContext: Context
) : CommonPayRawAssetReader {
    override fun readRawAsset(@RawRes rawResId: Int): String {
        // use closes the resource stream even when copying throws, and an unknown id makes
        // openRawResource throw Resources.NotFoundException.
        return appContext.resources.openRawResource(rawResId).use { inputStream ->
            val outputStream = ByteArrayOutputStream()
            inputStream.copyTo(outputStream)
            // All bytes are buffered before decoding, so multi-byte UTF-8 characters are never
            // split.
            outputStream.toByteArray().toString(Charsets.UTF_8)
        }
    }
}
