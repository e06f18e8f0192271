/*
 * Runs one scan-and-pay through OverseasMpmScan for an Alipay+ shop, with MpmScanPayTest's camera
 * and scan-engine shadows in place of the real ones.
 */
package com.pririnor.payapp

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** An Alipay+ shop's merchant code is scanned and paid (OverseasMpmScan). */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [MpmScanPayTest.CameraOutput::class, MpmScanPayTest.ImageProcEngine::class, MpmScanPayTest.ScanCodeEngine::class])
class OverseasAlipayScanPayTest {

    private val user = AppUser()
    /**
     * Shares this test's AppUser, so the steps it runs act on the same pay server state that
     * tearDown stops.
     */
    private val scan = OverseasMpmScan(user)

    @After
    fun tearDown() = user.stop()

    /**
     * Partner ALIPAYPLUS is agreed as ALIPAY; 12.5 SGD at 1,010 won each gives 12,625 won.
     */
    @Test
    fun alipayPlusShopCodeIsScannedAndPaid() = scan.payByScanning(
        scan.emv("26", "ALIPAYPLUS", "Lotus Tea House", "SG", "702"), "ALIPAYPLUS", "ALIPAY", "Lotus Tea House", "SG", "SGD", 12.5, 1_010.0, "12.50", "12,625",
    )
}
