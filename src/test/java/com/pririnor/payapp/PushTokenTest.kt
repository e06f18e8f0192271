package com.pririnor.payapp

import com.pririnor.payapp.firebase.fcm.PayFirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A push token that Firebase hands the signed-in app is registered with the notification
 * server and turned on there for this device.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushTokenTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun newTokenIsRegisteredAndActivated() {
        user.reachHome()
        Robolectric.buildService(PayFirebaseMessagingService::class.java).create().get().onNewToken("fcm-token-2")
        val devices = { synchronized(user.pay.state) { user.pay.state.pushDevices.values.map { it.pushToken to it.active } } }
        user.idleUntil { devices() == listOf("fcm-token-2" to true) }
        assertEquals(listOf("fcm-token-2" to true), devices())
    }
}
