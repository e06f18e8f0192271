package com.pririnor.payapp

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pririnor.payapp.common.app.event.TabEventBus
import com.pririnor.payapp.common.app.notification.feature.FeatureNotification
import com.pririnor.payapp.common.app.notification.feature.FeatureNotificationCenter
import databinding.WalletTabItemLayoutBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Links the payment tab's tab row, its sliding indicator and its pager: tab titles come from
 * [tabList], the indicator follows the pager's scroll, and a tab the view model asks for is shown.
 * Selecting the coupon tab clears its notification; the coupon tab's badge follows the new-coupon count.
 */
class WalletTabIndicatorMediator(
    val tabView: TabLayout,
    val indicatorView: View,
    val pagerView: ViewPager2,
    val tabList: List<WalletTabDef>,
    private val walletViewModel: WalletViewModel,
    private val featureNotificationCenter: FeatureNotificationCenter,
    private val walletTabEventBus: TabEventBus,
) {
    /** Width of one tab's slice of the row; 0 until the tab row is measured. */
    var indicatorWidth: Int = 0

    val tabLayoutMediator = TabLayoutMediator(tabView, pagerView) { tab, position ->
        tab.setText(tabList[position].titleRes)
    }

    val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            indicatorView.translationX = (position + positionOffset) * indicatorWidth
        }
    }

    val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            if (tabList.getOrNull(tab.position) == WalletTabDef.COUPON) {
                featureNotificationCenter.clearNotification(FeatureNotification.Type.TYPE_COUPON)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab) {
            walletTabEventBus.scrollToTopEvent.post(Unit)
        }
    }

    init {
        pagerView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            walletViewModel.selectedTab.filterNotNull().collect { tabDef ->
                val index = tabList.indexOf(tabDef)
                if (index >= 0 && pagerView.currentItem != index) {
                    pagerView.setCurrentItem(index, false)
                }
            }
        }
        pagerView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            // The coupon tab's badge shows while the coupon lists hold new coupons.
            walletViewModel.tabNotifications.collect { notifications ->
                val newCoupons = notifications.filterIsInstance<FeatureNotification.Coupon>().sumOf { it.count }
                tabView.getTabAt(tabList.indexOf(WalletTabDef.COUPON))?.customView?.let {
                    WalletTabItemLayoutBinding.bind(it).tabBadgeView.isVisible = newCoupons > 0
                }
            }
        }
    }

    companion object {
        /** Moves the indicator under the pager's current page. */
        fun updateIndicator(mediator: WalletTabIndicatorMediator) {
            mediator.indicatorView.translationX = (mediator.pagerView.currentItem * mediator.indicatorWidth).toFloat()
        }
    }
}
