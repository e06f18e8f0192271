package com.pririnor.payapp

import androidx.lifecycle.Lifecycle
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * A sign-out while an outside partner's pay bridge is open rebuilds the bridge's screen; the screen it replaces
 * is gone, not kept behind it (its own class: the sign-out stays with the app for the rest of the run).
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PartnerQrSignOutTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun aSignOutReplacesTheBridgeScreen() {
        val bridge = user.openPartnerCheckout(PayServerState.PartnerCheckout("shopx", "OTC-1234"), "https://partner.example/checkout/done")
        val shown = { bridge.supportFragmentManager.findFragmentByTag("NPayQrBridgeFragment") }
        val first = shown()!!
        user.activity.authSession.handleUnauthorized("test")
        user.idleUntil { shown() !== first }
        assertTrue(shown() !== first)
        // A fragment that is destroyed and removed starts a new lifecycle (INITIALIZED); one kept behind stays CREATED.
        assertFalse(first.lifecycle.currentState.toString(), first.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))
    }
}
