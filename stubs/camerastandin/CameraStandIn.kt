package camerastandin

// Stand-in for the phone's back camera and for the scan-code library's native engine
// (libmobilevision-scancode_jni and its image-processing part), which can't run here.
// CameraStandIn is the camera: it looks at one picture (the scene, e.g. a code image a test
// chooses) and hands it out as YUV_420_888 frames to the ImageReader the app reads frames from.
// ScanEngineStandIn does the two native steps the scanner screen calls: YUV_420 to ARGB, and
// reading a code off a bitmap (with zxing, the code library the app already uses); and the SDK's two
// other native entries: rendering a code's pixels (Writer, with zxing) and FAST-12 corner detection.

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.MultiFormatReader
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.navercorp.mobilevision.scancode.Quadrilateral
import com.navercorp.mobilevision.scancode.ScanCode
import com.navercorp.mobilevision.scancode.ScanCodeFormat
import java.nio.ByteBuffer

object CameraStandIn {
    /** What the lens looks at; null: nothing (a grey frame). */
    @Volatile
    var scene: Bitmap? = null

    /** Frames a second while a reader listens. */
    private const val FRAME_INTERVAL_MS = 200L

    /**
     * The app's reader asks for frames ([listener] on [handler]); the camera then tells it every
     * frame interval that a frame is ready, until the reader stops listening or its thread ends.
     */
    fun connect(reader: ImageReader, listener: ImageReader.OnImageAvailableListener?, handler: Handler?) {
        listeners[reader] = listener
        if (listener == null || handler == null) return
        lateinit var next: Runnable
        next = Runnable {
            if (listeners[reader] === listener) {
                listener.onImageAvailable(reader)
                handler.postDelayed(next, FRAME_INTERVAL_MS)
            }
        }
        handler.postDelayed(next, FRAME_INTERVAL_MS)
    }

    private val listeners = java.util.Collections.synchronizedMap(java.util.WeakHashMap<ImageReader, ImageReader.OnImageAvailableListener?>())

    /**
     * The latest frame, [width] x [height]: the scene in the middle of a grey background, keeping its shape, its
     * longer edge 3/5 of the frame's shorter one.
     */
    fun frame(width: Int, height: Int): Image {
        val picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        picture.eraseColor(Color.LTGRAY)
        scene?.let { scene ->
            val side = minOf(width, height) * 3 / 5
            val w = maxOf(1, side * scene.width / maxOf(scene.width, scene.height))
            val h = maxOf(1, side * scene.height / maxOf(scene.width, scene.height))
            val scaled = Bitmap.createScaledBitmap(scene, w, h, false)
            val pixels = IntArray(w * h)
            scaled.getPixels(pixels, 0, w, 0, 0, w, h)
            picture.setPixels(pixels, 0, w, (width - w) / 2, (height - h) / 2, w, h)
        }
        return YuvFrame(picture)
    }

    /** A YUV_420_888 frame (BT.601, planar chroma) of [picture]. */
    private class YuvFrame(picture: Bitmap) : Image() {
        private val width = picture.width
        private val height = picture.height
        private val timestamp = System.nanoTime()
        private val planes: Array<Plane>

        init {
            val argb = IntArray(width * height)
            picture.getPixels(argb, 0, width, 0, 0, width, height)
            val chromaWidth = (width + 1) / 2
            val chromaHeight = (height + 1) / 2
            val y = ByteArray(width * height)
            val u = ByteArray(chromaWidth * chromaHeight)
            val v = ByteArray(chromaWidth * chromaHeight)
            for (row in 0 until height) {
                for (col in 0 until width) {
                    val c = argb[row * width + col]
                    val r = Color.red(c)
                    val g = Color.green(c)
                    val b = Color.blue(c)
                    y[row * width + col] = (((66 * r + 129 * g + 25 * b + 128) shr 8) + 16).coerceIn(0, 255).toByte()
                    if (row % 2 == 0 && col % 2 == 0) {
                        val i = (row / 2) * chromaWidth + col / 2
                        u[i] = (((-38 * r - 74 * g + 112 * b + 128) shr 8) + 128).coerceIn(0, 255).toByte()
                        v[i] = (((112 * r - 94 * g - 18 * b + 128) shr 8) + 128).coerceIn(0, 255).toByte()
                    }
                }
            }
            planes = arrayOf(YuvPlane(y, width), YuvPlane(u, chromaWidth), YuvPlane(v, chromaWidth))
        }

        override fun getFormat(): Int = ImageFormat.YUV_420_888
        override fun getWidth(): Int = width
        override fun getHeight(): Int = height
        override fun getTimestamp(): Long = timestamp
        override fun getTransform(): Int = 0
        override fun getScalingMode(): Int = 0
        override fun getPlanes(): Array<Plane> = planes
        override fun close() = Unit
    }

    private class YuvPlane(private val bytes: ByteArray, private val rowStride: Int) : Image.Plane() {
        override fun getRowStride(): Int = rowStride
        override fun getPixelStride(): Int = 1
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
    }
}

