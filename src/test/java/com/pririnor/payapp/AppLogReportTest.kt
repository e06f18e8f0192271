package com.pririnor.payapp

import app.logging2.NeloLogTree
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A warning the app logs after its start goes through its report tree to the log SDK, which keeps
 * it in its event store and sends it to the log collector with the logger's attributes.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppLogReportTest {

    private val user = AppUser()

    @After
    fun tearDown() {
        NeloLogTree.REPORT_SERVER = null
        user.stop()
    }

    @Test
    fun loggedWarningReachesTheLogCollector() {
        NeloLogTree.REPORT_SERVER = user.pay.url + "/_store"
        val state = user.pay.state
        user.launch()

        logging.Logger.w("Card list came back empty")
        val report = { synchronized(state) { state.adLogReports.firstOrNull { it["body"]?.jsonPrimitive?.content == "Card list came back empty" } } }
        user.idleUntil { report() != null }
        assertEquals("WARN", report()?.get("logLevel")?.jsonPrimitive?.content)
        assertEquals(NeloLogTree.TXT_TOKEN, report()?.get("txtToken")?.jsonPrimitive?.content)
        assertEquals(NeloLogTree.PROJECT_VERSION, report()?.get("projectVersion")?.jsonPrimitive?.content)
    }
}
