/*
 * Builds the app's Coil ImageLoader at startup through androidx.startup and hands it to
 * ImageLoaderProvider. SourceDecoder.Factory is added before the ImageDecoderDecoder factory, so
 * it gets the first chance at each source, and sources it rejects can fall through to the
 * ImageDecoder path.
 */
package com.pririnor.welritec.payments.core.image

import android.content.Context
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.Decoder
import coil.decode.ImageDecoderDecoder
import app.image.ImageLoaderProvider
import androidx.startup.Initializer

class WelriTecPaymentsCoilInitializer : Initializer<ImageLoader> {
    //Override
    override fun create(context: Context): ImageLoader {
        return ImageLoader.Builder(context)
            .components(
                ComponentRegistry.Builder()
                    .add(SourceDecoder.Factory())
                    .add(createDecoderFactory())
                    .build()
            )
            .build()
            .also { ImageLoaderProvider.setImageLoader(it) }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // An empty list means no other initializer has to run before this one.
        return mutableListOf()
    }

    fun createDecoderFactory(): Decoder.Factory {
        return ImageDecoderDecoder.Factory()
    }
}