object ScanEngineStandIn {
    /** YUV_420 (BT.601) to ARGB into [out], as the image-processing library's converter does. */
    fun yuv420ToArgb(
        width: Int,
        height: Int,
        bufferY: ByteBuffer,
        rowStrideY: Int,
        bufferU: ByteBuffer,
        rowStrideU: Int,
        bufferV: ByteBuffer,
        rowStrideV: Int,
        pixelStrideUV: Int,
        out: Bitmap,
    ) {
        val argb = IntArray(width * height)
        for (row in 0 until height) {
            for (col in 0 until width) {
                val y = (bufferY.get(row * rowStrideY + col).toInt() and 0xff) - 16
                val u = (bufferU.get((row / 2) * rowStrideU + (col / 2) * pixelStrideUV).toInt() and 0xff) - 128
                val v = (bufferV.get((row / 2) * rowStrideV + (col / 2) * pixelStrideUV).toInt() and 0xff) - 128
                val r = ((298 * y + 409 * v + 128) shr 8).coerceIn(0, 255)
                val g = ((298 * y - 100 * u - 208 * v + 128) shr 8).coerceIn(0, 255)
                val b = ((298 * y + 516 * u + 128) shr 8).coerceIn(0, 255)
                argb[row * width + col] = Color.rgb(r, g, b)
            }
        }
        out.setPixels(argb, 0, width, 0, 0, width, height)
    }

    /** The code in [bitmap], or null when none is found. */
    fun read(bitmap: Bitmap): ScanCode? {
        val started = System.currentTimeMillis()
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val result = try {
            MultiFormatReader().decode(
                BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))),
                mapOf(DecodeHintType.TRY_HARDER to true),
            )
        } catch (e: ReaderException) {
            return null
        }
        val points = result.resultPoints.orEmpty().map { PointF(it.x, it.y) }
        val corner = { i: Int -> points.getOrElse(i) { points.lastOrNull() ?: PointF() } }
        return ScanCode(
            result.text,
            if (result.barcodeFormat == BarcodeFormat.QR_CODE) ScanCodeFormat.QRCode else ScanCodeFormat.entries.firstOrNull { it.name == result.barcodeFormat.name } ?: ScanCodeFormat.QRCode,
            // zxing gives a QR code's bottom-left, top-left and top-right finder points.
            Quadrilateral(corner(1), corner(2), corner(3), corner(0)),
            result.rawBytes ?: ByteArray(0),
            (System.currentTimeMillis() - started).toInt(),
        )
    }

    /**
     * The pixels of [content] drawn as a [format] code (a ScanCodeFormat native value) of [width] x [height] with
     * [margin] modules of quiet zone and the error correction level [ecc] (an ErrorCorrectionLevel native value).
     */
    fun write(content: String, format: Int, width: Int, height: Int, margin: Int, ecc: Int, foregroundColor: Int, backgroundColor: Int): IntArray {
        val codeFormat = ScanCodeFormat.entries.first { it.nativeValue == format }
        val barcodeFormat = if (codeFormat == ScanCodeFormat.QRCode) BarcodeFormat.QR_CODE else BarcodeFormat.valueOf(codeFormat.name.uppercase())
        val level = when (ecc) {
            3 -> ErrorCorrectionLevel.M
            6 -> ErrorCorrectionLevel.Q
            8 -> ErrorCorrectionLevel.H
            else -> ErrorCorrectionLevel.L
        }
        val hints = mapOf(EncodeHintType.MARGIN to margin, EncodeHintType.ERROR_CORRECTION to level)
        val matrix = MultiFormatWriter().encode(content, barcodeFormat, width, height, hints)
        return IntArray(width * height) { if (matrix[it % width, it / width]) foregroundColor else backgroundColor }
    }

    /** The 16 pixels of the circle of radius 3 around a pixel, clockwise from the top. */
    private val circle = listOf(0 to -3, 1 to -3, 2 to -2, 3 to -1, 3 to 0, 3 to 1, 2 to 2, 1 to 3,
        0 to 3, -1 to 3, -2 to 2, -3 to 1, -3 to 0, -3 to -1, -2 to -2, -1 to -3)

    /**
     * FAST-12 corners of [luminance] (one byte a pixel, [rowStride] bytes a row): a pixel is a corner when 12
     * contiguous pixels of its circle are all brighter than it by more than [threshold] or all darker; of
     * neighbouring corners only the strongest (the sum of differences past the threshold) is kept. Writes x, y
     * pairs into [points], at most [pointsMax], and returns how many corners it wrote.
     */
    fun fast12(luminance: ByteBuffer, width: Int, height: Int, rowStride: Int, threshold: Int, points: FloatArray, pointsMax: Int): Int {
        val at = { x: Int, y: Int -> luminance.get(y * rowStride + x).toInt() and 0xff }
        val score = Array(height) { IntArray(width) }
        for (y in 3 until height - 3) for (x in 3 until width - 3) {
            val center = at(x, y)
            val ring = circle.map { (dx, dy) -> at(x + dx, y + dy) - center }
            for (sign in intArrayOf(1, -1)) {
                val past = (0 until 32).map { ring[it % 16] * sign > threshold }
                val run = past.runningFold(0) { n, p -> if (p) n + 1 else 0 }.max()
                if (run >= 12) score[y][x] = maxOf(score[y][x], ring.sumOf { maxOf(0, it * sign - threshold) })
            }
        }
        var count = 0
        for (y in 3 until height - 3) for (x in 3 until width - 3) {
            val s = score[y][x]
            if (s == 0 || count >= pointsMax) continue
            val strongest = (-1..1).all { dy -> (-1..1).all { dx -> (dx == 0 && dy == 0) || score[y + dy][x + dx] < s || (score[y + dy][x + dx] == s && (dy > 0 || (dy == 0 && dx > 0))) } }
            if (strongest) {
                points[2 * count] = x.toFloat()
                points[2 * count + 1] = y.toFloat()
                count++
            }
        }
        return count
    }
}
