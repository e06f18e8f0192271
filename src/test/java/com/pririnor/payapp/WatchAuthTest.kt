package com.pririnor.payapp

import com.pririnor.payapp.core.extension.json
import com.pririnor.payapp.core.payauth.PayUserStatus
import com.pririnor.payapp.core.wear.data.model.AuthenticateResponse
import com.pririnor.payapp.core.wear.data.model.AuthorizeResponse
import com.pririnor.payapp.core.wear.data.model.RegisterResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import wearstandin.WearStandIn

/**
 * The paired watch asks the phone, through the app's data layer service, to register it, to
 * authenticate it and to authorise it to pay. The phone seals a new cipher with the watch's key, then hands the
 * logged-in user's data sealed with that cipher; leave to pay waits for a verified pay member.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [PairedWatch.PlayWearable::class, PairedWatch.PlayServicesPresent::class])
class WatchAuthTest {

    private val user = AppUser()

    @After
    fun tearDown() {
        user.stop()
        WearStandIn.reset()
    }

    @Test
    fun pairedWatchRegistersAuthenticatesAndIsAuthorised() {
        user.reachHome()
        val watch = PairedWatch(user)
        val node = WearStandIn.WATCH_NODE_ID

        val registered = json.decodeFromString<RegisterResponse>(
            watch.ask("/auth/register/request", """{"clientId":"$node","publicKey":"${watch.publicKey}"}"""))
        assertEquals(RegisterResponse.ERROR_CODE_SUCCESS, registered.errorCode)
        watch.openCipher(registered.encryptedCipherInfo!!)
        assertEquals("newuser", watch.open(registered.authData!!.encryptedUserId))

        val authenticated = json.decodeFromString<AuthenticateResponse>(
            watch.ask("/auth/authenticate/request", """{"clientNodeId":"$node"}"""))
        assertEquals(AuthenticateResponse.NO_ERROR, authenticated.errorCode)
        assertEquals("newuser", watch.open(authenticated.authData!!.encryptedUserId))

        val refused = json.decodeFromString<AuthorizeResponse>(watch.ask("/auth/authorize/request", """{"clientNodeId":"$node"}"""))
        assertEquals(AuthorizeResponse.ERROR_SERVER to PayUserStatus.NOT_VERIFIED.code, refused.errorCode to refused.userStatus)

        user.markDeviceVerified()
        val authorised = json.decodeFromString<AuthorizeResponse>(watch.ask("/auth/authorize/request", """{"clientNodeId":"$node"}"""))
        assertEquals(AuthorizeResponse.NO_ERROR to PayUserStatus.NORMAL.code, authorised.errorCode to authorised.userStatus)
        assertEquals(PayUserStatus.NORMAL.code, authorised.authData!!.userStatus)

        // The device is no longer verified and the pay server can't be reached: the check stops at the device.
        user.markDeviceVerified(false)
        user.pay.stop()
        val unverified = json.decodeFromString<AuthorizeResponse>(watch.ask("/auth/authorize/request", """{"clientNodeId":"$node"}"""))
        assertEquals(AuthorizeResponse.ERROR_SERVER to PayUserStatus.NOT_VERIFIED.code, unverified.errorCode to unverified.userStatus)
    }
}
