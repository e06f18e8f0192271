package com.pririnor.payapp

import com.navercorp.nid.login.NLoginGlobalUIManager
import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A host app, with the user logged in, opens the login SDK's one-time login number
 * (NLoginGlobalUIManager.startOtnViewActivity). The screen asks the login stand-in for a number of the
 * session's ID and shows it in two halves, the ID and the seconds left, which count down.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OneTimeNumberTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun showsTheIssuedNumberAndCountsDown() {
        user.reachHome()
        NLoginGlobalUIManager.startOtnViewActivity(user.activity)
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName("com.navercorp.nid.login.otn.ui.NidOneTimeNumberActivity") as Class<out Activity>
        val otn = user.start(user.started(user.activity, screen)).get()
        val shown: () -> List<String> = { texts(otn.window.decorView) }
        user.idleUntil { user.login.oneTimeNumbers.isNotEmpty() && shown().any { it.startsWith("Otn number") && it.any(Char::isDigit) } }
        val number = user.login.oneTimeNumbers.single()
        assertTrue(shown().toString(), "Otn number format ${number.take(4)} ${number.drop(4)}" in shown())
        assertTrue(shown().toString(), shown().any { it.startsWith("Otn id format") && "newuser" in it })
        val left: () -> Int = { shown().first { line: String -> line.startsWith("Remain time format") }.substringAfterLast(' ').toInt() }
        val start = left()
        user.idleUntil { left() < start }
        assertTrue(left() < start)
        assertEquals(listOf(number), user.login.oneTimeNumbers.toList())
    }
}
