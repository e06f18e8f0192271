/*
 * Scans an EMV code under template tag 29 for a partner no rule names, and expects the scanner's
 * unsupported-code alert after the pay server's identification fails.
 */
package com.pririnor.payapp

import android.widget.TextView
import camerastandin.CameraStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog

/**
 * An EMV merchant code of a partner that no QR parsing rule names is sent to the pay server's code
 * identification, which doesn't know it; the scanner gives its unsupported-code answer.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [MpmScanPayTest.CameraOutput::class, MpmScanPayTest.ImageProcEngine::class, MpmScanPayTest.ScanCodeEngine::class])
class OverseasCodeUnsupportedTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun aCodeNoRuleMatchesAndTheServerDoesNotKnowIsUnsupported() {
        // Only the code builder is used here: no overseas order is opened on the server, so
        // identification finds nothing.
        val code = OverseasMpmScan(user).emv("29", "OTHERWALLET", "Corner Stall", "TH", "764")
        // Set before the scanner opens, so the camera sees this code from its first frame.
        CameraStandIn.scene = user.qrCode(code)
        user.reachHome()
        val scanner = user.openMpmScanner()

        // Yields the latest alert only while it is showing, so a dismissed or absent dialog counts
        // as none.
        val refusal = { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        user.idleUntil { refusal() != null }
        // checkNotNull turns a missing dialog into a named failure rather than a null dereference.
        val message = checkNotNull(refusal()) { "no refusal shown" }.findViewById<TextView>(android.R.id.message).text.toString()
        // Compared with the string resource, so the check holds in whatever locale the run uses.
        assertEquals(scanner.getString(R.string.mpm_camera_unsupported_code), message)
        // The list must be exactly this one code: the server was asked once, with the scanned text
        // unchanged.
        assertEquals(listOf(code), synchronized(user.pay.state) { user.pay.state.identifiedCodes.toList() })
    }
}
