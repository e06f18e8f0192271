package com.pririnor.payapp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import camerastandin.CameraStandIn
import com.pririnor.payapp.feature.lens.ui.QRAnswerView
import com.pririnor.payapp.feature.webview.WebViewActivity
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * The lens (the pay tab's scanner) acts on the code its camera sees. A shop's page address: the lens reads
 * the page and shows its title on the answer card, whose tap opens the page in the in-app browser. Back from there,
 * a bill's code: the bill server registers it and the in-app browser opens the bill's payment page (its tax type
 * and the token the registration gave).
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [MpmScanPayTest.CameraOutput::class, MpmScanPayTest.ImageProcEngine::class, MpmScanPayTest.ScanCodeEngine::class])
class LensScanTest {

    private val user = AppUser()

    /** The shop's web site: its menu page, titled for link previews. */
    private val site = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/menu") { exchange ->
            exchange.use {
                val page = "<html><head><meta property=\"og:title\" content=\"Corner Bakery menu\"></head><body><p>Fresh bread</p></body></html>"
                it.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
                it.sendResponseHeaders(200, if (it.requestMethod == "HEAD") -1 else page.toByteArray().size.toLong())
                if (it.requestMethod != "HEAD") it.responseBody.write(page.toByteArray())
            }
        }
        start()
    }

    @After
    fun tearDown() {
        site.stop(0)
        user.stop()
    }

    @Test
    fun aPageIsPreviewedAndOpenedAndABillOpensItsPaymentPage() {
        val bill = PayServerState.Bill("21" + "0123456789".repeat(11).take(105) + "||12345678901234567||20261231||SEOUL", "LOCAL_TAX")
        synchronized(user.pay.state) { user.pay.state.bills += bill }
        val page = "http://" + site.address.hostString + ":" + site.address.port + "/menu"
        CameraStandIn.scene = user.qrCode(page)
        user.reachHome()
        val scanner = user.openMpmScanner()

        val card = { views(scanner.window.decorView).filterIsInstance<QRAnswerView>().firstOrNull { it.isShown } }
        val title = { card()?.let(::views)?.filterIsInstance<TextView>()?.map { it.text.toString() }.orEmpty() }
        user.idleUntil { "Corner Bakery menu" in title() }
        assertTrue(title().toString(), "Corner Bakery menu" in title())
        card()!!.performClick()
        val opened = user.started(scanner, WebViewActivity::class.java)
        assertEquals(page, opened.dataString)

        CameraStandIn.scene = user.qrCode(bill.code)
        shadowOf(scanner).receiveResult(opened, Activity.RESULT_CANCELED, null)
        val billPage = user.started(scanner, WebViewActivity::class.java).dataString
        val token = synchronized(user.pay.state) { bill.token }
        assertEquals(user.pay.url + "/payment/LOCAL_TAX/" + token, billPage)
        assertTrue(token.isNotEmpty())
    }

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()
}
