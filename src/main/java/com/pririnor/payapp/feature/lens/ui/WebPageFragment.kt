/*
 * Shows one web page inside a fragment for the payment SDK. newInstance stores the URL and user
 * agent in the fragment arguments. onCreateView inflates the binding. onViewCreated configures the
 * WebView with that user agent, installs CloseWindowWebViewClient and loads the URL. The client
 * blocks navigation to the close-window URL and lets every other URL load.
 */
package com.pririnor.payapp.feature.lens.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.pririnor.payapp.feature.webview.base.ui.WebViewSetup
import app.lens.binding.LensWebBinding
import logging.Logger

class WebPageFragment : Fragment() {

    /**
     * Set in onCreateView. Reading binding before then throws IllegalStateException.
     */
    private var _binding: LensWebBinding? = null
    private val binding: LensWebBinding
        get() {
            return _binding ?: throw IllegalStateException("binding is not initialized.")
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LensWebBinding.inflateAndAttach(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments fall back to empty strings instead of null.
        val url = arguments?.getString(ARG_URL) ?: ""
        val userAgent = arguments?.getString(ARG_USER_AGENT) ?: ""

        WebViewSetup.createWebView(
            requireActivity(), binding.webView, userAgent = userAgent
        )
        // Assigned after WebViewSetup.createWebView, so it replaces any client that call
        // installed.
        binding.webView.webViewClient = CloseWindowWebViewClient()
        binding.webView.loadUrl(url)
    }

    class CloseWindowWebViewClient : WebViewClient() {
        /**
         * Returning true cancels the load, so the close-window URL never navigates. This client
         * does nothing further with it.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            Logger.d("shouldOverrideUrlLoading: $url")
            return url == "naverapp://closewindow"
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val urlString = request?.url?.toString()
            Logger.d("shouldOverrideUrlLoading: ${request?.url}")

            // A null or empty URL returns false and loads normally. Otherwise the result matches
            // the older overload.
            return if (urlString.isNullOrEmpty()) false else urlString == "naverapp://closewindow"
        }
    }

    companion object {
        const val ARG_URL = "param_url"
        const val ARG_USER_AGENT = "param_user_agent"

        /**
         * Creates a fragment that loads [url] in its WebView with [userAgent].
         */
        fun newInstance(url: String, userAgent: String): WebPageFragment {
            val fragment = WebPageFragment()
            // Keeping the values in arguments lets them survive when the system recreates the
            // fragment.
            val args = bundleOf(ARG_URL to url, ARG_USER_AGENT to userAgent)
            fragment.arguments = args
            return fragment
        }
    }
}
