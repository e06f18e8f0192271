/*
 * Holds the SVG MIME type plus fixed pixel-size and byte-limit values.
 */
package coil.svg

internal object SvgConstants {
    const val MIME_TYPE = "image/svg+xml"
    const val SIZE_PX = 512
    const val LIMIT_BYTES = 2048L
}
