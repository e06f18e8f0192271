/*
 * Shows the real estate tab as a web page, and loads it only after RealEstateViewModel's state
 * reports the third-party agreement as agreed. Three collectors on the view lifecycle drive the
 * screen. ThirdPartyAgreementCollector turns each Success state into showing or hiding the
 * agreement page. A second collector toggles the error layout on Fail. A third re-runs
 * ensureHomeLoaded for every relay result, and onResume also calls it. The home page is reached
 * through hideThirdpartyAgreementWebView, either from the state or from a SUCCESS auth result
 * code. Navigation is checked by isAllowedUrl, which widens the base rule with host/path lists and
 * a home content check.
 */
package com.pririnor.payapp.feature.realestate.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.Analytics
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenu
import com.pririnor.welritec.auth.keypad.web.DidFinishAuthResultCode
import com.pririnor.payapp.feature.webview.WebViewFragment
import com.pririnor.payapp.feature.webview.WebViewResultRelay
import com.pririnor.payapp.feature.webview.base.ui.MenuVisibility
import com.pririnor.payapp.feature.webview.domain.entity.UrlPolicyType
import di.provider.ActivityViewProvider
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Real estate web fragment.
 *
 * On entry, checks the third-party agreement status.
 * - If NOT agreed: shows the embedded agreement web view in the fragment container
 * - If already agreed: proceeds directly to the home page
 *
 * When authentication finishes successfully, the agreement web view is hidden
 * and the home page is loaded.
 */
@AndroidEntryPoint
class RealEstateFragment : Hilt_RealEstateFragment() {

    /**
     * The viewModel property below reads the lazily created view model through this delegate;
     * getInitialUrl takes webpageUrl from it.
     */
    private val viewModelDelegate = viewModels<RealEstateViewModel>()

    private val viewModel
        get() = viewModelDelegate.value

    /**
     * Its results are collected while STARTED in onViewCreated, and each one re-runs
     * ensureHomeLoaded.
     */
    private val webViewConfig: WebViewResultRelay = WebViewResultRelay.getInstance()

    override val urlPolicyType: UrlPolicyType = UrlPolicyType.REALESTATE_HOME

    /**
     * Gates both pull-to-refresh and reloads: setPullToRefreshEnabled passes this value, not
     * isEnabled, to the base class, and onPageReload reloads only when it is true.
     */
    private var canRefresh: Boolean = false
    private var isToolbarVisible: Boolean = false

    override fun isPullToRefreshSupported(): Boolean = isToolbarVisible
    /**
     * The flag given here is stored in isToolbarVisible, and isPullToRefreshSupported returns that
     * flag.
     */
    override fun setOrientationLocked(isLocked: Boolean) { this.isToolbarVisible = isLocked }

    override fun shouldHookAuth(): Boolean = true
    override fun isMainTab(): Boolean = true
    override fun hasBanner(): Boolean = true
    override fun getScreenName(): String = "RealEstate"
    override fun getInitialUrl(): String = viewModel.webpageUrl

    companion object {

        fun newInstance(): Fragment = RealEstateFragment()
    }

    /**
     * Matched in isLandUrl against host plus encoded path, either exactly or as a prefix followed
     * by '/'. Entries that carry a path therefore accept that path and anything below it.
     */
    private val allowedHosts = listOf(
        "m.land.naver.com",
        "fin.land.naver.com",
        "fin.land.naver.com/finance/insurance/tenant",
        "fin.land.naver.com/finance/insurance/landlord",
        "fin.land.naver.com/finance",
    )

    /**
     * Matched in isLandUrl as plain string prefixes of the whole URL with the scheme removed, so
     * query and '#' fragment text count here, unlike in the host/path check.
     */
    private val allowedPathPrefixes = listOf(
        "isale.land.naver.com/NewiSaleMobile/Home/#SYHome",
        "m2.land.naver.com/news",
        "fin.land.naver.com/finance/loan",
    )

