package com.pririnor.payapp

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * The provider's sign-in rule: while the app waits on its login screen the briefing app
 * is told the user is logged out and gets no FX rates, though the server has some; once the user
 * has logged in, the same queries answer logged in and with the server's rates.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BriefingProviderLoggedOutTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun briefingAppGetsNothingBeforeTheLogin() {
        synchronized(user.pay.state) {
            user.pay.state.fxRates += PayServerState.FxRate("USD", "United States", "20261215", 1_382.5, 4.5)
        }
        user.launch()
        user.allowPhonePermissions()
        assertEquals(0, loggedIn())
        assertEquals(emptyList<String>(), rateCodes())

        user.logIn()
        user.returnHome()
        assertEquals(1, loggedIn())
        assertEquals(listOf("USD"), rateCodes())
    }

    private val resolver get() = ApplicationProvider.getApplicationContext<Context>().contentResolver

    private fun loggedIn(): Int =
        resolver.query(Uri.parse("content://com.pririnor.payapp.nowbrief/auth_status"), arrayOf("is_logged_in"), null, null, null)!!
            .use { cursor -> cursor.moveToFirst(); cursor.getInt(0) }

    private fun rateCodes(): List<String> =
        resolver.query(Uri.parse("content://com.pririnor.payapp.nowbrief/fx_rate"), arrayOf("currency_code"), null, null, null)!!
            .use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList() }
}
