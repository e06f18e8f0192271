/*
 * Sets up, through AndroidX App Startup, an app-wide Coil image loader that fetches over OkHttp
 * and decodes SVG and animated images. create passes the context to setupImageLoader, which
 * registers the loader as the singleton.
 */
package com.pririnor.payapp.common.coil

import android.content.Context
import coil3.ComponentRegistry
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.decode.Decoder
import coil3.gif.AnimatedImageDecoder
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import com.pririnor.payapp.core.log.LoggerInitializer
import coil3.svg.SvgDecoder
import androidx.startup.Initializer

class CoilInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        setupImageLoader(context)
    }

    fun setupImageLoader(context: Context) {
        // setSafe stores a factory, so the loader is built lazily on first use and is skipped if a
        // loader already exists.
        SingletonImageLoader.setSafe {
            ImageLoader.Builder(context).components(
                ComponentRegistry.Builder().add(OkHttpNetworkFetcherFactory())
                    .add(SvgDecoder.Factory())
                    .add(createAnimatedDecoder()).build()
            ).build()
        }
    }

    fun createAnimatedDecoder(): Decoder.Factory {
        return AnimatedImageDecoder.Factory()
    }

    /**
     * App Startup runs LoggerInitializer before this initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(LoggerInitializer::class.java)
    }
}
