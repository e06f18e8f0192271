package com.pririnor.payapp

import android.view.ViewGroup
import com.eltetec.offerwall.EltetecOfferwall
import com.eltetec.offerwall.ui.common.impl.EltetecCloseImpl
import com.eltetec.offerwall.util.point.impl.EltetecAdPointImpl
import com.eltetec.offerwall.util.point.model.EltetecAdPointInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * The offerwall SDK's entries a host app calls besides its activity: the offerwall embedded as a view in the
 * host's own screen lists the offerwall server's offers, and the point reader answers the host.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OfferwallEmbedTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun embeddedOfferwallListsTheOffers() {
        synchronized(user.pay.state) {
            user.pay.state.offers += PayServerState.Offer("ad-2001", "Bean Cafe", "Join the club", "Sign up at the cafe", 150)
        }
        user.reachHome()
        TestDevice.playServicesWithAdvertisingId(user.activity.application)
        val host = user.activity
        val offerwall = EltetecOfferwall.getInstance()
        offerwall.init(host, host.getString(R.string.fs), "member-1")
        offerwall.setOfferwallCategory(EltetecOfferwall.CATEGORY_SIMPLE)
        var closed = false
        val view = offerwall.getEltetecOfferwallView(host, object : EltetecCloseImpl {
            override fun onAction() = Unit
            override fun onPermissionDenied() = Unit
            override fun onClose() { closed = true }
        })
        assertNotNull(view)
        host.findViewById<ViewGroup>(android.R.id.content).addView(view)
        user.idleUntil { texts(view!!).any { "Bean Cafe" in it } }
        assertTrue(texts(view!!).any { "Bean Cafe" in it })
        assertTrue(!closed)
    }

    @Test
    fun pointReaderAnswersTheHost() {
        user.reachHome()
        val host = user.activity
        val answers = mutableListOf<EltetecAdPointInfo>()
        EltetecOfferwall.getInstance().init(host, host.getString(R.string.fs), "member-1")
        // The points are read by key; this app's publisher key is in none of the premium display modes, so the
        // reader answers at once with no points and asks the server nothing.
        EltetecOfferwall.getInstance().getAdPoint(host, host.getString(R.string.fs), EltetecAdPointImpl { answers += it })
        // With no key the host gets no answer.
        EltetecOfferwall.getInstance().getAdPoint(host, "", EltetecAdPointImpl { answers += it })
        user.idle()
        assertEquals(1, answers.size)
    }
}
