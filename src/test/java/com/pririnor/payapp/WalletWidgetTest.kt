package com.pririnor.payapp

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The launcher adds the wallet shortcut widget that
 * the manifest declares, with the layout its appwidget-provider file names; a tap on it opens the
 * wallet art page in the in-app browser through the app's link handling.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalletWidgetTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun walletWidgetOpensTheWalletArtPage() {
        user.reachHome()
        val context = RuntimeEnvironment.getApplication()
        val (widget, _) = user.addWidget("WalletSmallWidgetProvider")
        val launcher = shadowOf(AppWidgetManager.getInstance(context))

        val app = shadowOf(context)
        generateSequence { app.nextStartedActivity }.count()
        launcher.getViewFor(widget).findViewById<View>(R.id.widgetClickArea).performClick()
        val link = app.nextStartedActivity!!
        link.component = context.packageManager.resolveActivity(link, 0)!!.activityInfo.let { ComponentName(it.packageName, it.name) }
        Robolectric.buildActivity(SchemeActivity::class.java, link).setup()
        val (_, web) = user.openBrowser()
        assertEquals("https://wallet.example/home/art", shadowOf(web).lastLoadedUrl)
    }
}
