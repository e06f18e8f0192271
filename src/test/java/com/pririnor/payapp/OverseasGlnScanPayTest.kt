/*
 * Runs one scan-and-pay through OverseasMpmScan for a GLN shop in Japan, with MpmScanPayTest's
 * camera and scan-engine shadows.
 */
package com.pririnor.payapp

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** A GLN shop's merchant code is scanned and paid (OverseasMpmScan). */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [MpmScanPayTest.CameraOutput::class, MpmScanPayTest.ImageProcEngine::class, MpmScanPayTest.ScanCodeEngine::class])
class OverseasGlnScanPayTest {

    private val user = AppUser()
    /**
     * Bound to this test's user, so its pay server state is the one this class sets up and stops.
     */
    private val scan = OverseasMpmScan(user)

    @After
    fun tearDown() = user.stop()

    /**
     * The amount carries no decimals in yen: 1,800 JPY at 9.1 won each gives 16,380 won.
     */
    @Test
    fun glnShopCodeIsScannedAndPaid() = scan.payByScanning(
        scan.emv("28", "GLN", "Sakura Ramen", "JP", "392"), "GLN", "GLN", "Sakura Ramen", "JP", "JPY", 1_800.0, 9.1, "1,800", "16,380",
    )
}
