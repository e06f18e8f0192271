/*
 * Two Robolectric shadows send the SDK's native entry points to ScanEngineStandIn, and @Config
 * registers both for this class. TestDevice.prepare runs before each test. The test renders a
 * 240-pixel code and checks its colours and a zxing decode. It then renders a 62-pixel code and
 * bounds the detector's corner points by the columns that hold dark pixels.
 */
package com.pririnor.payapp

import android.graphics.Bitmap
import android.graphics.Color
import camerastandin.ScanEngineStandIn
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.navercorp.mobilevision.imageproc.featuredetector.FastDetector
import com.navercorp.mobilevision.scancode.ErrorCorrectionLevel
import com.navercorp.mobilevision.scancode.ScanCodeFormat
import com.navercorp.mobilevision.scancode.Writer
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * A host app renders a text as a QR bitmap with the scan-code SDK's Writer (its native engine is
 * ScanEngineStandIn), zxing reads the text back, and the SDK's FAST detector finds the code's corners.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ScanCodeWriterTest.WriterEngine::class, ScanCodeWriterTest.FastEngine::class])
class ScanCodeWriterTest {

    /**
     * Replaces Writer's native _write with a call to ScanEngineStandIn.write.
     */
    @Implements(Writer::class)
    class WriterEngine {
        companion object {
            @JvmStatic
            @Implementation
            fun _write(content: String, format: Int, width: Int, height: Int, margin: Int, ecc: Int, foregroundColor: Int, backgroundColor: Int) =
                ScanEngineStandIn.write(content, format, width, height, margin, ecc, foregroundColor, backgroundColor)
        }
    }

    @Implements(FastDetector::class)
    class FastEngine {
        /**
         * An instance method, since the detector's native call is made on a FastDetector object.
         */
        @Implementation
        fun _fast12_detect_nonmax(luminance: ByteBuffer, width: Int, height: Int, rowStride: Int, threshold: Int, points: FloatArray, pointsMax: Int) =
            ScanEngineStandIn.fast12(luminance, width, height, rowStride, threshold, points, pointsMax)
    }

    @Before
    fun device() = TestDevice.prepare()

    @Test
    fun textBecomesAQrBitmapThatReadsBack() {
        val options = Writer.Options().apply {
            margin = 2u
            errorCorrectionLevel = ErrorCorrectionLevel.M
            // A colour other than black, so its presence can be checked in the pixels.
            foregroundColor = Color.rgb(0, 0, 128)
        }
        val text = "https://pay.example/p/12345"
        val bitmap = Writer.createBitmap(text, ScanCodeFormat.QRCode, 240, 240, Bitmap.Config.ARGB_8888, options)

        val pixels = IntArray(240 * 240).also { bitmap.getPixels(it, 0, 240, 0, 0, 240, 240) }
        // Pixel 0 lies in the margin, drawn in the background colour left at its default.
        assertEquals(Color.WHITE, pixels[0])
        assertTrue(Color.rgb(0, 0, 128) in pixels)
        // RGBLuminanceSource reads the ARGB ints directly and HybridBinarizer turns them to black
        // and white for the reader.
        val read = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(240, 240, pixels))))
        assertEquals(text, read.text)

        // The detector over the luminance of a small rendering (two pixels a module, default options): the code's
        // corners, none in the white margin around it.
        val small = Writer.createBitmap(text, ScanCodeFormat.QRCode, 62, 62)
        val smallPixels = IntArray(62 * 62).also { small.getPixels(it, 0, 62, 0, 0, 62, 62) }
        // Luminance 0 to 1 scaled to 0 to 255, one byte per pixel, so the row stride passed below
        // equals the width, 62.
        val luminance = ByteBuffer.wrap(ByteArray(smallPixels.size) { (Color.luminance(smallPixels[it]) * 255).toInt().toByte() })
        // Two floats per point, x then y, with room for 500 points.
        val points = FloatArray(2 * 500)
        // Threshold 40; the result is the number of points written into points.
        val corners = FastDetector(40).detect(luminance, 62, 62, 62, points, 500)
        val dark = smallPixels.indices.filter { smallPixels[it] != Color.WHITE }
        // x is index % 62: index 130 is row 2, column 6.
        val (low, high) = dark.minOf { it % 62 } to dark.maxOf { it % 62 }
        assertTrue(corners in 1..500)
        // Every stored value, x and y alike, must lie within the dark columns' range with 3 pixels
        // of slack.
        assertTrue((0 until 2 * corners).all { points[it] >= low - 3 && points[it] <= high + 3 })
    }
}
