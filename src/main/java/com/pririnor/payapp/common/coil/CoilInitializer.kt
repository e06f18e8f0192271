package com.pririnor.payapp.common.coil

import android.content.Context
import be.AdSystem
import coil3.ComponentRegistry
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.decode.Decoder
import coil3.gif.AnimatedImageDecoder
import com.pririnor.payapp.core.log.LoggerInitializer
import j40.SvgDecoder
import androidx.startup.Initializer
import wd.DecodeOptions

class CoilInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        setupImageLoader(context)
    }

    fun setupImageLoader(context: Context) {
        // Installs the app-wide image loader, adding SVG and animated image decoders to its
        // components.
        SingletonImageLoader.e {
            ImageLoader.Builder(context).m(
                ComponentRegistry.Builder().g(DecodeOptions())
                    .g(SvgDecoder.Factory())
                    .g(createAnimatedDecoder())
                    .g(AdSystem.Builder()).s()
            ).i()
        }
    }

    fun createAnimatedDecoder(): Decoder.Factory {
        return AnimatedImageDecoder.Factory()
    }

    /**
     * Makes the logger initializer run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(LoggerInitializer::class.java)
    }
}
