package com.pririnor.payapp

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

/**
 * 탭 상태 발행 시점을 기준으로 TabLayout/ViewPager를 설정한다.
 * Loaded 계열은 목록 재설정, LoadedWithSelection은 선택 동기화가 추가로 필요하다.
 */
internal class TabInitCollector<T : TabState>(
    private val fragment: WalletFragment,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (value) {
            is TabState.Loading -> {
                fragment.binding.tabViewContainer.visibility = View.GONE
                fragment.loadingView.setAnimating(true)
            }

            is TabState.Loaded -> {
                fragment.binding.tabViewContainer.visibility = View.VISIBLE
                // Loading has finished, so the loading animation stops here as well.
                fragment.loadingView.setAnimating(false)
                // The tab list is rebuilt here without syncing the selected tab.
                fragment.setupTabs(tabModels = value.tabs, matchSelectedTab = false)
            }

            is TabState.LoadedWithSelection -> {
                fragment.binding.tabViewContainer.visibility = View.VISIBLE
                fragment.loadingView.setAnimating(false)
                fragment.setupTabs(
                    tabModels = value.tabs,
                    matchSelectedTab = true,
                )
                // Without a mediator there is no pager to sync, so this is skipped.
                fragment.tabIndicatorMediator?.let { mediator ->
                    // 선택된 탭으로 ViewPager 위치를 맞춘다
                    val selectedIndex = value.tabs.indexOf(value.selectedTab)
                    val viewPager = mediator.viewPager
                    // Moves the pager only when its position differs, jumping without smooth
                    // scroll.
                    if (viewPager.currentItem != selectedIndex) {
                        viewPager.setCurrentItem(selectedIndex, false)
                    }
                }
            }
        }
    }
}