    /**
     * Values accepted for the 'content' query parameter of the home URL; the match is exact and
     * case-sensitive.
     */
    private val homeContentValues = listOf(
        "region",
        "complex",
        "article",
        "preSale",
        "recent",
    )

    /**
     * A URL passes if the base policy allows it, if it falls under the host/path lists, or if it
     * is the home page with a known content value; null is always rejected.
     */
    override fun isAllowedUrl(url: String?): Boolean {
        if (url == null) return false
        val homeUrl = getInitialUrl()
        val uri = url.toUri()
        val homeUri = homeUrl.toUri()
        return super.isAllowedUrl(url) || isLandUrl(url) || hasValidHomeContentValue(homeUri, uri)
    }

    fun isLandUrl(url: String): Boolean {
        val uri = url.toUri()

        // Host and encoded path joined, compared against the allowed host/path prefixes
        val realEstateHost = uri.host + uri.encodedPath

        // An entry matches only at a segment boundary: entry h/p accepts h/p and h/p/x but not
        // h/px. A URL without a host yields a joined string that begins with "null", which matches
        // no entry.
        val isLandHostIncluded = allowedHosts.any { sale ->
            realEstateHost == sale || realEstateHost.startsWith("$sale/")
        }
        if (isLandHostIncluded) return true

        // If the URL has no '://', substringAfter returns it unchanged, so the prefix test runs on
        // the raw string.
        val isPthPrefixIncluded = allowedPathPrefixes.any { url.substringAfter("://").startsWith(it) }
        if (isPthPrefixIncluded) return true

        return false
    }

    /**
     * True when [uriUrl] points to the same scheme, host and path as the home URL
     * (ignoring a trailing '/') and carries a known home "content" query value.
     */
    fun hasValidHomeContentValue(uriHomeUrl: Uri, uriUrl: Uri): Boolean {
        // Scheme, host and path must all equal those of the home URI. Trailing slashes are
        // dropped, so /home and /home/ compare equal, and two null hosts or paths also count as
        // equal.
        if (uriHomeUrl.scheme != uriUrl.scheme) return false
        if (uriHomeUrl.host?.trimEnd('/') != uriUrl.host?.trimEnd('/')) return false
        if (uriHomeUrl.path?.trimEnd('/') != uriUrl.path?.trimEnd('/')) return false
        // A missing parameter gives null, and a throwing call gives the default instead; neither
        // equals any home content value, so the check fails.
        val contentValue = runCatching { uriUrl.getQueryParameter("content") }.getOrDefault("")
        Logger.d("RealEstateFragment.hasValidHomeContentValue(): contentValue($contentValue)")
        return homeContentValues.any { it == contentValue }
    }

    override fun onResume() {
        super.onResume()
        Logger.d("RealEstateFragment.onResume()")

        // Runs on every resume, so returning to the tab either loads home or requests a fresh
        // agreement check.
        ensureHomeLoaded()
    }

