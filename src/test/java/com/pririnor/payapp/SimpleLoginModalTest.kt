package com.pririnor.payapp

import android.accounts.AccountManager
import android.accounts.AuthenticatorDescription
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.DorvoTecManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.simple.NidSimpleIdAddActivity
import com.navercorp.nid.login.ui.activity.NidModalViewActivity
import com.navercorp.nid.login.ui.widget.NidSimpleLoginRecyclerView
import nid.callback.AccountConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The login SDK's simple-login modal, as a host app opens it
 * (NidModalViewActivity; with saved IDs it shows them). The ID is saved by the app's own login on the
 * login stand-in. Picking it logs in with its token; the header's "other ID" adds one through the login
 * page; the row's menu logs out through the account chooser, which also removes the ID and has its token
 * deleted on the stand-in. On the modal's return, IDs whose token the server no longer holds leave the list.
 * The add-ID screen (NidSimpleIdAddActivity; nothing of this version starts it, so the run makes a host's
 * call) adds an ID by its ID and password.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SimpleLoginModalTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    private fun reachHomeWithSavedId() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(AccountManager.get(context))
            .addAuthenticator(AuthenticatorDescription(AccountConstants.ACCOUNT_TYPE, "com.example.accounts", 0, 0, 0, 0))
        user.reachHome()
    }

    private fun below(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { below(g.getChildAt(it)) } }.orEmpty())

    /** The host app opens the modal: the screen and its list of saved IDs. */
    private fun openModal(): Pair<FragmentActivity, () -> List<View>> {
        val intent = Intent(user.activity, NidModalViewActivity::class.java).putExtra("login_referrer", "host_app")
        val modal = user.start(intent).get() as FragmentActivity
        val rows = {
            val sheet = modal.supportFragmentManager.findFragmentByTag("NidSimpleModalView")
            // The modal takes the list's id away (its rows are rebuilt from the view model), so it is found by its type.
            val list = sheet?.view?.let { below(it).filterIsInstance<NidSimpleLoginRecyclerView>().firstOrNull() }
            // The list's rows are made by a layout pass, as a device's frame does.
            list?.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
            list?.layout(0, 0, list.measuredWidth, list.measuredHeight)
            list?.let { l -> (0 until l.childCount).map(l::getChildAt) }.orEmpty()
        }
        user.idleUntil { rows().isNotEmpty() }
        return modal to rows
    }

    @Test
    fun savedIdLogsIn() {
        reachHomeWithSavedId()
        user.logOutInBrowser("https://event.example/my")
        assertFalse(DorvoTecManager.isLoggedIn())
        // A saved ID whose token the server no longer holds (revoked elsewhere): the modal's refresh drops it.
        NidAccountManager.setAccountOnManager(ApplicationProvider.getApplicationContext(), "olduser", "revoked", "revoked-secret")

        val (modal, rows) = openModal()
        user.idleUntil { rows().size == 1 }
        assertEquals(listOf("newuser"), rows().map { it.findViewById<TextView>(R.id.id_text).text.toString() })
        rows().single().findViewById<View>(R.id.item_layout).performClick()
        user.idleUntil { modal.isFinishing }
        assertTrue(modal.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(modal).resultCode)
        assertEquals(listOf("newuser"), user.login.tokenLogins.toList())
        assertTrue(DorvoTecManager.isLoggedIn())
        assertEquals("newuser", DorvoTecManager.getEffectiveId())
    }

    @Test
    fun otherIdIsAdded() {
        reachHomeWithSavedId()
        user.login.addAccount("seconduser", "pass-word-2", "1000002", "1991-02-02")

        val (modal, _) = openModal()
        val sheet = modal.supportFragmentManager.findFragmentByTag("NidSimpleModalView")!!
        sheet.requireView().findViewById<View>(R.id.add_other_id).performClick()
        user.idleUntil { modal.supportFragmentManager.findFragmentByTag("DorvoTecModalView")?.view != null }
        val login = modal.supportFragmentManager.findFragmentByTag("DorvoTecModalView")!!.requireView()
        for (attempt in 1..3) {
            if (modal.isFinishing) break
            login.findViewById<TextView>(R.id.id_text).text = "seconduser"
            login.findViewById<TextView>(R.id.password_text).text = "pass-word-2"
            login.findViewById<View>(R.id.g0).performClick()
            user.idleUntil { modal.isFinishing || login.findViewById<View>(R.id.g0).isEnabled }
        }
        assertTrue(modal.isFinishing)
        assertEquals("seconduser", DorvoTecManager.getEffectiveId())
        assertEquals(setOf("newuser", "seconduser"), NidAccountManager.getAccountList().toSet())
    }

    @Test
    fun idIsAddedOnAddIdScreen() {
        reachHomeWithSavedId()
        user.login.addAccount("seconduser", "pass-word-2", "1000002", "1991-02-02")

        val screen = user.start(Intent(user.activity, NidSimpleIdAddActivity::class.java)).get() as NidSimpleIdAddActivity
        for (attempt in 1..3) {
            if (screen.isFinishing) break
            screen.findViewById<TextView>(R.id.id_text).text = "seconduser"
            screen.findViewById<TextView>(R.id.password_text).text = "pass-word-2"
            screen.binding.loginButton.performClick()
            user.idle()
            // The test's authenticator app isn't on the phone's internal memory: the user goes on anyway.
            ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.findViewById<View>(android.R.id.button1).performClick() }
            user.idleUntil { screen.isFinishing || screen.binding.helpText.isShown }
        }
        assertTrue(screen.isFinishing)
        assertEquals(setOf("newuser", "seconduser"), NidAccountManager.getAccountList().toSet())
        assertTrue(NidAccountManager.isValidToken("seconduser"))
    }

    @Test
    fun idIsRemovedThroughAccountChooser() {
        reachHomeWithSavedId()
        val (modal, rows) = openModal()
        // The logged-in ID's menu: its logout opens the account chooser.
        rows().single().findViewById<View>(R.id.button_layout).performClick()
        val menu = shadowOf(modal.application).latestPopupWindow
        menu.contentView.findViewById<View>(R.id.menu_logout).performClick()
        user.idle()
        val chooser: Dialog = ShadowDialog.getLatestDialog()
        // "Log out and remove", for this ID (the chooser's default account choice).
        chooser.findViewById<View>(R.id.S0).performClick()
        chooser.findViewById<View>(R.id.positive_button).performClick()
        user.idleUntil { modal.isFinishing }

        assertTrue(modal.isFinishing)
        assertEquals(listOf("newuser"), user.login.loggedOut.toList())
        assertEquals(listOf("newuser"), user.login.deletedTokens.toList())
        assertFalse(DorvoTecManager.isLoggedIn())
        assertTrue(NidAccountManager.getAccountList().isEmpty())
    }
}
