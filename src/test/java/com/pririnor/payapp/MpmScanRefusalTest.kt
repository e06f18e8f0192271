/*
 * Runs with MpmScanPayTest's camera and scan-engine shadows, so the frames the scanner reads come
 * from CameraStandIn.scene. The camera first sees a plain-text code; the test waits for the alert,
 * checks its message, swaps the scene to the shop's URL and only then confirms, so the next read
 * is the shop's code and the payment screen opens.
 */
package com.pririnor.payapp

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import camerastandin.CameraStandIn
import com.pririnor.welritec.payments.mpm.ui.MpmPaymentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The scanner's refusal: the merchant-QR scanner's camera sees a code that is no payment's and no page's; the scanner
 * refuses it with the unsupported-code dialog, and once that is confirmed it reads on: the shop's code then opens
 * the payment screen with the shop's order.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [MpmScanPayTest.CameraOutput::class, MpmScanPayTest.ImageProcEngine::class, MpmScanPayTest.ScanCodeEngine::class])
class MpmScanRefusalTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun aCodeThatIsNoShopsIsRefusedAndTheScannerReadsOnOnceConfirmed() {
        val order = user.pay.state.openMpmOrder("Corner Bakery", "Croissants", 7_800)
        // Plain text, not a URL; the test expects the scanner to refuse it.
        CameraStandIn.scene = user.qrCode("Table 12, see you soon")
        user.reachHome()
        val scanner = user.openMpmScanner()

        // Null unless the latest alert dialog is still showing, so one already dismissed doesn't
        // count.
        val refusal = { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        user.idleUntil { refusal() != null }
        val message = checkNotNull(refusal()) { "no refusal shown" }.findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals(scanner.getString(R.string.mpm_camera_unsupported_code), message)
        // Swapped before the confirm tap, so the first frame read after confirming is already the
        // shop's code.
        CameraStandIn.scene = user.qrCode("https://app.checkout.example/bridge/mpm?reserveId=${order.reserveId}")
        refusal()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val payment = user.start(user.started(scanner, MpmPaymentActivity::class.java)).get()
        val texts = { views(payment.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() } }
        user.idleUntil { "Corner Bakery" in texts() }
        assertTrue(texts().toString(), "Corner Bakery" in texts())
    }

    /**
     * Same depth-first, root-first flattening as the other screen tests.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()
}