    override fun onStop() {
        super.onStop()
        Logger.d("RealEstateFragment.onStop()")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status bar view is passed only when the activity is an ActivityViewProvider;
        // otherwise null is passed.
        dynamicThemeApplier.bind(
            this,
            requireActivity().window,
            view,
            (requireActivity() as? ActivityViewProvider)?.statusBarView
        ).setStatusBarColor(
            R.color.status_bar,
            true
        )

        // Agreement show/hide runs only while RESUMED: collection is cancelled on pause and
        // started again on resume.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.state.collect(ThirdPartyAgreementCollector(this@RealEstateFragment))
            }
        }

        // Follows the same state while STARTED: any Fail shows the error layout, and any other
        // state, Success included, clears it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    if (it is RealEstateBffResult.Fail) showErrorLayout() else clearErrorState()
                }
            }
        }

        // The content of a result is ignored; every emission simply re-runs ensureHomeLoaded.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                webViewConfig.getResults().collect {
                    ensureHomeLoaded()
                }
            }
        }
    }

    override fun onEnterTab(isLoadHome: Boolean) {
        super.onEnterTab(isLoadHome)
        // The launch event is sent only when isDefaultMenu reports REALESTATE.
        if (isDefaultMenu(DefaultMenu.REALESTATE)) {
            Analytics.sendLcsEvent(LcsCode.appLaunchRealEstate, "common")
        }
    }

    /**
     * If the third-party agreement is already completed, hides the agreement UI and loads the home page.
     * Otherwise asks the view model to check the agreement status.
     */
    private fun ensureHomeLoaded() {
        // agreed is true only for a Success whose data says agreed; a Fail, any other state or
        // null data all take the check branch.
        val agreed = (viewModel.state.value as? RealEstateBffResult.Success)?.data?.agreed == true
        if (!agreed) {
            // The answer comes back through state, where ThirdPartyAgreementCollector shows or
            // hides the agreement page.
            viewModel.checkThirdPartyAgreement()
            return
        }
        hideThirdpartyAgreementWebView()
    }

    override fun loadHomeUrl() {
        // As an override, this also guards calls made from the base class, so no home load happens
        // before the state reports agreed.
        val agreed = (viewModel.state.value as? RealEstateBffResult.Success)?.data?.agreed == true
        if (agreed) {
            super.loadHomeUrl()
        }
    }

    /**
     * Called by the collector, by ensureHomeLoaded and on a SUCCESS auth code. loadHomeUrl is
     * tried only while homeLoaded is false, and it still requires the agreed state.
     */
    internal fun hideThirdpartyAgreementWebView() {
        if (getFragmentContainerView().isVisible) {
            getFragmentContainerView().isVisible = false
        }
        if (!homeLoaded) {
            loadHomeUrl()
        }
        // Uses the fragment's lifecycleScope, not the view's, and launches a banner load on every
        // call.
        lifecycleScope.launch {
            bannerClient.loadBanner()
        }
    }

    internal fun showThirdpartyAgreementWebView(agreementUrl: String?) {
        val binding = getBinding()
        // Runs before the null check, so a null agreementUrl still updates the banner but leaves
        // the container untouched.
        bannerClient.updateBanner()
        Logger.d("RealEstateFragment.showThirdpartyAgreementWebView($agreementUrl)")
        if (agreementUrl == null) return
        binding.fragmentContainer.isVisible = true
        // An agreement page already in place is reused rather than stacked again.
        if (childFragmentManager.findFragmentByTag("WebViewFragment") != null) return
        val webViewFragment = WebViewFragment.newInstance(
            agreementUrl,
            MenuVisibility.Never,
        )
        // replace swaps out any child currently in the container, and addToBackStack(null) lets
        // back navigation pop the agreement page.
        val transaction = childFragmentManager.beginTransaction()
        // show the agreement page in the fragment container
        transaction.replace(
            binding.fragmentContainer.id,
            webViewFragment,
            "WebViewFragment",
        )
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onResultCodeReceived(resultCode: String) {
        super.onResultCodeReceived(resultCode)
        // Only the SUCCESS code hides the agreement page; other codes leave it in place after the
        // base handling.
        if (resultCode == DidFinishAuthResultCode.SUCCESS.code) {
            hideThirdpartyAgreementWebView()
        }
    }

    override fun onResultWithSecret(resultCode: String, secret: String) {
        super.onResultWithSecret(resultCode, secret)
        // Same rule as onResultCodeReceived; the secret is not used here beyond the base call.
        if (resultCode == DidFinishAuthResultCode.SUCCESS.code) {
            hideThirdpartyAgreementWebView()
        }
    }

    override fun setPullToRefreshEnabled(isEnabled: Boolean) {
        super.setPullToRefreshEnabled(canRefresh)
    }

    override fun onPageReload() {
        if (canRefresh) super.onPageReload()
    }

    override fun sendTabClickLog() {
        Analytics.sendSimpleNClickEvent("Mpayapp.common/main.ptrland")
    }

    override fun configureRecyclerView(recyclerView: RecyclerView) {
        // The retry adapter's callback reloads the page through reloadPage.
        recyclerView.adapter = RetryAdapter {
            reloadPage()
        }
    }
}
