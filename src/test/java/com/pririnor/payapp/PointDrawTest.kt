package com.pririnor.payapp

import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A code paid at a shop in the point-draw campaign shows the draw button on its receipt;
 * the draw shows the points won, which the pay server adds to the member's points.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PointDrawTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun receiptDrawButtonShowsThePointsWon() {
        val points = synchronized(user.pay.state) {
            user.pay.state.drawCampaign = true
            user.pay.state.drawPoints = 30
            user.pay.state.pointBalance
        }
        user.reachHome()
        val page = user.home.requireView()
        user.payShownCode(5_000, "Corner Cafe")

        val draw = page.findViewById<View>(R.id.detailWelriTecAnywhereButton)
        user.idleUntil { draw.isShown }
        assertTrue(draw.isShown)
        draw.performClick()

        val drawView = page.findViewById<View>(R.id.point_draw_view)
        val amount = drawView.findViewById<TextView>(R.id.rolling_text)
        user.idleUntil { drawView.isShown && amount.text.isNotEmpty() }
        assertEquals("30", amount.text.toString())
        assertEquals(points + 30, user.pay.state.pointBalance)
        assertEquals(1, user.pay.state.drawsThisMonth)
    }
}
