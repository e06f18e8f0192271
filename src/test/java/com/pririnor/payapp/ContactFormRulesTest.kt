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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import payserver.PayServerState

/**
 * The contact screen's rules: a member who has taken part in no offer opens the contact screen from the
 * offerwall's footer (as in ContactQuestionTest). The history tab shows its not-found panel. The form sends nothing while a rule
 * is broken: no type chosen; a question about an offer with no offer chosen (there is none to choose: the member
 * started none); the terms not agreed. A general question needs no offer: agreed to the terms, it is sent.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactFormRulesTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun formSendsNothingUntilItsRulesHold() {
        synchronized(user.pay.state) {
            user.pay.state.offers += PayServerState.Offer("ad-1001", "Bean Cafe", "Join the club", "Sign up at the cafe", 150)
        }
        user.reachHome()
        val offerwall = user.openOfferwall().get()
        user.idleUntil { "Bean Cafe" in shownTexts(offerwall.window.decorView) }
        val contact = user.openOfferwallContact(offerwall)
        val tabs = contact.findViewById<TabLayout>(R.id.eltetec_tab)

        // No offer completed: the history tab shows its not-found panel in place of the list.
        tabs.getTabAt(1)!!.select()
        user.idleUntil { contact.findViewById<View>(R.id.eltetec_recycler)?.visibility == View.GONE }
        assertEquals(View.GONE, contact.findViewById<View>(R.id.eltetec_recycler).visibility)
        assertTrue(contact.findViewById<View>(R.id.eltetec_history_not_found_layout).isShown)

        // The form refuses, rule by rule, with its message.
        tabs.getTabAt(0)!!.select()
        val send = {
            user.idle()
            user.idle()
            contact.findViewById<View>(R.id.eltetec_contact_reg).performClick()
            user.idle()
            ShadowToast.getTextOfLatestToast()
        }
        assertEquals(contact.getString(R.string.eltetec_please_select_type), send())
        contact.findViewById<View>(R.id.eltetec_layout_contact_type).performClick()
        user.pickContactRow(contact.getString(R.string.eltetec_offerwall_contact_type2))
        contact.findViewById<View>(R.id.eltetec_layout_contact_ad).performClick()
        user.idle()
        assertEquals(contact.getString(R.string.eltetec_not_found_contact_ad), ShadowToast.getTextOfLatestToast())
        assertEquals(contact.getString(R.string.eltetec_please_select_ad), send())
        user.idle()
        contact.findViewById<View>(R.id.eltetec_layout_contact_type).performClick()
        user.pickContactRow(contact.getString(R.string.eltetec_offerwall_contact_type3))
        contact.findViewById<EditText>(R.id.eltetec_edit_contact_name).setText("Kim Member")
        contact.findViewById<EditText>(R.id.eltetec_edit_contact_phone).setText("010-1234-5678")
        contact.findViewById<EditText>(R.id.eltetec_edit_contact_email).setText("member@example.com")
        contact.findViewById<EditText>(R.id.eltetec_edit_contact_content).setText("How are points paid?")
        assertEquals(contact.getString(R.string.eltetec_please_agree_term), send())
        assertTrue(synchronized(user.pay.state) { user.pay.state.offerQuestions.isEmpty() })
        assertFalse(contact.isFinishing)

        // Agreed to the terms, the general question goes without an offer.
        contact.findViewById<CheckBox>(R.id.eltetec_check_contact_term).isChecked = true
        send()
        user.idleUntil { contact.isFinishing }
        val question = synchronized(user.pay.state) { user.pay.state.offerQuestions.single() }
        assertEquals(listOf(contact.getString(R.string.eltetec_offerwall_contact_type3), ""), listOf(question.category, question.appKey))
    }

    private fun shownTexts(root: View): List<String> =
        (if (root is TextView && root.isShown) listOf(root.text.toString()) else emptyList()) +
            if (root is ViewGroup) (0 until root.childCount).flatMap { shownTexts(root.getChildAt(it)) } else emptyList()
}
