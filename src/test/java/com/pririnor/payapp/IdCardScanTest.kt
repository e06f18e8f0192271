package com.pririnor.payapp

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.http3.DeviceInfo2
import android.widget.EditText
import camerastandin.CameraStandIn
import com.pririnor.welritec.recognize.idcard.ui.widget.IDConfirmButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import resources.R

/**
 * A web page in the in-app browser asks its bridge for an ID-card scan; the scan screen's camera
 * sees an ID card whose barcode carries its name, number and issue date; the card detector finds it in the scan
 * frame, the recognition server reads it, the confirm form shows the fields, the user corrects one (the form refuses
 * an impossible date) and confirms, and
 * the server records the verification with the fields as confirmed and the device the app's headers name; the page
 * gets the finished result. The scan screen keeps screen capture out, as the app's developer setting doesn't let it
 * through.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [CardScanCamera.ProviderLookup::class, CardScanCamera.Provider::class, CardScanCamera.CardDetectorEngine::class])
class IdCardScanTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun scannedIdCardIsConfirmedAndVerified() {
        CameraStandIn.scene = user.idCardImage("홍길동", "900101-1234567", "2020.03.15")
        user.reachHome()
        val scan = user.openIdCardScan("https://event.example/ekyc", "ekyc", "session-7", "ticket-7")
        assertTrue(scan.screen.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        val texts = { texts(scan.screen.window.decorView) }
        user.idleUntil { "홍길동" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("홍길동", "900101", "1234567", "2020.03.15")))

        // The user corrects the issue date the card was read with: a day the month doesn't have is refused (its
        // warning shows and confirming is off), then the right date's digits take its dots, and the user confirms.
        val root = scan.screen.window.decorView
        val issueDate = views(root).filterIsInstance<EditText>().single { it.text.toString() == "2020.03.15" }
        val confirm = views(root).filterIsInstance<IDConfirmButton>().single()
        issueDate.setText("2020.02.30")
        user.idleUntil { !confirm.isEnabled }
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.issueDateWarnView).visibility)
        issueDate.setText("20200325")
        user.idleUntil { confirm.isEnabled }
        assertEquals("2020.03.25", issueDate.text.toString())
        confirm.performClick()
        val script = user.returnCardScan(scan).orEmpty()
        val verification = synchronized(user.pay.state) { user.pay.state.idVerifications.single() }
        assertEquals(listOf("ekyc", "session-7", "ticket-7", "ic"), listOf(verification.useCase, verification.sessionName, verification.sessionToken, verification.type))
        assertEquals(mapOf("personalNum" to "900101-1234567", "issueDate" to "2020-03-25"), verification.fields)
        assertEquals(DeviceInfo2(scan.screen).deviceIdHash, verification.device)

        assertTrue(script, "card-recog-finish" in script && "finished" in script)
    }

    /** Recreated, as when the phone turns, the scan screen still keeps screen capture out. */
    @Test
    fun recreatedScanScreenKeepsCaptureOut() {
        user.reachHome()
        val scan = user.openIdCardScan("https://event.example/ekyc", "ekyc", "session-7", "ticket-7")
        val recreated = user.start(scan.request).recreate().get()
        assertTrue(recreated.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
    }

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()
}
