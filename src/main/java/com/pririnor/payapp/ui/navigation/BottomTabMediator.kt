package com.pririnor.payapp.ui.navigation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.viewpager2.widget.ViewPager2
import app.binding2.ViewPagerToastBinding
import app.nav.spec.WebFeatureNavSpec
import app.preferences.BottomTabTooltipPolicyController
import com.pririnor.payapp.MainTabDef
import com.pririnor.payapp.common.app.countrycode.PayAppCountryRefresher
import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator
import com.pririnor.payapp.common.app.notice.AppNoticeEventBus
import com.pririnor.payapp.common.app.notice.NoticeAction
import com.pririnor.payapp.common.app.policy.AgePolicyResolver
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository
import com.pririnor.payapp.common.appconfig.AppConfigStore
import com.pririnor.payapp.common.eventbus.WalletEventBus
import com.pririnor.payapp.feature.webview.banner.BannerClient
import com.pririnor.payapp.thirdparty.mss.MssChecker
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Joins the home's bottom bar and its pager: a tap on a tab moves the pager, a page change marks
 * the tab, stores it as the last tab and tells the tooltips, notices and banners. The adult bar
 * and the youth bar order their five tabs differently; the one matching the account is shown.
 */
class BottomTabMediator(
    private val window: Window,
    private val rootView: View,
    private val binding: ViewPagerToastBinding,
    private val lifecycle: Lifecycle,
    private val savedInstanceState: Bundle?,
    private val featureNavigator: FeatureNavigator,
    private val mssChecker: MssChecker,
    private val bottomTabTooltipPolicyController: BottomTabTooltipPolicyController,
    private val appConfigProvider: AppConfigStore,
    private val payAppCountryRefresher: PayAppCountryRefresher,
    private val onClickMPM: () -> Unit,
    private val onBackPressed: () -> Boolean,
    internal val bannerClient: BannerClient,
    private val appNoticeEventBus: AppNoticeEventBus,
    private val agePolicyResolver: AgePolicyResolver,
    private val walletEventBus: WalletEventBus,
    private val appCommonPreferenceRepository: AppCommonPreferenceRepository,
) {
    private val pager: ViewPager2 get() = binding.pager
    private var navigationEnabled = true
    private var adultJob: Job? = null

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            markSelected(position)
            appCommonPreferenceRepository.setLastTabIndex(position)
            currentTabId(position)?.let { bottomTabTooltipPolicyController.setSelectedTab(it) }
            appNoticeEventBus.publish(NoticeAction.GetCurrentTab(position))
            // Leaving the payment tab lets the overseas country follow the location again.
            if (position == PAYMENT_INDEX) payAppCountryRefresher.refreshCurrentCountry()
        }
    }

    fun start(): BottomTabMediator {
        pager.registerOnPageChangeCallback(pageChangeCallback)
        bindTabs()
        adultJob = lifecycle.coroutineScope.launch {
            agePolicyResolver.adultFlow.collect { showSection(it) }
        }
        savedInstanceState?.getInt(KEY_CURRENT_TAB, -1)?.takeIf { it >= 0 }?.let { pager.setCurrentItem(it, false) }
        markSelected(pager.currentItem)
        return this
    }

    private fun adultTabs(): List<BottomTabItemView> = binding.sectionBinding.adultSection.root.tabItems()

    private fun youthTabs(): List<BottomTabItemView> = binding.sectionBinding.youthSection.root.tabItems()

    private fun View.tabItems(): List<BottomTabItemView> = when (this) {
        is BottomTabItemView -> listOf(this)
        is ViewGroup -> children.flatMap { it.tabItems() }.toList()
        else -> emptyList()
    }

    private fun bindTabs() {
        listOf(adultTabs(), youthTabs()).forEach { tabs ->
            tabs.forEachIndexed { index, tab ->
                tab.setOnClickListener {
                    if (index == pager.currentItem && index == PAYMENT_INDEX) {
                        // A tap on the payment tab already shown opens the merchant-QR camera.
                        onClickMPM()
                    } else {
                        selectTab(index, false, null, null, true)
                    }
                }
            }
        }
    }

    private fun showSection(isAdult: Boolean) {
        binding.sectionBinding.adultSection.root.isVisible = navigationEnabled && isAdult
        binding.sectionBinding.youthSection.root.isVisible = navigationEnabled && !isAdult
    }

    private fun markSelected(position: Int) {
        (if (agePolicyResolver.isAdult()) adultTabs() else youthTabs())
            .forEachIndexed { index, tab -> tab.isSelected = index == position }
    }

    /**
     * Moves to tab [index]; the banner of the tab is checked unless the navigation that follows
     * ([nextEvent]) opens a web page in it.
     */
    fun selectTab(index: Int, smoothScroll: Boolean, webNavSpec: WebFeatureNavSpec?, nextEvent: FeatureNavEvent?, byUser: Boolean) {
        if (index !in MainTabDef.tabs().indices) return
        Logger.debug("BottomTabMediator.selectTab($index, byUser=$byUser, web=${webNavSpec != null})")
        pager.setCurrentItem(index, smoothScroll)
        lifecycle.coroutineScope.launch {
            if (agePolicyResolver.isAdult()) moveAdultTab(nextEvent, index) else moveNgenTab(nextEvent, index)
        }
    }

    /**
     * Shows the tab bar again in place of the web navigation buttons, with the shown page's tab
     * marked (a page that connects in its initial state keeps the user on it).
     */
    fun selectDefaultTab() {
        navigationEnabled = true
        showSection(agePolicyResolver.isAdult())
        markSelected(pager.currentItem)
    }

    fun isNavigationEnabled(): Boolean = navigationEnabled

    /** The bar gives its place to the web navigation buttons. */
    fun hideNavigation() {
        navigationEnabled = false
        showSection(agePolicyResolver.isAdult())
    }

    fun currentTabIndex(): Int = pager.currentItem

    /** Tooltip and policy id of the tab at [index] in the bar shown. */
    fun currentTabId(index: Int): String? =
        (if (agePolicyResolver.isAdult()) ADULT_TAB_IDS else YOUTH_TAB_IDS).getOrNull(index)

    fun tabNameAt(index: Int): String? = currentTabId(index)

    fun saveState(outState: Bundle) {
        outState.putInt(KEY_CURRENT_TAB, pager.currentItem)
    }

    fun release() {
        pager.unregisterOnPageChangeCallback(pageChangeCallback)
        adultJob?.cancel()
        adultJob = null
    }

    private companion object {
        const val KEY_CURRENT_TAB = "key_bottom_tab_current"
        const val PAYMENT_INDEX = 2
        val ADULT_TAB_IDS = listOf("myasset", "benefit", "payment", "stock", "realestate")
        val YOUTH_TAB_IDS = listOf("mywallet-youth", "paypet-youth", "payment-youth", "remit-youth", "stock-youth")
    }
}
