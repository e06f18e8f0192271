/*
 * Hands the Creative's input stream to SVG.u and wraps the resulting SVG in an SvgDocument.
 */
package coil.svg

import com.caverock.androidsvg.SVG
import svgdecoder.SvgDecoderApi
import util.Creative

object SvgDocumentLoader {
    fun load(source: Creative): SvgDecoderApi {
        val svg = SVG.u(source.inputStream())
        return SvgDocument(svg)
    }
}
