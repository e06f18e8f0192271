package com.pririnor.payapp

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import antivirus.di.VaccineUnsafeInfo
import app.vaccine.ui.VaccineUnsafeListAdapter
import com.pririnor.payapp.common.vaccineinfo.VaccineStatus
import com.pririnor.payapp.feature.vaccine.ui.VaccineFragment
import mobilesecurity.DetectedApp
import mobilesecurity.MobileSecurity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * APP-23, REST-31, CORE-20: the malicious-app scan the home starts finds an installed app harmful: the app
 * marks the phone's vaccine status as warning and opens the vaccine screen over the home in its
 * warning state (its close button), listing the app under the malicious-app warning. Closing asks
 * for confirmation; confirmed with its box checked, the found apps are trusted and the status
 * turns safe, and the screen closes.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VaccineWarningTest {

    private val user = AppUser()

    @After
    fun tearDown() {
        MobileSecurity.detectedApps = emptyList()
        user.stop()
    }

    @Test
    fun harmfulAppFoundAtStartIsListedThenTrusted() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val harmful = "com.example.fakebank"
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = harmful
            applicationInfo = ApplicationInfo().apply {
                packageName = harmful
                name = "Fake Bank"
                nonLocalizedLabel = "Fake Bank"
            }
        })
        MobileSecurity.detectedApps = listOf(DetectedApp("1", "Trojan.Banker", harmful, "DANGER"))

        user.reachHome()
        val check = { user.activity.supportFragmentManager.findFragmentByTag(VaccineFragment.TAG) as VaccineFragment? }
        val button = { check()?.dialog?.findViewById<TextView>(R.id.constraint_subtitle)?.takeIf { it.isShown } }
        user.idleUntil { button()?.text?.toString() == context.getString(R.string.close) }
        assertEquals(context.getString(R.string.close), button()?.text?.toString())
        assertEquals(VaccineStatus.WARNING.code, user.activity.vaccineInfoProvider.infoFlow.value.status)
        val list = check()!!.dialog!!.findViewById<RecyclerView>(R.id.item_list).adapter as VaccineUnsafeListAdapter
        assertEquals(listOf(listOf("Fake Bank")), list.currentList.filterIsInstance<VaccineUnsafeInfo.Malicious>().map { it.apps.map { app -> app.appName } })

        button()!!.performClick()
        user.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        user.idleUntil { check() == null }
        assertEquals(null, check())
        assertEquals(VaccineStatus.SAFETY.code, user.activity.vaccineInfoProvider.infoFlow.value.status)
    }
}
