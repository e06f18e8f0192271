/*
 * Decodes a barcode from either a Bitmap or a raw image ByteBuffer by passing the work to two
 * native functions. Before any instance exists, the companion initializer makes sure the JNI
 * library is loaded. Each read call turns the enabled formats into one bit mask and sends it
 * together with the current values of the four try flags. The flags are volatile and read fresh on
 * every call, so a change made from another thread applies to the next read.
 */
package com.navercorp.mobilevision.scancode

import android.graphics.Bitmap
import androidx.annotation.Keep
import java.nio.ByteBuffer
import java.util.EnumSet

@Keep
class Scanner @JvmOverloads constructor(
    private val formats: EnumSet<ScanCodeFormat> = DEFAULT_FORMATS,
) : AutoCloseable {
    companion object {
        /**
         * Runs when Scanner is first initialized, so the library is loaded before either external
         * function is called. It passes no Context, which makes Module use the system loader.
         */
        init {
            if (!Module.isLoaded()) {
                Module.load(null)
            }
        }

        /**
         * Used when no formats are passed to the constructor. The default instance is this same
         * set, not a copy.
         */
        val DEFAULT_FORMATS: EnumSet<ScanCodeFormat> = EnumSet.of(
            ScanCodeFormat.Codabar,
            ScanCodeFormat.Code39,
            ScanCodeFormat.Code93,
            ScanCodeFormat.Code128,
            ScanCodeFormat.EAN_8,
            ScanCodeFormat.EAN_13,
            ScanCodeFormat.ITF,
            ScanCodeFormat.UPC_A,
            ScanCodeFormat.UPC_E,
            ScanCodeFormat.QRCode,
            ScanCodeFormat.DataMatrix,
        )
    }

    @Volatile
    var tryHarder: Boolean = true

    @Volatile
    var tryRotate: Boolean = true

    @Volatile
    var tryInvert: Boolean = true

    @Volatile
    var tryDownscale: Boolean = true

    override fun close() {
    }

    fun read(bitmap: Bitmap, rotationDegree: Int): ScanCode? {
        // Because every nativeValue is a distinct bit, adding them gives the same result as a
        // bitwise OR. For example, Code128 (16) plus QRCode (8192) gives 8208. An empty formats
        // set makes reduce throw NoSuchElementException.
        val formats = formats.map { it.nativeValue }.reduce { acc, nativeValue -> acc + nativeValue }
        return _read_bitmap(bitmap, rotationDegree, formats, tryHarder, tryRotate, tryInvert, tryDownscale)
    }

    fun read(
        imageBuffer: ByteBuffer,
        format: Int,
        width: Int,
        height: Int,
        rotationDegree: Int,
        rowStride: Int = 0,
    ): ScanCode? {
        val formats = formats.map { it.nativeValue }.reduce { acc, nativeValue -> acc + nativeValue }
        return _read_buffer(imageBuffer, format, width, height, rotationDegree, rowStride, formats, tryHarder, tryRotate, tryInvert, tryDownscale)
    }

    @Keep
    private external fun _read_bitmap(
        bitmap: Bitmap,
        rotation: Int,
        barcodeFormatsNative: Int,
        tryHarder: Boolean,
        tryRotate: Boolean,
        tryInvert: Boolean,
        tryDownscale: Boolean,
    ): ScanCode?

    @Keep
    private external fun _read_buffer(
        imageBuffer: ByteBuffer,
        imageBufferFormat: Int,
        width: Int,
        height: Int,
        rotationDegree: Int,
        rowStride: Int,
        barcodeFormatsNative: Int,
        tryHarder: Boolean,
        tryRotate: Boolean,
        tryInvert: Boolean,
        tryDownscale: Boolean,
    ): ScanCode?
}
