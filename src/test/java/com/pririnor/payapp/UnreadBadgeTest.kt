package com.pririnor.payapp

import android.view.View
import com.pririnor.payapp.feature.noti.NotiListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The payment tab's bell shows the unread badge while the server holds unread messages;
 * the bell opens the notification list, and closing the list checks the count again.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UnreadBadgeTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun bellBadgeFollowsTheUnreadMessages() {
        user.reachHome()
        val wallet = (user.page as WalletFragment).requireView()
        val badge = wallet.findViewById<View>(R.id.notiBadgeView)
        user.idleUntil { badge.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, badge.visibility)

        wallet.findViewById<View>(R.id.notiContainerView).performClick()
        val inbox = { user.activity.supportFragmentManager.fragments.filterIsInstance<NotiListFragment>().firstOrNull() }
        user.idleUntil { inbox()?.isResumed == true }
        assertTrue(inbox()?.isResumed == true)
        // Meanwhile the messages are read (on another device); back closes the list.
        synchronized(user.pay.state) { user.pay.state.inbox.forEach { it.read = true } }
        user.activity.onBackPressedDispatcher.onBackPressed()
        user.idleUntil { inbox() == null && badge.visibility == View.INVISIBLE }
        assertEquals(View.INVISIBLE, badge.visibility)
    }
}
