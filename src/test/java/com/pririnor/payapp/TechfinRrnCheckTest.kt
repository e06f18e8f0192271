package com.pririnor.payapp

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.naver.android.techfinlib.R
import com.naver.android.techfinlib.TechFinMainActivity
import com.naver.android.techfinlib.register.FinCorpType
import com.naver.android.techfinlib.register.PolicyTermsBottomSheetFragment
import com.naver.android.techfinlib.register.credit.CreditRrnVerificationFragment
import com.naver.android.techfinlib.web.FinInAppInterfaceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.FinanceDataStandIn

/**
 * An asset page asks the finance-data library to register the credit-scoring corps with a certificate
 * signature (registerCorpsWithSign for PI_CREDIT): the library starts its main screen. The certificate list and the
 * signing keypad are refused by the certificate licence check, so the test begins just behind it, with the keypad's
 * result (requestSignature). The resident number check opens with the pay member's birth day as its first half; the
 * user types the second half and confirms: the scraping terms are not agreed yet, so the terms sheet opens; once they
 * are agreed (kept by the pay stand-in) the sheet closes, the check goes on with the number, and the terms status
 * reads agreed.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TransitCardChargeTest.UnrootedPhone::class, TransitCardChargeTest.PhoneWithTee::class])
class TechfinRrnCheckTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun theResidentNumberCheckGoesOnOnceTheTermsAreAgreed() {
        user.pay.financeData.members["newuser"] = FinanceDataStandIn.PayMember("Kim Hana", "19900101")
        user.reachHome()
        val (browser, web) = user.openInBrowser("https://new-m.pay.portal.example/mymoney/asset")
        val page = shadowOf(web)
        val bridge = page.getJavascriptInterface("nappTechfin") as FinInAppInterfaceImpl
        bridge.checkAvailability()
        user.idleUntil { page.lastEvaluatedJavascript != null }

        bridge.registerCorpsWithSign("tid-9", "pi_credit", null, null)
        val started = user.started(browser, TechFinMainActivity::class.java)
        assertTrue(user.start(started).get().isFinishing)
        // The certificate list is refused by the licence check and ends the screen, and the keypad's signature is made
        // with the certificate it would give: the screen is started again past the list, with the keypad's result.
        val screen = user.start(Intent(started).apply { removeExtra(TechFinMainActivity.EXTRA_SHOW_FRAGMENT) }).get() as TechFinMainActivity
        screen.requestSignature(FinCorpType.PI_CREDIT, "signed-by-keypad")
        user.idleUntil { screen.supportFragmentManager.fragments.any { it is CreditRrnVerificationFragment } }
        user.idleUntil { screen.findViewById<TextView>(R.id.rrnFirstHalfView)?.text.toString() == "900101" }
        assertEquals("900101", screen.findViewById<TextView>(R.id.rrnFirstHalfView).text.toString())

        screen.findViewById<EditText>(R.id.rrnSecondHalfView).setText("1234567")
        screen.findViewById<Button>(R.id.confirmButton).performClick()
        val check = screen.supportFragmentManager.fragments.filterIsInstance<CreditRrnVerificationFragment>().single()
        user.idleUntil { check.childFragmentManager.findFragmentByTag(PolicyTermsBottomSheetFragment.TAG) != null }
        val sheet = check.childFragmentManager.findFragmentByTag(PolicyTermsBottomSheetFragment.TAG)!!.requireView()
        sheet.findViewById<TextView>(R.id.termsAgreeCheckView).performClick()
        sheet.findViewById<Button>(R.id.confirmButton).performClick()
        user.idleUntil { "css-service/scrap" in user.pay.financeData.agreedTerms }
        assertTrue(user.pay.financeData.agreedTerms.contains("css-service/scrap"))
        user.idleUntil { check.childFragmentManager.findFragmentByTag(PolicyTermsBottomSheetFragment.TAG) == null }
        assertEquals(null, check.childFragmentManager.findFragmentByTag(PolicyTermsBottomSheetFragment.TAG))
        // The check's own status read now finds the terms agreed.
        check.policyTermsViwModel.refreshPolicyTermsStatus()
        user.idleUntil { check.policyTermsViwModel.result.value == Result.success(true) }
        assertEquals(Result.success(true), check.policyTermsViwModel.result.value)
    }
}
