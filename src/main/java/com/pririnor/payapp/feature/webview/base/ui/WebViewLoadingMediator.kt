/*
 * Controls the WebView's loading indicator as a WebViewClient tied to a fragment's view lifecycle.
 * A load request schedules the animation to appear only after a short delay, and onPageFinished
 * cancels that pending job and reveals the page. applyLoadingState switches between suppressing
 * the indicator and scheduling it. The construction-time flag is kept so resetLoadingState can
 * return to the initial mode.
 */
package com.pririnor.payapp.feature.webview.base.ui

import android.view.View
import android.webkit.WebView

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.pririnor.payapp.common.app.nav.web.WebNavClient
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView
import com.pririnor.payapp.common.support.LifecycleObserverHelper
import com.pririnor.welritec.core.extension.launchWhenResumed

import logging.Logger

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class WebViewLoadingMediator(
    private val fragment: Fragment,
    private val webView: WebView,
    private val webLoadingView: LifecycleBoundLottieAnimationView,
    private val loadingBackgroundView: View,
    webNavClient: WebNavClient,
    private val initialDisableLoading: Boolean,
) : BaseWebViewClient(), LifecycleObserverHelper.LifecycleCallbacks {

    /**
     * Holds the pending delayed show. Once the delay finishes the job completes and is no longer
     * active, even though the animation is now visible.
     */
    private var loadingJob: Job? = null

    init {
        // viewLifecycleOwner is only available while the fragment has a view, so this must be
        // created after the view exists.
        fragment.viewLifecycleOwner.also { LifecycleObserverHelper(it).register(this) }
        webLoadingView.setVisible(false)
        // Navigation events are only logged and do not affect loading state.
        webNavClient.addListener { navEvent ->
            Logger.log("WebViewLoadingMediator navEvent: $navEvent")
        }
    }

    /**
     * These lifecycle overrides only call the interface defaults; the qualified super picks the
     * LifecycleCallbacks version explicitly.
     */
    override fun onStart() {
        super<LifecycleObserverHelper.LifecycleCallbacks>.onStart()
    }

    override fun onResume() {
        super<LifecycleObserverHelper.LifecycleCallbacks>.onResume()
    }

    override fun onPause() {
        super<LifecycleObserverHelper.LifecycleCallbacks>.onPause()
    }

    override fun onDestroy() {
        super<LifecycleObserverHelper.LifecycleCallbacks>.onDestroy()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Cancelling first stops a still-pending delayed show from making the animation visible
        // after the page has appeared.
        cancelLoadingJob()
        webView.isVisible = true
        webLoadingView.setVisible(visible = false)
        loadingBackgroundView.isVisible = false
    }

    fun cancelLoadingJob() {
        loadingJob?.cancel()
        loadingJob = null
    }

    fun refreshLoadingState(disableLoading: Boolean) {
        applyLoadingState(disableLoading)
    }

    fun resetLoadingState() {
        applyLoadingState(initialDisableLoading)
    }

    // Shows the loading animation only if loading lasts longer than the delay
    fun startLoading() {
        // Example: if the page finishes 150 ms after this call, the job is cancelled during the
        // 200 ms delay and the animation never appears.
        loadingJob = fragment.launchWhenResumed {
            delay(LOADING_DELAY_MS)
            webLoadingView.setVisible(true)
        }
    }

    /**
     * true cancels any pending show and hides the animation. false schedules a show unless one is
     * already pending, so repeated calls do not stack jobs.
     */
    fun applyLoadingState(disableLoading: Boolean) {
        if (disableLoading) {
            cancelLoadingJob()
            webLoadingView.setVisible(visible = false)
        } else if (loadingJob?.isActive != true) {
            startLoading()
        }
    }

    companion object {
        /**
         * Loads shorter than this value in milliseconds never show the animation.
         */
        const val LOADING_DELAY_MS = 200L
    }

}
