/*
 * Lists buffer formats, each with a fourcc code and bits per pixel.
 */
package com.navercorp.mobilevision.imageproc

enum class ImageBufferFormat(val fourcc: Int, val bitsPerPixel: Int) {
    Y8(0x20203859, 8),
    NV21(0x3132564E, 12),
}
