package com.pririnor.payapp

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.util.Size
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import camerastandin.CameraStandIn
import camerastandin.ScanEngineStandIn
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.navercorp.mobilevision.imageproc.yuv.YUV420BitmapConverter
import com.navercorp.mobilevision.scancode.ScanCode
import com.navercorp.mobilevision.scancode.Scanner
import com.pririnor.payapp.feature.lens.ui.MpmCameraActivity
import com.pririnor.welritec.payments.mpm.ui.MpmPaymentActivity
import java.nio.ByteBuffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.StreamConfigurationMapBuilder
import timber.log.Timber

/**
 * PAYA-14 (through PAYA-15's checks): a shop opens an order on the pay server and shows its code;
 * the pay tab, tapped again, opens the merchant-QR scanner, whose camera sees the code; the
 * scanner reads it and the payment screen shows the shop and the amount the server has for it.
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
        CameraStandIn.scene = qrCode("https://app.checkout.example/bridge/mpm?reserveId=${order.reserveId}")
        user.reachHome()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", backCamera())

        // The payment tab (BottomTabMediator.PAYMENT_INDEX), shown at the start, tapped again.
        user.tapTab(2)
        val scanner = user.start(user.started(user.activity, MpmCameraActivity::class.java)).get()
        // PAYA-15: before scanning, the app lock asks for the pay password on its keypad.
        assertEquals(Activity.RESULT_OK, user.unlockApp(scanner))
        // Once the preview is on screen the display hands it its surface.
        val preview = { views(scanner.window.decorView).filterIsInstance<TextureView>().firstOrNull() }
        user.idleUntil { preview() != null }
        val surface = SurfaceTexture(false)
        preview()!!.setSurfaceTexture(surface)
        preview()!!.surfaceTextureListener!!.onSurfaceTextureAvailable(surface, 1080, 1920)

        val payment = user.start(user.started(scanner, MpmPaymentActivity::class.java)).get()
        val texts = { views(payment.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() } }
        user.idleUntil { "Corner Bakery" in texts() }
        assertEquals(listOf("Corner Bakery"), texts().filter { it == "Corner Bakery" })
        assertTrue(texts().toString(), texts().any { "7,800" in it })
    }

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** A QR code of [text], drawn with the code library the app uses. */
    private fun qrCode(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400)
        val pixels = IntArray(matrix.width * matrix.height) { if (matrix[it % matrix.width, it / matrix.width]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    /** A back camera that streams 1280x720 frames to a preview and to a YUV_420_888 reader. */
    private fun backCamera(): CameraCharacteristics {
        val size = Size(1280, 720)
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(
            CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
            StreamConfigurationMapBuilder.newBuilder().addOutputSize(size).addOutputSize(ImageFormat.YUV_420_888, size).build(),
        )
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        return characteristics
    }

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
