package com.pririnor.payapp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import antivirus.di.VaccineUnsafeInfo
import app.vaccine.ui.VaccineUnsafeListAdapter
import com.pririnor.payapp.common.vaccineinfo.VaccineStatus
import com.pririnor.payapp.feature.vaccine.ui.VaccineFragment
import feature.vaccine.widget.VaccineAppInfoView
import mobilesecurity.DetectedApp
import mobilesecurity.MobileSecurity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The malicious-app scan the home starts finds an installed app harmful: the app
 * marks the phone's vaccine status as warning and opens the vaccine screen over the home in its
 * warning state (its close button), listing the app under the malicious-app warning. Closing asks
 * for confirmation; confirmed with its box checked, the found apps are trusted and the status
 * turns safe, and the screen closes. With two harmful apps found, both rows show; a row's delete
 * button starts the uninstall of its app, and once the app is gone the row leaves the list; with the
 * last one gone the status turns safe and the screen shows the warning solved.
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
        install(harmful, "Fake Bank")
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

    @Test
    fun harmfulAppsFoundAreDeletedFromTheList() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        install("com.example.fakeparcel", "Fake Parcel")
        install("com.example.fakecard", "Fake Card")
        MobileSecurity.detectedApps = listOf(
            DetectedApp("1", "Trojan.Smishing", "com.example.fakeparcel", "WARNING"),
            DetectedApp("2", "Trojan.Banker", "com.example.fakecard", "DANGER"),
        )

        user.reachHome()
        val screen = { (user.activity.supportFragmentManager.findFragmentByTag(VaccineFragment.TAG) as VaccineFragment?)?.dialog }
        val rows = { screen()?.let { appRows(it.window!!.decorView) }.orEmpty() }
        user.idleUntil { rows().size == 2 }
        assertEquals(listOf("Fake Parcel", "Fake Card"), rows().map { it.appNameTextView.text.toString() })

        for ((name, left) in listOf("Fake Parcel" to listOf("Fake Card"), "Fake Card" to emptyList())) {
            rows().first { it.appNameTextView.text == name }.deleteButton.performClick()
            user.idle()
            // The screens started for a result since the last look (the start's permission request among them).
            val started = generateSequence { shadowOf(user.activity).nextStartedActivityForResult }.map { it.intent }.toList()
            val uninstall = started.single { it.action == Intent.ACTION_DELETE }
            val packageName = "com.example." + name.lowercase().replace(" ", "")
            assertEquals("package:$packageName", uninstall.dataString)
            // The installer removes the app; its screen, started without asking for a result, closes cancelled.
            shadowOf(context.packageManager).removePackage(packageName)
            shadowOf(user.activity).receiveResult(uninstall, Activity.RESULT_CANCELED, null)
            user.idleUntil { rows().size == left.size }
            assertEquals(left, rows().map { it.appNameTextView.text.toString() })
            // The phone stays warned while a harmful app is left; the last one gone, it is safe.
            val status = if (left.isEmpty()) VaccineStatus.SAFETY else VaccineStatus.WARNING
            assertEquals(status.code, user.activity.vaccineInfoProvider.infoFlow.value.status)
        }
        user.idleUntil { screen()!!.findViewById<View>(R.id.empty_layout).isShown }
        assertTrue(screen()!!.findViewById<View>(R.id.empty_layout).isShown)
    }

    private fun install(name: String, label: String) {
        shadowOf(ApplicationProvider.getApplicationContext<Context>().packageManager).installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply {
                packageName = name
                this.name = label
                nonLocalizedLabel = label
            }
        })
    }

    /** The app rows the vaccine screen shows. */
    private fun appRows(view: View): List<VaccineAppInfoView> = when {
        view is VaccineAppInfoView -> listOfNotNull(view.takeIf { it.isShown })
        view is ViewGroup -> (0 until view.childCount).flatMap { appRows(view.getChildAt(it)) }
        else -> emptyList()
    }
}
