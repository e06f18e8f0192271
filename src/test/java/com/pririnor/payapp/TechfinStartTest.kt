package com.pririnor.payapp

import android.app.Activity
import com.naver.android.techfinlib.common.ServerUrls
import com.naver.android.techfinlib.scrap.UserIdPublisher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * At the app's start the start-up initializer gives the finance-data library the app's
 * routing (its API gateway and home pages: here the pay stand-in), and the app's glue (TechfinMediator) hands the
 * library the login parts and relays the login library's broadcasts: the library's user-id listener hears the logout
 * from a page of the in-app browser (a blank id) and the next login (the account's id).
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TechfinStartTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun theLibraryTakesTheAppsConfigAndHearsLogoutAndLogin() {
        user.reachHome()
        assertEquals(user.pay.url, ServerUrls.apiGatewayUrl)
        assertEquals(user.pay.url + "/mymoney", ServerUrls.cardMainListUrl)

        val userIds = mutableListOf<String>()
        UserIdPublisher().distinctUserIds.subscribe { userIds += it }
        val (_, started) = user.logOutInBrowser("https://event.example/my")
        assertEquals(listOf(""), userIds)

        val login = started.last { it.component!!.className.startsWith("com.navercorp.nid.login.") }
        @Suppress("UNCHECKED_CAST")
        val loginScreen = Robolectric.buildActivity(Class.forName(login.component!!.className) as Class<Activity>, login).setup().get()
        user.tryLogIn(loginScreen, "pass-word-1")
        user.idleUntil { userIds.size == 2 }
        assertEquals(listOf("", "newuser"), userIds)
    }
}
