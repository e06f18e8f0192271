package com.pririnor.payapp

import android.app.ActivityManager
import android.app.ActivityManager.ProcessErrorStateInfo
import android.util.Base64
import app.logging2.NeloLogTree
import com.naver.nelo.sdk.android.anr.ApplicationNotResponding
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowActivityManager

/**
 * The log SDK built at the app's start hands the native-crash library the dump a native crash
 * of the previous run left, and its report (the dump with the crash log) reaches the log collector; then the ANR
 * watchdog that starts with the SDK sees the main thread stall while the system shows the app not responding, and
 * the ANR report reaches the collector.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [NativeCrashAnrReportTest.SystemAnrState::class])
class NativeCrashAnrReportTest {

    private val user = AppUser()

    @After
    fun tearDown() {
        NeloLogTree.REPORT_SERVER = null
        user.stop()
    }

    @Test
    fun nativeCrashAndMainThreadStallReachTheLogCollector() {
        NeloLogTree.REPORT_SERVER = user.pay.url + "/_store"
        val state = user.pay.state
        // The previous run's native crash left its minidump in the SDK's dump folder (the app's data folder is the
        // run's temp folder's "<package>-dataDir").
        val dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.pririnor.payapp-dataDir").toFile()
        val dump = byteArrayOf(0x4d, 0x44, 0x4d, 0x50, 0x93.toByte(), 0xa7.toByte(), 1, 2, 3)
        dataDir.resolve("files/nelo_proj_data/nelo_ndk/nelo_ndk_crash_dump").apply { mkdirs() }
            .resolve("previous-run.dmp").writeBytes(dump)
        user.launch()

        val crash = { synchronized(state) { state.adLogReports.firstOrNull { it["DmpData"] != null } } }
        user.idleUntil { crash() != null }
        assertEquals("Android NDK Crash", crash()?.get("body")?.jsonPrimitive?.content)
        assertEquals("FATAL", crash()?.get("logLevel")?.jsonPrimitive?.content)
        assertArrayEquals(dump, Base64.decode(crash()?.get("DmpData")?.jsonPrimitive?.content, Base64.NO_WRAP))

        // The main thread stalls; the system shows the app not responding once the stall passes its 5-second input
        // timeout, and the stall lasts until the watchdog has seen that.
        SystemAnrState.stalledSince = System.currentTimeMillis()
        val end = SystemAnrState.stalledSince + 30_000
        while (!SystemAnrState.shown && System.currentTimeMillis() < end) Thread.sleep(100)
        SystemAnrState.stalledSince = 0
        val anr = { synchronized(state) { state.adLogReports.firstOrNull { it["logType"]?.jsonPrimitive?.content == "nelo-anr-log" } } }
        user.idleUntil { anr() != null }
        assertEquals("ANR detected by NELO", anr()?.get("body")?.jsonPrimitive?.content)
        assertEquals(ApplicationNotResponding::class.java.name, anr()?.get("errorCode")?.jsonPrimitive?.content)
    }

    /** The system's list of processes in an error state: the app's, not responding, while the main thread stalls. */
    @Implements(ActivityManager::class)
    class SystemAnrState : ShadowActivityManager() {
        @Implementation
        protected fun getProcessesInErrorState(): List<ProcessErrorStateInfo>? {
            val since = stalledSince
            if (since == 0L || System.currentTimeMillis() - since < INPUT_TIMEOUT_MILLIS) return null
            shown = true
            return listOf(ProcessErrorStateInfo().apply {
                condition = ProcessErrorStateInfo.NOT_RESPONDING
                processName = "com.pririnor.payapp"
                pid = android.os.Process.myPid()
            })
        }

        companion object {
            private const val INPUT_TIMEOUT_MILLIS = 5_000L

            /** When the run stalled the main thread; 0 while it runs. */
            @Volatile
            var stalledSince = 0L

            @Volatile
            var shown = false
        }
    }
}
