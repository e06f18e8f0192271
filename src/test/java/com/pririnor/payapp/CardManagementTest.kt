/*
 * Seeds the test pay server with a second card, brings the app to its home, and fires a
 * card-management deep link through SchemeActivity. It then looks for the management sheet among
 * the home's fragments and reads each card row from the sheet dialog's view tree. Tapping the 4321
 * card's footer and confirming the alert removes that card. The check runs on both sides: the
 * server's card list and the rows left on screen.
 */
package com.pririnor.payapp

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pririnor.welritec.payments.core.card.WelriTecCardManagementFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import payserver.PayServerState

/**
 * A card-management link opens the card management sheet, which lists the account's
 * cards; the user removes one, confirms, and it leaves the pay server and the list.
 * Also walks CardManagementNavSpec's event (the payments graph) and the card list and removal (PaymentApi).
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardManagementTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun managementSheetListsTheCardsAndRemovesOne() {
        synchronized(user.pay.state) {
            // Per the later checks, the server already holds card C0001, shown as "Sample Card
            // 5678"; this adds the second card.
            user.pay.state.cards += PayServerState.Card("C0002", "Travel Card", "Sample Card", "9876-****-****-4321")
        }
        user.reachHome()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("naverpayapp://showservicemenu?menuName=cardManagement"))
        Robolectric.buildActivity(SchemeActivity::class.java, link).setup()

        // The home opens the sheet (the link's screen finishes).
        val sheet = { user.fragmentsOf(user.home).filterIsInstance<WelriTecCardManagementFragment>().firstOrNull() }
        // Rebuilt on every call. It walks the sheet dialog's whole view tree and keeps the title
        // text views. Each title's text maps to its parent row view. The map is empty while the
        // sheet or its dialog is absent. Rows with the same title would collapse into one entry.
        val rows = {
            sheet()?.dialog?.window?.decorView?.let(::allViews).orEmpty()
                .filter { it.id == R.id.cardTitleText }
                .associate { title -> (title as TextView).text.toString() to title.parent as View }
        }
        // Waits until both cards' rows are on screen.
        user.idleUntil { rows().size == 2 }
        assertEquals(setOf("Sample Card 5678", "Sample Card 4321"), rows().keys)

        // Looking the footer up inside that title's parent limits the click to the 4321 card's
        // row.
        rows().getValue("Sample Card 4321").findViewById<View>(R.id.footerLayout).performClick()
        user.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The row leaves the list only after the removal is confirmed and the list is shown again.
        user.idleUntil { rows().keys == setOf("Sample Card 5678") }
        // Reads the server's remaining card ids under the state's lock.
        assertEquals(listOf("C0001"), synchronized(user.pay.state) { user.pay.state.cards.map { it.cid } })
        assertEquals(setOf("Sample Card 5678"), rows().keys)
    }

    /**
     * Pre-order walk: the root first, then each child's subtree in index order; a view that is not
     * a ViewGroup yields a one-element list.
     */
    private fun allViews(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else emptyList()
}
