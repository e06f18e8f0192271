package com.pririnor.payapp

import com.navercorp.nid.login.DorvoTecManager
import com.navercorp.nid.login.ui.widget.NidRoundedButtonView
import com.navercorp.nid.login.ure.domain.vo.NidTrustedEnvironmentResponse
import com.navercorp.nid.login.ure.ui.interfaces.TrustedEnvironmentCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A web page of the host asks the login SDK whether this is a trusted
 * environment (DorvoTecManager.isTrustedEnvironment). With the phone permission granted and no consent
 * yet, the SDK asks for the privacy consent first (PrivacyConsentDialog); once the user agrees it sends
 * the device data sealed with the page's session key to the login stand-in, which opens and checks
 * it, and the page's function hears the transaction id.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TrustedEnvironmentTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun consentThenCheckedOnTheServer() {
        user.reachHome()
        val answers = mutableListOf<Pair<String, NidTrustedEnvironmentResponse>>()
        DorvoTecManager.isTrustedEnvironment(user.activity, "onTrusted", "page-session-key-0123456789", "payapp", "1",
            object : TrustedEnvironmentCallback {
                override fun call(callbackFunc: String, response: NidTrustedEnvironmentResponse) {
                    answers += callbackFunc to response
                }
            })
        user.idle()
        val consent = user.activity.supportFragmentManager.findFragmentByTag("NidUrePrivacyConsentModalView")
        assertNotNull(consent)
        consent!!.requireView().findViewById<NidRoundedButtonView>(com.navercorp.nid.login.R.id.f).performClick()
        user.idleUntil { answers.isNotEmpty() }

        assertEquals("onTrusted", answers.single().first)
        assertNotNull(answers.single().second.toString(), answers.single().second.txId)
        assertTrue(user.login.environmentChecks.single().isNotEmpty())
    }
}
