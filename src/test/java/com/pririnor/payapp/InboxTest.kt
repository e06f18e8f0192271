package com.pririnor.payapp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.nav.spec.AnyNavSpec
import app.noti.adapter.NotiListAdapter
import com.pririnor.payapp.feature.noti.NotiListFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The notification inbox lists the user's messages from the pay server, newest first, and
 * deletes the ones the user picks.
 * Also walks the inbox's list and delete (NotiListFragment, its view model and repository on NotiApi).
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InboxTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun inboxListsTheServersMessagesNewestFirst() {
        user.reachHome()
        user.home.featureNavigator.navigate(AnyNavSpec(AnyNavSpec.VALUE_NOTI_LIST))
        val inbox = { user.activity.supportFragmentManager.fragments.filterIsInstance<NotiListFragment>().firstOrNull() }
        user.idleUntil { inbox()?.view?.let { texts(it).any { text -> text.startsWith("Welcome") } } == true }
        val shown = texts(inbox()!!.requireView()).filter { it.startsWith("Welcome") || it.startsWith("Your pay code") }
        assertTrue(shown.toString(), shown.size == 2 && shown[0].startsWith("Your pay code"))

        // Edit mode, pick both messages, delete: the server's inbox is empty and the list has no message left.
        val view = inbox()!!.requireView()
        view.findViewById<View>(R.id.deleteModeButton).performClick()
        user.idle()
        views(view, R.id.itemLayout).forEach { it.performClick() }
        view.findViewById<View>(R.id.deleteModeButton).performClick()
        user.idleUntil { synchronized(user.pay.state) { user.pay.state.inbox.isEmpty() } }
        user.idle()
        assertTrue(synchronized(user.pay.state) { user.pay.state.inbox.isEmpty() })
        val list = view.findViewById<RecyclerView>(R.id.notiRecyclerView).adapter as NotiListAdapter
        assertTrue(list.isEmpty)
    }

    private fun views(view: View, id: Int): List<View> =
        (if (view.id == id) listOf(view) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it), id) } else emptyList()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString().trim('\u200E'))
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
