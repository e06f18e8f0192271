package com.pririnor.payapp

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import androidx.test.core.app.ApplicationProvider
import app.logging2.NeloLogTree
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.CrashReportMode
import com.naver.nelo.sdk.android.crash.CrashReportDialog
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog
import java.security.Permission

/**
 * An exception nothing catches, on one of the app's threads, reaches the log SDK's crash handler
 * (installed at the start), which keeps the crash log and ends the process after starting the crash-report dialog;
 * the dialog starts next, shows the SDK's title and message, and its OK sends the crash to the log collector.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CrashReportDialogTest {

    private val user = AppUser()

    @After
    fun tearDown() {
        NeloLogTree.REPORT_SERVER = null
        user.stop()
    }

    @Test
    fun uncaughtExceptionIsReportedThroughTheCrashDialog() {
        NeloLogTree.REPORT_SERVER = user.pay.url + "/_store"
        val state = user.pay.state
        user.launch()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The host asks for the dialog (the tree builds the SDK with its default, silent reports).
        AppLogger.setCrashReportMode(CrashReportMode.DIALOG)

        // The handler ends the process (System.exit) once the dialog is started; the run keeps its JVM and notes it.
        val exits = mutableListOf<Int>()
        @Suppress("DEPRECATION")
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) = Unit
            override fun checkExit(status: Int) {
                exits += status
                throw SecurityException("process ends here")
            }
        })
        try {
            Thread { throw IllegalStateException("Balance view lost its card") }.apply { start(); join() }
        } finally {
            @Suppress("DEPRECATION")
            System.setSecurityManager(null)
            AppLogger.setCrashReportMode(CrashReportMode.SILENT)
        }
        assertEquals(listOf(10), exits)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(CrashReportDialog::class.java.name, started.component?.className)
        Robolectric.buildActivity(CrashReportDialog::class.java, started).setup()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("App has crashed.", shadowOf(dialog).title)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val report = { synchronized(state) { state.adLogReports.firstOrNull { "Balance view lost its card" in (it["body"]?.jsonPrimitive?.content ?: "") } } }
        user.idleUntil { report() != null }
        assertEquals("FATAL", report()?.get("logLevel")?.jsonPrimitive?.content)
        assertEquals(IllegalStateException::class.java.name, report()?.get("errorCode")?.jsonPrimitive?.content)
    }
}
