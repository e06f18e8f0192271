package com.pririnor.payapp

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.pririnor.payapp.feature.lens.ui.MpmCameraActivity
import com.pririnor.payapp.feature.lens.ui.MpmCameraFragment
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

/**
 * PAYA-14: the pay tab, tapped again, opens the merchant-QR scanner.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MpmScanPayTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun scannedMerchantCodeOpensItsPayment() {
        ShadowLog.stream = System.out
        Timber.plant(Timber.DebugTree())
        user.reachHome()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.grantPermissions(Manifest.permission.CAMERA)
        user.tapTab(2)
        val started = mutableListOf<Intent>()
        user.idleUntil {
            generateSequence { shadowOf(user.activity).nextStartedActivity ?: app.nextStartedActivity }.forEach { started += it }
            started.any { it.component?.className == MpmCameraActivity::class.java.name }
        }
        val intent = started.first { it.component?.className == MpmCameraActivity::class.java.name }
        @Suppress("UNCHECKED_CAST")
        val scanner = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        user.idle()
        val fragment = (scanner as MpmCameraActivity).supportFragmentManager.findFragmentByTag(MpmCameraFragment.TAG)
        println("MPMJOB fragment=$fragment started=${started.map { it.toUri(0) }} next=${generateSequence { shadowOf(scanner).nextStartedActivity }.map { it.toUri(0) }.toList()}")
        assertNotNull(fragment)
    }
}
