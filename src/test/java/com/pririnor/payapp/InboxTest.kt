package com.pririnor.payapp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.nav.spec.AnyNavSpec
import com.pririnor.payapp.feature.noti.NotiListFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * APP-15: the notification inbox lists the user's messages from the pay server, newest first.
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
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString().trim('\u200E'))
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
