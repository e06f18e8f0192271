/*
 * Shows the stock tab as a web page that only loads its home once the user has accepted a
 * third-party agreement. The view model's uiState drives this: a collector opens the agreement
 * page in a child WebViewFragment while not agreed, and when agreed hides it, reloads home if it
 * is not loaded yet and loads a banner. Agreement is rechecked on every resume, on each result
 * from WebViewResultRelay, and after a successful auth result code. Navigation is allowed for URLs
 * the base class accepts, plus stock home pages on the current page's host, matched by query
 * parameter or by path.
 */
package com.pririnor.payapp.feature.stock.ui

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
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenu
import com.pririnor.welritec.auth.keypad.web.DidFinishAuthResultCode
import com.pririnor.payapp.feature.webview.WebViewFragment
import com.pririnor.payapp.feature.webview.WebViewResultRelay
import com.pririnor.payapp.feature.webview.base.ui.MenuVisibility
import com.pririnor.payapp.feature.webview.domain.entity.UrlPolicyType
import agreement.ThirdPartyAgreementInfo
import app.analytics2.Analytics
import di.provider.ActivityViewProvider
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import com.pririnor.payapp.R

@AndroidEntryPoint
class StockFragment : HiltStockFragment() {

    /**
     * Supplies the page URL and the agreement state; checkThirdPartyAgreement refreshes the state,
     * and the answer comes back through uiState.
     */
    val viewModel by viewModels<StockViewModel>()
    /**
     * Each result this relay emits makes the fragment recheck agreement while the view is at least
     * STARTED.
     */
    private val webViewManager = WebViewResultRelay.getInstance()

    /**
     * Holds the last value given to setBackPressEnabled; while it is false, onBackPressed ignores
     * the press instead of passing it to the base class.
     */
    private var backPressEnabled = true
    override fun setBackPressEnabled(isEnabled: Boolean) {
        backPressEnabled = isEnabled
        super.setBackPressEnabled(isEnabled)
    }

    override fun onBackPressed() {
        if (backPressEnabled) {
            super.onBackPressed()
        }
    }

    override fun isShowToolbar(): Boolean {
        return true
    }

    override fun getScreenName(): String {
        return "Stock"
    }

    override fun isMainTab(): Boolean {
        return true
    }

    override fun isPullToRefreshSupported(): Boolean {
        return true
    }

    override val urlPolicyType: UrlPolicyType = UrlPolicyType.STOCK_HOME

    /**
     * The host of this URL is what isAllowedUrl compares navigation targets against.
     */
    override fun getCurrentUrl(): String {
        return viewModel.getStockWebpageUrl()
    }

    /**
     * Returns true when the base class handles the URL or the URL is a stock home page (known
     * query parameter or home path) on the host of [getCurrentUrl]. A null URL returns false.
     */
    override fun isAllowedUrl(url: String?): Boolean {
        return url?.let {
            val currentUrl = getCurrentUrl()
            val newUri = url.toUri()
            // For example, a URL on the current host with path "/domestic/top/" or query
            // "?marketCap=1" passes, while the same URL on another host passes only if the base
            // class allows it.
            super.isAllowedUrl(it) ||
                    (newUri.host.equals(currentUrl.toUri().host, ignoreCase = true) &&
                            (newUri.hasVaildHomeParam() || newUri.hasVaildHomePath()))
        } ?: false
    }

    /**
     * Reloads only once uiState is a Success whose data is agreed; while loading, failed or not
     * agreed, nothing reloads behind the agreement page.
     */
    override fun onPageReload() {
        (viewModel.uiState.value as? StockBffResult.Success)
            ?.data
            ?.takeIf { it.agreed }
            ?.let {
                super.onPageReload()
            }
    }

    override fun sendTabClickLog() {
        Analytics.sendSimpleNClickEvent("Mpayapp.common/main.ptrland")
    }

    /**
     * Only logs; it takes no action on page finish.
     */
    private val pageFinishedListener: (Boolean, String) -> Unit = { isHomeUrl, url ->
        Logger.debug("StockFragment.onPageFinishedListener: isHomeUrl($isHomeUrl), url($url)")
    }

    override fun getPageFinishedListener() = pageFinishedListener

    /**
     * Android's queryParameterNames throws for opaque URIs, so runCatching turns that case into
     * false; "?holdingStock=Y" gives true.
     */
    fun Uri.hasVaildHomeParam(): Boolean {
        return runCatching {
            queryParameterNames.any {
                homeParamNames.contains(it)
            }.also {
                Logger.debug("StockFragment.hasVaildHomeParam: uri($this) - $it")
            }
        }.getOrDefault(false)
    }

    fun Uri.hasVaildHomePath(): Boolean {
        val uriPath = path

        // Paths ending in '/' match anywhere in the URI path, the others only as the whole path
        val foundPath = homePaths.any {
            // For "domestic/top/", the path "/m/domestic/top/kospi" matches because it contains
            // "domestic/top"; for "domestic", only a path such as "/domestic/" matches, since both
            // sides are trimmed of slashes first. A null path matches nothing.
            if (it.last() == '/') {
                uriPath?.contains(it.trimEnd('/')) == true
            } else {
                uriPath?.trim('/') == it.trimEnd('/')
            }
        }

        Logger.debug("StockFragment.hasValidHomePath: uri($this) - $foundPath")

        return foundPath
    }

