package coil.svg

import coil3.util.j_2
import svgdecoder.SvgDecoder

class SvgDecoderFactoryProvider : j_2 {
    /**
     * Every call returns a fresh options instance, so none is shared.
     */
    override fun factory(): SvgDecoder.DecodeOptions {
        return SvgDecoder.DecodeOptions()
    }
}
