package com.pririnor.payapp

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.config4.AppConfig
import com.pririnor.payapp.feature.pay.ui.transport.TransportPermissionTransferBottomSheetFragment
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportManageBottomSheetFragment
import com.pririnor.welritec.payments.transport.ui.home.TransportActivity
import com.pririnor.welritec.payments.transport.ui.refundwithdrawal.TransportRefundWithdrawalActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URI

/**
 * CORE-43: from the transit card's home the user opens the card's management and refunds the
 * balance: the refund screen shows the refundable amount (the balance less the card company's fee)
 * and the member's bank account, and the refund pays it to that account; the card server decrypts
 * the account number the pay server encrypted with its key and empties the card.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransitCardRefundTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun theRefundPaysTheBalanceLessTheFeeToTheBankAccount() {
        synchronized(user.pay.state) {
            user.pay.state.transitCardTermsAgreed["EZL_01"] = 1
            user.pay.state.transitPayTermsAgreed += "NPAY_TRANSPORT_01"
            user.pay.state.issueTransitCard().balance = 8550
            user.pay.state.transitRefundFee = 500
        }
        user.reachHome()
        URI(user.pay.url).let { AppConfig.mobBaseUrlFive = it.scheme + "://" + it.host; AppConfig.devPort = it.port }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)
        Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("naverpayapp://showservicemenu?menuName=transport"))).setup()
        val permissionSheet = { fragments(user.home).filterIsInstance<TransportPermissionTransferBottomSheetFragment>().firstOrNull()?.view }
        user.idleUntil { permissionSheet() != null }
        permissionSheet()!!.findViewById<View>(R.id.bottom_button).performClick()
        val transport = Robolectric.buildActivity(TransportActivity::class.java, started(TransportActivity::class.java.name)).setup().get()

        val manage = { transport.findViewById<View>(R.id.button_manage)?.takeIf { it.hasOnClickListeners() } }
        user.idleUntil { manage() != null }
        manage()!!.performClick()
        val home = transport.supportFragmentManager.findFragmentByTag("TransportMainFragment")!!
        val sheet = { fragments(home).filterIsInstance<TransportManageBottomSheetFragment>().firstOrNull()?.view }
        val refund = { sheet()?.let { buttons(it) }.orEmpty().firstOrNull { it.text == app.getString(R.string.welritec_payments_transport_usage_refund_display_name) } }
        user.idleUntil { refund() != null }
        refund()!!.performClick()
        val refunding = Robolectric.buildActivity(TransportRefundWithdrawalActivity::class.java, started(TransportRefundWithdrawalActivity::class.java.name)).setup().get()

        val confirm = { buttons(refunding.window.decorView).firstOrNull { it.text == app.getString(R.string.confirm) && it.isEnabled } }
        user.idleUntil { confirm() != null && "8,050" in texts(refunding.window.decorView).joinToString() }
        assertTrue(texts(refunding.window.decorView).toString(), texts(refunding.window.decorView).any { "123-4567" in it })
        confirm()!!.performClick()

        user.idleUntil { refunding.supportFragmentManager.findFragmentByTag("tagTransportRefundCompleteFragment")?.view?.isShown == true }
        assertTrue(refunding.supportFragmentManager.findFragmentByTag("tagTransportRefundCompleteFragment")?.view?.isShown == true)
        synchronized(user.pay.state) {
            assertEquals(listOf(Triple("081", "123-456789-01", 8050)), user.pay.state.transitRefunds.map { Triple(it.bankCode, it.accountNo, it.amount) })
            assertEquals(0, user.pay.state.transitCard!!.balance)
        }
    }

    private fun started(name: String): Intent {
        var intent: Intent? = null
        user.idleUntil {
            intent = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.className == name }
            intent != null
        }
        return intent!!
    }

    private fun texts(view: View): List<String> =
        (if (view is TextView && view.isShown) listOf(view.text.toString()) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    private fun buttons(view: View): List<Button> =
        (if (view is Button && view.isShown) listOf(view) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) } else emptyList()

    private fun fragments(fragment: Fragment): List<Fragment> =
        fragment.childFragmentManager.fragments.flatMap { listOf(it) + fragments(it) }
}
