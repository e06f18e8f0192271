/*
 * Applies each feature notification in the emitted list to the wallet tabs. Nothing happens for an
 * entry while the fragment's tabIndicatorMediator is null. A Badge entry shows or hides the coupon
 * tab's badge, using the tab list from the view model's current tab state. A coupon-type entry is
 * then handled according to the tab the ViewPager is showing.
 */
package com.pririnor.payapp

import android.view.View
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.common.app.notification.feature.FeatureNotification
import databinding.TabCustomViewBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 피처 알림을 수집해 Wallet 탭 배지를 갱신하고, 쿠폰 알림은 현재 탭에 따라 처리한다.
 */
internal class TabNotificationCollector<T : List<FeatureNotification>>(
    private val fragment: WalletFragment,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        for (notification in value) {
            fragment.tabIndicatorMediator?.let { mediator ->
                val viewModel = fragment.getWalletViewModel()
                when (notification) {
                    is FeatureNotification.Badge -> {
                        val defForType = WalletTabDef.COUPON
                        // Loading gives -1, and so does indexOf when the coupon tab is not in the
                        // list. getTabAt then returns null, so the badge is left unchanged.
                        val tabIndex = when (val state = viewModel.tabState.flow.value) {
                            is TabState.Loading -> -1
                            is TabState.Loaded -> state.tabs.indexOf(defForType)
                            is TabState.LoadedWithSelection -> state.tabs.indexOf(defForType)
                        }
                        var enable = notification.visible
                        val tab = mediator.tabLayout.getTabAt(tabIndex)
                        val customView = tab?.customView
                        if (customView != null) {
                            // 이미 선택된 탭이면 알림을 지우고 배지를 숨긴다
                            if (enable && mediator.viewPager.currentItem == tabIndex) {
                                mediator.clearTapNotification(tabIndex)
                                enable = false
                            }
                            TabCustomViewBinding.bind(customView).tabBadgeView.visibility = if (enable) View.VISIBLE else View.GONE
                        }
                    }
                }
            }
            fragment.tabIndicatorMediator?.let { mediator ->
                if (notification.type != FeatureNotification.Type.TYPE_COUPON) return@let
                val currentTab =
                    mediator.tabs.getOrNull(mediator.viewPager.currentItem) ?: return@let
                when (currentTab) {
                    WalletTabDef.PAY, WalletTabDef.MST_PAYMENT -> {
                        if (notification.visible) {
                            // launch returns immediately, so emit does not wait for the gift card
                            // check to finish.
                            mediator.viewModel.viewModelScope.launch {
                                mediator.viewModel.showGiftCardBottomNotificationIfNeed()
                            }
                        }
                    }

                    WalletTabDef.COUPON -> {
                        mediator.notificationHandler.handle(notification.type)
                    }

                    else -> {}
                }
            }
        }
    }
}