    /**
     * The base class handles the tab first; the launch event is sent only when the default menu is
     * STOCK or NGEN_STOCK.
     */
    override fun onEnterTab(isLoadHome: Boolean) {
        super.onEnterTab(isLoadHome)
        if (!isDefaultMenu(DefaultMenu.STOCK) && !isDefaultMenu(DefaultMenu.NGEN_STOCK)) {
            return
        }
        Analytics.sendLcsEvent(LcsCode.appLaunchStock, "common")
    }

    /**
     * A successful auth result means the agreement flow finished, so the agreement page is hidden.
     */
    override fun onResultCodeReceived(resultCode: String) {
        super.onResultCodeReceived(resultCode)
        if (resultCode == DidFinishAuthResultCode.SUCCESS.code) {
            hideThirdpartyAgreementWebView()
        }
    }

    /**
     * Same handling as onResultCodeReceived; the secret is only forwarded to the base class.
     */
    override fun onResultWithSecret(resultCode: String, secret: String) {
        super.onResultWithSecret(resultCode, secret)
        if (resultCode == DidFinishAuthResultCode.SUCCESS.code) {
            hideThirdpartyAgreementWebView()
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.debug("StockFragment.onResume()")
        checkAgreementState()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Turns on dynamic theming for stockRoot; the status bar view is null when the activity is
        // not an ActivityViewProvider.
        dynamicThemeApplier
            .bind(
                this,
                requireActivity().window,
                view,
                (requireActivity() as? ActivityViewProvider)?.statusBarView
            )
            .setThemeEnabled(R.id.stockRoot, true)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below RESUMED and restarts on each resume.
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
                viewModel.uiState.collect(ThirdPartyAgreementCollector())
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                webViewManager.getResults().collect { checkAgreementState() }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
            }
        }
    }

    /**
     * Hides the agreement page when uiState is already a Success marked agreed; in every other
     * case (null, loading, failure, not agreed) it asks the view model to fetch the state again.
     */
    private fun checkAgreementState() {
        (viewModel.uiState.value as? StockBffResult.Success)
            ?.data
            ?.takeIf { it.agreed }
            ?.run { hideThirdpartyAgreementWebView() }
            ?: run { viewModel.checkThirdPartyAgreement() }
    }

    /**
     * Turns each agreement state into showing or hiding the agreement page; null values,
     * non-Success values and Success values with null data are ignored.
     */
    private inner class ThirdPartyAgreementCollector : FlowCollector<StockBffResult<ThirdPartyAgreementInfo>?> {

        override suspend fun emit(
            value: StockBffResult<ThirdPartyAgreementInfo>?
        ) {
            Logger.debug("StockFragment: thirdPartyAgreementInfo($value)")
            (value as? StockBffResult.Success)
                ?.data
                ?.run {
                    Logger.debug("StockFragment: thirdPartyAgreementInfo(agreed=${agreed})")
                    if (agreed.not()) {
                        showThirdpartyAgreementWebView(agreementUrl)
                    } else {
                        hideThirdpartyAgreementWebView()
                    }
                }
        }
    }

    /**
     * Can run on every recheck, so each step checks state first: the container is hidden only if
     * visible, and home is reloaded only while homeLoaded is false. The banner load runs in the
     * fragment's scope, not the view's.
     */
    private fun hideThirdpartyAgreementWebView() {
        if (getFragmentContainerView().isVisible) {
            getFragmentContainerView().isVisible = false
        }
        if (homeLoaded.not()) {
            onPageReload()
        }
        lifecycleScope.launch {
            bannerClient.loadBanner()
        }
    }

    private fun showThirdpartyAgreementWebView(url: String?) {
        getBinding()
            .also {
                // The banner is updated even when url is null and no page is shown.
                bannerClient.updateBanner()
                Logger.debug("StockFragment.showThirdpartyAgreementWebView($url)")
                // With no URL the container stays hidden and no fragment is added.
                url ?: return
                it.fragmentContainer.isVisible = true
            }.let {
                // An agreement page already in place is reused rather than stacked again.
                if (childFragmentManager.findFragmentByTag("WebViewFragment") != null) return
                val webViewFragment = WebViewFragment.newInstance(url ?: return, MenuVisibility.Never)
                childFragmentManager.beginTransaction()
                    .replace(
                        getFragmentContainerView().id,
                        webViewFragment,
                        "WebViewFragment"
                    )
                    .addToBackStack(null)
                    .commit()
            }
    }

    companion object {
        /**
         * Entries ending in '/' match as a substring of the URI path; the rest must equal the
         * whole path once slashes are trimmed.
         */
        val homePaths: List<String> = listOf(
            "domestic/capitalization/",
            "domestic/upper/",
            "domestic/lower/",
            "domestic/high52week/",
            "domestic/low52week/",
            "domestic/trading/",
            "domestic/top/",
            "domestic/industry/",
            "domestic/theme/",
            "domestic/dividend/",
            "domestic/new/",
            "domestic/management/",
            "domestic/ipo/",
            "domestic/etf/",
            "domestic/etn",
            "domestic/konex",
            "domestic",
            "worldstock/home/",
            "worldstock",
            "ipo",
            "marketindex",
            "marketindex/home/",
            "crypto",
            "investment/news/",
            "investment/research/",
        )

        /**
         * A URI carrying any of these query parameter names counts as a stock home page.
         */
        val homeParamNames: List<String> = listOf(
            "holdingStock",
            "realTimeTop10Nation",
            "tradingTrendInvestor",
            "marketCap",
        )

        fun create(): Fragment {
            return StockFragment()
        }
    }
}
