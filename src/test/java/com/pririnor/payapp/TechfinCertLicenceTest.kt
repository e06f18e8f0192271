package com.pririnor.payapp

import com.naver.android.techfinlib.npki.NPKILicenseException
import com.naver.android.techfinlib.web.FinInAppInterfaceImpl
import npki.NpkiManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * An asset page of the finance domain asks the finance-data library for the joint certificates on the
 * phone (nappTechfin.requestCertList) as its script would. The list is read through the certificate library, which
 * checks its licence first; this app has no licence, so the check refuses and the page gets the failed answer, no
 * list, under its transaction id. The page's answer is the same for any failure of the certificate library, so the
 * load the request ran is tried again: it is the licence check that refuses (NPKILicenseException), before the
 * library's native crypto engine is reached.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TechfinCertLicenceTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun theCertificateListIsRefusedWithoutALicence() {
        user.reachHome()
        val (browser, web) = user.openInBrowser("https://new-m.pay.portal.example/mymoney/asset")
        val page = shadowOf(web)

        (page.getJavascriptInterface("nappTechfin") as FinInAppInterfaceImpl).requestCertList("tid-3")
        user.idleUntil { "onRequestCertList" in page.lastEvaluatedJavascript.orEmpty() }
        assertEquals("window.nappTechfinInapp.onRequestCertList('tid-3', '', 'false')", page.lastEvaluatedJavascript)
        assertThrows(NPKILicenseException::class.java) { NpkiManager.loadCertificates(browser) }
    }
}
