/*
 * Adapts an androidsvg SVG object to the SvgDecoderApi interface. It reports the size and view
 * box, passes CSS and aspect-ratio strings to the SVG, and rasterizes through SvgImageDecoder. The
 * only state it keeps besides the SVG is renderOptions. configure writes renderOptions and
 * rasterize reads it, so option CSS takes effect only if configure runs first.
 */
package coil.svg

import android.graphics.RectF
import coil3.Image
import coil3.request.Options
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.RenderOptions
import svgdecoder.SvgDecoderApi
import svgdecoder.SvgImageDecoder
import svgdecoder.SvgOptionsUtil
import svgdecoder.SvgViewBoxUtil

internal class SvgDocument(private val svg: SVG) : SvgDecoderApi {
    /**
     * Stays null until configure sees CSS in the options. rasterize then passes null along.
     */
    private var renderOptions: RenderOptions? = null

    override fun setViewBox(value: SvgDecoderApi.ViewBox?) {
        // A null view box cannot be cleared here, so it is rejected outright. A non-null box is
        // passed on as left, top, width and height.
        if (value == null) {
            throw UnsupportedOperationException()
        }
        svg.U(value.left, value.top, SvgViewBoxUtil.width(value), SvgViewBoxUtil.height(value))
    }

    override fun applyCss(value: String) {
        svg.S(value)
    }

    override fun configure(options: Options) {
        val cssText: String? = SvgOptionsUtil.css(options)
        // Without CSS in the options, any earlier renderOptions are kept rather than reset.
        if (cssText != null) {
            val renderOptions = RenderOptions()
            renderOptions.css(cssText)
            this.renderOptions = renderOptions
        }

    }

    override fun rasterize(width: Int, height: Int): Image {
        return SvgImageDecoder(svg, renderOptions, width, height)
    }

    override fun applyAspectRatio(value: String) {
        svg.W(value)
    }

    override fun getViewBox(): SvgDecoderApi.ViewBox? {
        // Converts the SVG's RectF into the API's own ViewBox type, or returns null when the SVG
        // gives none.
        val viewBox: RectF? = svg.m()
        return if (viewBox != null) {
            SvgDecoderApi.ViewBox(
                left = viewBox.left,
                top = viewBox.top,
                right = viewBox.right,
                bottom = viewBox.bottom
            )
        } else null
    }

    override val width: Float
        get() = svg.n()

    override val height: Float
        get() = svg.i()
}
