/*
 * Gives Coil's service loader a Decoder.Factory for AnimatedImageDecoder, and each factory() call
 * creates a new factory instance.
 */
package gif.decode

import coil3.decode.Decoder
import coil3.gif.AnimatedImageDecoder
import coil3.annotation.InternalCoilApi
import coil3.util.DecoderServiceLoaderTarget

/**
 * Supplies the [AnimatedImageDecoder] factory with its default settings.
 */
 @OptIn(InternalCoilApi::class)
 class AnimatedDecoderFactory : DecoderServiceLoaderTarget {
    override fun factory(): Decoder.Factory {
        return AnimatedImageDecoder.Factory()
    }
}
