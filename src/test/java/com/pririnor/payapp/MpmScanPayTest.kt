package com.pririnor.payapp

import android.graphics.Bitmap
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import camerastandin.CameraStandIn
import camerastandin.ScanEngineStandIn
import com.navercorp.mobilevision.imageproc.yuv.YUV420BitmapConverter
import com.navercorp.mobilevision.scancode.ScanCode
import com.navercorp.mobilevision.scancode.Scanner
import com.pririnor.welritec.payments.mpm.ui.MpmPaymentActivity
import java.nio.ByteBuffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

/**
 * A shop opens an order on the pay server and shows its code;
 * the pay tab, tapped again, opens the merchant-QR scanner, whose camera sees the code; the
 * scanner reads it and the payment screen shows the shop and the amount the server has for it.
 * The scanner's app lock (AppLockChecker) keeps the app locked until the PIN on the keypad unlocks it.
 * Also walks the domestic scan: Scanner reads the frame, MpmPaymentContract opens the MPM SDK's screen.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [MpmScanPayTest.CameraOutput::class, MpmScanPayTest.ImageProcEngine::class, MpmScanPayTest.ScanCodeEngine::class])
class MpmScanPayTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun scannedShopCodeShowsTheShopsOrderToPay() {
        ShadowLog.stream = System.out
        Timber.plant(Timber.DebugTree())
        val order = user.pay.state.openMpmOrder("Corner Bakery", "Croissants", 7_800)
        CameraStandIn.scene = user.qrCode("https://app.checkout.example/bridge/mpm?reserveId=${order.reserveId}")
        user.reachHome()
        val scanner = user.openMpmScanner()

        val payment = user.start(user.started(scanner, MpmPaymentActivity::class.java)).get()
        val texts = { views(payment.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() } }
        user.idleUntil { "Corner Bakery" in texts() }
        assertEquals(listOf("Corner Bakery"), texts().filter { it == "Corner Bakery" })
        assertTrue(texts().toString(), texts().any { "7,800" in it })
    }

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The camera's frames reach the app's ImageReader (CameraStandIn). */
    @Implements(ImageReader::class)
    class CameraOutput {
        @RealObject
        private lateinit var reader: ImageReader

        @Implementation
        fun setOnImageAvailableListener(listener: ImageReader.OnImageAvailableListener?, handler: Handler?) =
            CameraStandIn.connect(reader, listener, handler)

        @Implementation
        fun acquireLatestImage(): Image = CameraStandIn.frame(reader.width, reader.height)
    }

    /** The scan library's native image conversion (ScanEngineStandIn). */
    @Implements(YUV420BitmapConverter::class)
    class ImageProcEngine {
        companion object {
            @JvmStatic
            @Implementation
            fun convertYUV420ToRGB888Bitmap(
                width: Int, height: Int, bufferY: ByteBuffer, rowStrideY: Int, bufferU: ByteBuffer, rowStrideU: Int,
                bufferV: ByteBuffer, rowStrideV: Int, pixelStrideUV: Int, outBitmap: Bitmap,
            ) = ScanEngineStandIn.yuv420ToArgb(width, height, bufferY, rowStrideY, bufferU, rowStrideU, bufferV, rowStrideV, pixelStrideUV, outBitmap)
        }
    }

    /** The scan library's native code reader (ScanEngineStandIn). */
    @Implements(Scanner::class)
    class ScanCodeEngine {
        @Implementation
        fun _read_bitmap(
            bitmap: Bitmap, rotation: Int, barcodeFormatsNative: Int,
            tryHarder: Boolean, tryRotate: Boolean, tryInvert: Boolean, tryDownscale: Boolean,
        ): ScanCode? = ScanEngineStandIn.read(bitmap)
    }
}
