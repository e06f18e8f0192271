package com.pririnor.payapp

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import android.widget.TextView
import com.pririnor.payapp.feature.benefit.ui.BenefitFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The benefits tab's page that fails to load (the web view's main-frame error) shows the app's
 * network error view only when the host lookup failed and the phone is still offline when the load ends
 * (BaseWebViewFragment.onReceivedWebError / onPageFinished); its retry button hides it and reloads the page,
 * and when the phone is back online the page reloads by itself (NetworkFailRetryScheduler).
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BenefitTabOfflineTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun pageLostOfflineShowsErrorViewThatRetries() {
        user.reachHome()
        user.tapTab(1)
        val benefit = user.page as BenefitFragment
        val web = benefit.getWebView()
        val page = shadowOf(web)
        user.idleUntil { page.lastLoadedUrl != null }
        val url = page.lastLoadedUrl!!
        val errorView = benefit.requireView().findViewById<View>(R.id.webScreenHeader)
        // The web engine's callbacks for a load of the page that fails with [code].
        val failLoad = { code: Int ->
            val client = page.webViewClient
            client.onPageStarted(web, url, null)
            client.onReceivedError(web, mainFrame(url), error(code))
            client.onPageFinished(web, url)
            user.idle()
        }

        // Online, a failed host lookup is not the phone's network: no error view.
        failLoad(WebViewClient.ERROR_HOST_LOOKUP)
        assertFalse(errorView.isShown)
        // Offline, a time-out is not a failed lookup: no error view either.
        network(validated = false)
        failLoad(WebViewClient.ERROR_TIMEOUT)
        assertFalse(errorView.isShown)

        // Offline, a failed host lookup: the network error view with its retry button.
        failLoad(WebViewClient.ERROR_HOST_LOOKUP)
        assertTrue(errorView.isShown)
        assertEquals(benefit.getString(R.string.payment_error_desc_e_10001_1), errorView.findViewById<TextView>(R.id.retryMessage).text.toString())
        val retry = errorView.findViewById<View>(R.id.retryButton)
        assertTrue(retry.isShown)
        val reloads = page.reloadInvocations
        retry.performClick()
        user.idle()
        assertFalse(errorView.isShown)
        assertEquals(reloads + 1, page.reloadInvocations)

        // Failed again offline; the phone comes back online: the page reloads without a tap.
        failLoad(WebViewClient.ERROR_HOST_LOOKUP)
        assertTrue(errorView.isShown)
        network(validated = true)
        user.idleUntil { page.reloadInvocations == reloads + 2 }
        assertEquals(reloads + 2, page.reloadInvocations)
    }

    /** The phone's Wi-Fi reaches the internet ([validated]) or not; the system tells the app's network callbacks. */
    private fun network(validated: Boolean) {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        if (validated) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        listOf(user.activity.application, user.activity).map { it.getSystemService(ConnectivityManager::class.java) }.distinct().forEach { connectivity ->
            val network = connectivity.activeNetwork!!
            shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
            shadowOf(connectivity).networkCallbacks.toList().forEach { it.onCapabilitiesChanged(network, capabilities) }
        }
        user.idle()
    }

    private fun mainFrame(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    private fun error(code: Int) = object : WebResourceError() {
        override fun getErrorCode() = code
        override fun getDescription(): CharSequence = "net::ERR_$code"
    }
}
