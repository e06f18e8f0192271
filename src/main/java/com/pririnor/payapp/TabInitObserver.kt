package com.pririnor.payapp

/**
 * 탭 상태 흐름(Loading/Loaded/LoadedWithSelection)을 수집해 TabLayout/ViewPager를 초기화한다.
 */
internal suspend fun WalletFragment.observeTabInitState() {
    getWalletViewModel().tabState.flow.collect(
        collector = TabInitCollector(this)
    )
}
