package com.pririnor.payapp

import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The merchant-QR payment of a member whose customer due diligence isn't done: the pay server's pre-payment check
 * refuses it (CustomerDueDiligenceNeeded), and the payment screen shows the due-diligence error with its own button.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MpmDueDiligenceRefusedTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun aMemberWithoutDueDiligenceIsAskedForIt() {
        val order = synchronized(user.pay.state) {
            user.pay.state.dueDiligenceDone = false
            user.pay.state.openMpmOrder("Corner Bakery", "Croissants", 7_800)
        }
        user.reachHome()
        val screen = user.openMpmPayment(order.reserveId).get() as FragmentActivity

        screen.findViewById<View>(R.id.mpm_pay_button).performClick()
        val title = screen.getString(R.string.welritec_mpm_str_subtitle_need_cdd)
        user.idleUntil { title in texts(screen.window.decorView) }
        assertTrue(texts(screen.window.decorView).toString(), screen.getString(R.string.welritec_mpm_str_cta_need_cdd) in texts(screen.window.decorView))
    }
}
