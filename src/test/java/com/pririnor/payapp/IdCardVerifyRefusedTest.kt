package com.pririnor.payapp

import android.content.DialogInterface
import camerastandin.CameraStandIn
import com.pririnor.welritec.recognize.idcard.ui.widget.IDConfirmButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The ID-card scan's rule for a verification the server refuses: the confirm form shows the server's error (its title and
 * message) and nothing is recorded. A refusal the user may retry leaves them on the form; one marked unrecoverable
 * (errorUnrecoverable) ends the scan once its error is confirmed, and the page is told the scan was canceled.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [CardScanCamera.ProviderLookup::class, CardScanCamera.Provider::class, CardScanCamera.CardDetectorEngine::class])
class IdCardVerifyRefusedTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun refusedVerificationShowsTheServersErrorAndAnUnrecoverableOneCancelsThePagesScan() {
        CameraStandIn.scene = user.idCardImage("홍길동", "900101-1234567", "2020.03.15")
        user.reachHome()
        val scan = user.openIdCardScan("https://event.example/ekyc", "ekyc", "session-7", "ticket-7")
        val confirmButton = { scan.screen.findViewById<IDConfirmButton>(resources.R.id.confirmButton) }
        user.idleUntil { confirmButton()?.isShown == true }

        // The server refuses, and lets the user try again: its error shows; confirmed, the form stays.
        val refusal = mapOf("errorTitle" to "신분증을 확인할 수 없어요", "errorMessage" to "입력한 정보를 다시 확인해 주세요.")
        synchronized(user.pay.state) { user.pay.state.idVerifyRefusal = refusal + ("errorUnrecoverable" to "false") }
        val before = ShadowAlertDialog.getLatestAlertDialog()
        confirmButton().performClick()
        user.idleUntil { ShadowAlertDialog.getLatestAlertDialog().let { it !== before && it.isShowing } }
        val retry = ShadowAlertDialog.getLatestAlertDialog()
        assertNotSame(before, retry)
        assertEquals(refusal.values.toList(), listOf(shadowOf(retry).title.toString(), shadowOf(retry).message.toString()))
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        user.idle()
        assertFalse(scan.screen.isFinishing)
        assertTrue(confirmButton().isShown && confirmButton().isEnabled)

        // Confirmed again, the server refuses for good: once its error is confirmed the scan ends, canceled.
        synchronized(user.pay.state) { user.pay.state.idVerifyRefusal = refusal + ("errorUnrecoverable" to "true") }
        confirmButton().performClick()
        user.idleUntil { ShadowAlertDialog.getLatestAlertDialog().let { it !== retry && it.isShowing } }
        val last = ShadowAlertDialog.getLatestAlertDialog()
        assertNotSame(retry, last)
        assertEquals(refusal.values.toList(), listOf(shadowOf(last).title.toString(), shadowOf(last).message.toString()))
        last.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val script = user.returnCardScan(scan).orEmpty()
        assertTrue(script, "card-recog-finish" in script && "canceled" in script)
        assertTrue(synchronized(user.pay.state) { user.pay.state.idVerifications.isEmpty() })
    }
}
