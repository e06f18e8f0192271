/*
 * Runs OverseasMpmScan for a UnionPay shop whose order has no amount, passing a step that types
 * the amount the member pays.
 */
package com.pririnor.payapp

import android.view.View
import android.widget.EditText
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** A UnionPay shop's merchant code is scanned, the member enters the amount the shop asks, and pays (OverseasMpmScan). */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [MpmScanPayTest.CameraOutput::class, MpmScanPayTest.ImageProcEngine::class, MpmScanPayTest.ScanCodeEngine::class])
class OverseasUnionPayScanPayTest {

    private val user = AppUser()
    /**
     * Bound to this test's user, so the typed amount reaches the same pay server state.
     */
    private val scan = OverseasMpmScan(user)

    @After
    fun tearDown() = user.stop()

    /**
     * The order amount is 0.0, so the member enters 88.00 HKD; at 178 won each that is 15,664 won.
     */
    @Test
    fun unionPayShopCodeIsScannedAndPaid() = scan.payByScanning(
        scan.emv("27", "UNIONPAY", "Harbour Noodles", "HK", "344"), "UNIONPAY", "UNIONPAY", "Harbour Noodles", "HK", "HKD", 0.0, 178.0, "88.00", "15,664",
    ) { payment ->
        val input = { payment.findViewById<EditText>(R.id.inputField)?.takeIf { it.isShown } }
        // Waits for the amount field to be shown, since it may exist hidden or not yet at all.
        user.idleUntil { input() != null }
        input()!!.setText("88.00")
        // Confirming submits the typed amount before the shared flow waits for the order's shop
        // and won text.
        payment.findViewById<View>(R.id.confirmButton)!!.performClick()
    }
}
