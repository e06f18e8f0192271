package com.pririnor.payapp

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.naver.android.techfinlib.RootingChecker
import com.naver.android.techfinlib.keystore.TechFinKeyStoreManager
import com.pririnor.welritec.payments.transport.ui.charge.TransportChargeActivity
import com.pririnor.welritec.payments.transport.ui.charge.TransportChargeConfirmActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication

/**
 * CORE-41: from the transit card's home the user charges the card once: enters the amount, pays
 * on the pay page the card company's reserve opens, and the charge screen shows the charged
 * amount; the card server holds the new balance and the charge. The pay page's screen checks the
 * phone: this one is not rooted (the test machine's own su is not the phone's) and has a TEE.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TransitCardChargeTest.UnrootedPhone::class, TransitCardChargeTest.PhoneWithTee::class])
class TransitCardChargeTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun aOneTimeChargeTopsUpTheCard() {
        user.transitCardIssued().balance = 8550
        user.reachHome()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true)
        val transport = user.openTransitCard()

        val charge = { transport.findViewById<View>(R.id.charge_button)?.takeIf { it.hasOnClickListeners() } }
        user.idleUntil { charge() != null }
        charge()!!.performClick()
        val charging = Robolectric.buildActivity(TransportChargeActivity::class.java, user.started(user.activity, TransportChargeActivity::class.java)).setup().get()
        user.idleUntil { allViews(charging.window.decorView).filterIsInstance<TabLayout>().firstOrNull()?.tabCount == 2 }
        allViews(charging.window.decorView).filterIsInstance<TabLayout>().first().getTabAt(1)!!.select()
        val amount = { allViews(charging.window.decorView).filterIsInstance<EditText>().firstOrNull { it.isShown } }
        user.idleUntil { amount() != null }
        amount()!!.setText("10000")
        user.idle()
        charging.findViewById<View>(R.id.payButton).also { assertTrue(it.isEnabled) }.performClick()

        var page: Intent? = null
        user.idleUntil {
            page = generateSequence { shadowOf(charging).nextStartedActivityForResult?.intent }
                .firstOrNull { it.component?.className == TransportChargeConfirmActivity::class.java.name }
            page != null
        }
        val confirm = Robolectric.buildActivity(TransportChargeConfirmActivity::class.java, page).setup().get()
        // The pay page, posted the reserve, ends by opening the charge app scheme with its result.
        val web = allViews(confirm.window.decorView).filterIsInstance<WebView>().first()
        val reserveId = page!!.getStringExtra(TransportChargeConfirmActivity.EXTRA_CHARGE_DATA)!!.substringAfter("reserveId=")
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "nvrpaysttrst://" + Uri.encode("{\"rspCd\":\"0000000000\",\"rspMsg\":\"OK\",\"reserveId\":\"$reserveId\"}"))
        user.idleUntil { confirm.isFinishing }
        shadowOf(charging).receiveResult(page, shadowOf(confirm).resultCode, shadowOf(confirm).resultIntent)

        val done = { charging.findViewById<TextView>(R.id.tv_charge_amount)?.takeIf { it.isShown }?.text?.toString() }
        user.idleUntil { done() != null }
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).resultCode)
        assertTrue(done(), "10,000" in done()!!)
        synchronized(user.pay.state) {
            assertEquals(18550, user.pay.state.transitCard!!.balance)
            assertEquals(listOf("03" to 10000), user.pay.state.transitCard!!.history.map { it.type to it.amount })
        }
    }

    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

    @Implements(RootingChecker::class)
    class UnrootedPhone {
        @Implementation
        fun detectSuBinary(): Boolean = false
    }

    @Implements(TechFinKeyStoreManager::class)
    class PhoneWithTee {
        @Implementation
        fun checkTeeAvailable(): Boolean = true
    }
}
