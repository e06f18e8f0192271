/*
 * Plugs a custom decoder into Coil. For each fetched source, the Factory peeks at the bytes and
 * creates a SourceDecoder only when ImageStreamDecoder accepts them; otherwise it returns null so
 * other registered factories can handle the source. decode then reads the stream into a drawable
 * and turns any failure into a null result.
 */
package com.pririnor.welritec.payments.core.image

import coil.ImageLoader
import coil.decode.DecodeResult
import coil.decode.Decoder
import coil.decode.ImageSource
import coil.fetch.SourceResult
import coil.request.Options
import pu.ImageStreamDecoder

class SourceDecoder(
    @JvmField val source: ImageSource,
    @JvmField val options: Options
) : Decoder {
    //Override
    override suspend fun decode(): DecodeResult? {
        return try {
            DecodeResult(
                drawable = ImageStreamDecoder.decodeDrawable(source.source().inputStream()),
                isSampled = false
            )
        } catch (e: Throwable) {
            // Any Throwable, including Errors, is swallowed here instead of propagating to the
            // image request.
            null
        }
    }

    class Factory : Decoder.Factory {
        //Override
        override fun create(result: SourceResult, options: Options, imageLoader: ImageLoader): Decoder? {
            if (!isSupportedImage(result)) return null
            return SourceDecoder(result.source, options)
        }

        // Peeks at the source so the stream can still be read by the decoder afterwards.
        fun isSupportedImage(result: SourceResult): Boolean = result.source.source().peek().inputStream().use {
            ImageStreamDecoder.isSupported(it)
        }

        //Override
        override fun equals(other: Any?): Boolean {
            // Every Factory equals every other Factory, which stays consistent with hashCode below
            // because the class holds no state.
            return other is Factory
        }

        //Override
        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }
}
