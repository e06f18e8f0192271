package com.pririnor.payapp

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.pririnor.payapp.feature.lens.ui.WebPageFragment
import com.pririnor.welritec.payments.core.data.mapper.WelriTecPaymentsStaticPathUrl
import com.pririnor.welritec.payments.mpm.domain.entity.PaymentOption
import com.pririnor.welritec.payments.mpm.ui.adapter.MpmPaymentCardAdapter
import com.pririnor.welritec.payments.mpm.ui.precondition.MpmCardAgreementBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog

/**
 * On the merchant-QR payment screen the user swipes to a card whose payment terms the member hasn't accepted
 * and taps pay; the app asks for them, the card-terms sheet opens, and its terms link shows the terms in the MPM
 * SDK's web page (WebPageFragment, made by the app's MpmUiBridge), whose web view loads the terms' address.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MpmCardTermsPageTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun theCardTermsLinkShowsTheTermsInTheSdksWebPage() {
        val order = synchronized(user.pay.state) {
            user.pay.state.cardPaymentAgreed = false
            user.pay.state.openMpmOrder("Corner Bakery", "Croissants", 7_800)
        }
        user.reachHome()
        val screen = user.openMpmPayment(order.reserveId).get() as FragmentActivity

        val pager = { views(screen.window.decorView).filterIsInstance<ViewPager2>().firstOrNull { it.isShown } }
        // Gives -1 while there is no shown pager, the adapter is not the MPM card adapter, or no
        // credit-card option has loaded yet. The wait below therefore covers the list loading.
        val card = { (pager()?.adapter as? MpmPaymentCardAdapter)?.getPayments()?.indexOfFirst { it is PaymentOption.CreditCardMethod } ?: -1 }
        user.idleUntil { card() >= 0 }
        // After moving the page and idling, the assertion confirms the adapter's selection
        // followed it, so the pay tap acts on the card.
        pager()!!.currentItem = card()
        user.idle()
        assertEquals(card(), (pager()!!.adapter as MpmPaymentCardAdapter).getSelectedPosition())
        screen.findViewById<View>(R.id.mpm_pay_button).performClick()
        // Takes only the latest dialog and only while it is showing, so a dismissed earlier dialog
        // cannot end the wait.
        val ask = { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        user.idleUntil { ask() != null }
        checkNotNull(ask()) { "no card-terms request" }.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val sheet = { fragments(screen).filterIsInstance<MpmCardAgreementBottomSheetFragment>().firstOrNull()?.view }
        user.idleUntil { sheet() != null }
        checkNotNull(sheet()) { "no card-terms sheet" }.findViewById<View>(R.id.mpmSheetTermsLink).performClick()
        val page = { fragments(screen).filterIsInstance<WebPageFragment>().firstOrNull()?.view?.let(::views)?.filterIsInstance<WebView>()?.firstOrNull() }
        user.idleUntil { page()?.let { shadowOf(it).lastLoadedUrl } != null }
        val loaded = shadowOf(checkNotNull(page()) { "no terms page" }).lastLoadedUrl
        assertTrue(loaded, loaded.endsWith(WelriTecPaymentsStaticPathUrl.NPAY_CARD_PAYMENT_AGREEMENT_TERMS_PATH.path))
        assertEquals(false, synchronized(user.pay.state) { user.pay.state.cardPaymentAgreed })
    }

    /**
     * Lists each top-level fragment followed by the fragments that user.fragmentsOf returns for
     * it.
     */
    private fun fragments(screen: FragmentActivity) =
        screen.supportFragmentManager.fragments.flatMap { listOf(it) + user.fragmentsOf(it) }

    /**
     * Depth-first, root before its children, visiting every descendant of a ViewGroup.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()
}
