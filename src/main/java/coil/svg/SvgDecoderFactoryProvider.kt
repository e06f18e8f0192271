/*
 * Registers with Coil's service-loader decoder discovery. Each factory() call returns a new
 * SvgDecoder.DecodeOptions.
 */
package coil.svg

import coil3.annotation.InternalCoilApi
import coil3.util.DecoderServiceLoaderTarget
import svgdecoder.SvgDecoder

@OptIn(InternalCoilApi::class)
class SvgDecoderFactoryProvider : DecoderServiceLoaderTarget {
    override fun factory(): SvgDecoder.DecodeOptions {
        return SvgDecoder.DecodeOptions()
    }
}
