/*
 * Seeds the test pay server with two FX rates and brings the app to its home. It then queries the
 * app's content provider as the briefing app would. Each row's currency code and sale base rate
 * must equal the seeded values. The provider's answer depends on the server state written before
 * the launch.
 */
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
 * The phone maker's briefing app asks the signed-in app's provider for FX rates; the app
 * fetches them from the stock API and answers with the rates the server gave.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BriefingProviderTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun briefingAppReadsTheFxRatesTheServerGives() {
        // The rates are added while holding the state object's lock, as one change, before the app
        // starts.
        synchronized(user.pay.state) {
            user.pay.state.fxRates += PayServerState.FxRate("USD", "United States", "20261215", 1_382.5, 4.5)
            // JPY is given one number fewer than USD, so the remaining parameter keeps its
            // default; only the fourth value, the sale base rate, is checked.
            user.pay.state.fxRates += PayServerState.FxRate("JPY", "Japan", "20261215", 912.1)
        }
        user.reachHome()
        val resolver = ApplicationProvider.getApplicationContext<Context>().contentResolver
        // The projection's order fixes the columns: index 0 is the code, index 1 the rate.
        // generateSequence stops at the first null, which comes when moveToNext returns false, and
        // use closes the cursor.
        val rates = resolver.query(Uri.parse("content://com.pririnor.payapp.nowbrief/fx_rate"), arrayOf("currency_code", "sale_base_rate"), null, null, null)!!
            .use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(0) to cursor.getDouble(1) else null }.toList() }
        // Compared as sets, so the provider's row order doesn't matter.
        assertEquals(setOf("USD" to 1_382.5, "JPY" to 912.1), rates.toSet())
    }
}
