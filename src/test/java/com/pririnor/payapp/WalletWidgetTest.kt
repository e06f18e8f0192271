package com.pririnor.payapp

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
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
import org.xmlpull.v1.XmlPullParser

/**
 * PAYA-19 (with CORE-11/APP-7's registration): the launcher adds the wallet shortcut widget that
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
        val pm = context.packageManager
        val receiver = pm.queryBroadcastReceivers(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.packageName), PackageManager.GET_META_DATA,
        ).single { it.activityInfo.name.endsWith(".WalletSmallWidgetProvider") }.activityInfo
        val info = receiver.loadXmlMetaData(pm, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)!!
        while (info.next() != XmlPullParser.START_TAG) Unit
        val layout = info.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0)
        val launcher = shadowOf(AppWidgetManager.getInstance(context))
        @Suppress("UNCHECKED_CAST")
        val widget = launcher.createWidget(Class.forName(receiver.name) as Class<AppWidgetProvider>, layout)

        val app = shadowOf(context)
        generateSequence { app.nextStartedActivity }.count()
        launcher.getViewFor(widget).findViewById<View>(R.id.widgetClickArea).performClick()
        val link = app.nextStartedActivity!!
        link.component = pm.resolveActivity(link, 0)!!.activityInfo.let { ComponentName(it.packageName, it.name) }
        Robolectric.buildActivity(SchemeActivity::class.java, link).setup()
        val (_, web) = user.openBrowser()
        assertEquals("https://wallet.example/home/art", shadowOf(web).lastLoadedUrl)
    }
}
