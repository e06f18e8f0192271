package com.pririnor.payapp

import android.content.Intent
import android.net.Uri
import com.naver.android.techfinlib.TechFinSchemeActivity
import com.naver.android.techfinlib.web.FinInAppInterfaceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * An asset page in the in-app browser asks the finance-data library for a MyData authentication
 * (nappTechfin.requestMydataAuth); the authentication comes back as the app's mydataauth link, which the library's
 * scheme screen (declared for both app schemes) takes and hands on: the asking page gets the link's parameters
 * under its transaction id, and the scheme screen closes.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TechfinMydataLinkTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun theMydataAuthLinkReachesTheAskingPage() {
        user.reachHome()
        val (_, web) = user.openInBrowser("https://new-m.pay.portal.example/mydata/auth")
        (shadowOf(web).getJavascriptInterface("nappTechfin") as FinInAppInterfaceImpl).requestMydataAuth("tid-7")

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("naverpayapp://mydataauth?transactionId=tid-7&code=auth-code-1"))
        val takers = user.activity.packageManager.queryIntentActivities(link, 0).map { it.activityInfo.name }
        assertTrue(takers.toString(), TechFinSchemeActivity::class.java.name in takers)
        val scheme = Robolectric.buildActivity(TechFinSchemeActivity::class.java, link.setClassName(user.activity, TechFinSchemeActivity::class.java.name)).setup().get()
        user.idle()

        assertEquals(
            "window.nappTechfinInapp.onRequestMydataAuth(\"tid-7\", \"{\\\"transactionId\\\":\\\"tid-7\\\",\\\"code\\\":\\\"auth-code-1\\\"}\")",
            shadowOf(web).lastEvaluatedJavascript,
        )
        assertTrue(scheme.isFinishing)
    }
}
