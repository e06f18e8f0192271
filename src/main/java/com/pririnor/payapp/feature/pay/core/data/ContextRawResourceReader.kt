/*
 * Loads a bundled raw resource through the application Context's Resources and returns its whole
 * content decoded as UTF-8 text.
 */
package com.pririnor.payapp.feature.pay.core.data

import androidx.annotation.RawRes

import android.content.Context

import java.io.ByteArrayOutputStream

import javax.inject.Inject
import javax.inject.Singleton

import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Context-backed implementation for loading bundled raw resources.
 */
@Singleton
class ContextRawResourceReader @Inject constructor(
    @ApplicationContext private val appContext: Context,
) : RawResourceReader {

    override fun readRawResource(@RawRes rawResId: Int): String {
        // use closes the resource stream even if copying or decoding throws; an unknown id makes
        // openRawResource throw Resources.NotFoundException.
        return appContext.resources.openRawResource(rawResId).use { input ->
            val output = ByteArrayOutputStream()
            input.copyTo(output)
            // All bytes are buffered before decoding, so multi-byte UTF-8 characters are never
            // split across read chunks.
            output.toByteArray().toString(Charsets.UTF_8)
        }
    }
}
