package com.pririnor.payapp

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.eltetec.offerwall.R
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import payserver.PayServerState

/**
 * On the offerwall a page of the app opened (as in OfferwallTest), the member opens the contact screen from the
 * list's footer. Its history tab lists the offers the member earned points with (this version's history tab reads
 * the point history; no request reads sent questions back); on its form the member asks the offerwall's operator
 * about an offer started but not paid: the question reaches the offerwall server and the screen closes.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactQuestionTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun memberAsksTheOfferwallOperatorAboutAnOffer() {
        synchronized(user.pay.state) {
            user.pay.state.offers += PayServerState.Offer("ad-1001", "Bean Cafe", "Join the club", "Sign up at the cafe", 150)
            user.pay.state.offers += PayServerState.Offer("ad-1002", "Book Town", "Open the app", "Browse today's books", 80)
            user.pay.state.offerAttempts += listOf("ad-1001", "ad-1002")
            user.pay.state.offersCompleted += "ad-1001"
            user.pay.state.offerCompletionDays["ad-1001"] = "2026-12-14"
            user.pay.state.offerwallPoints = 150
        }
        user.reachHome()
        val offerwall = user.openOfferwall().get()
        user.idleUntil { "Book Town" in shownTexts(offerwall.window.decorView) }

        // The list's footer opens the contact screen; its history tab lists the cafe's points.
        val contact = user.openOfferwallContact(offerwall)
        val texts = { shownTexts(contact.window.decorView) }
        val tabs = contact.findViewById<TabLayout>(R.id.eltetec_tab)
        tabs.getTabAt(1)!!.select()
        user.idleUntil { "Bean Cafe" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("Bean Cafe", "2026-12-14", "150P")))

        // On the form the member asks about Book Town: the type, the offer (one of those started), sender and question.
        tabs.getTabAt(0)!!.select()
        user.idle()
        contact.findViewById<View>(R.id.eltetec_layout_contact_type).performClick()
        user.pickContactRow(contact.getString(R.string.eltetec_offerwall_contact_type2))
        contact.findViewById<View>(R.id.eltetec_layout_contact_ad).performClick()
        user.pickContactRow("Book Town")
        contact.findViewById<EditText>(R.id.eltetec_edit_contact_name).setText("Kim Member")
        contact.findViewById<EditText>(R.id.eltetec_edit_contact_phone).setText("010-1234-5678")
        contact.findViewById<EditText>(R.id.eltetec_edit_contact_email).setText("member@example.com")
        contact.findViewById<EditText>(R.id.eltetec_edit_contact_content).setText("I opened the app but got no points.")
        contact.findViewById<CheckBox>(R.id.eltetec_check_contact_term).isChecked = true
        contact.findViewById<View>(R.id.eltetec_contact_reg).performClick()

        user.idleUntil { contact.isFinishing }
        val question = synchronized(user.pay.state) { user.pay.state.offerQuestions.single() }
        assertEquals(
            listOf(contact.getString(R.string.eltetec_offerwall_contact_type2), "ad-1002", "Kim Member", "010-1234-5678", "member@example.com", "I opened the app but got no points."),
            listOf(question.category, question.appKey, question.name, question.phone, question.email, question.text),
        )
        assertEquals(contact.getString(R.string.eltetec_offerwall_contact_complete), ShadowToast.getTextOfLatestToast())
    }

    private fun shownTexts(root: View): List<String> =
        (if (root is TextView && root.isShown) listOf(root.text.toString()) else emptyList()) +
            if (root is ViewGroup) (0 until root.childCount).flatMap { shownTexts(root.getChildAt(it)) } else emptyList()
}
