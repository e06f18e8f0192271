package com.pririnor.payapp

/**
 * 맨 위로 스크롤 이벤트를 받으면 AppBarLayout을 펼친다.
 */
internal suspend fun WalletFragment.observeScrollToTopEvent() {
    // Every scroll-to-top event expands the app bar again, even if already open.
    walletTabEventBus.subscribeScrollToTopEvent { binding.appBarLayout.setExpanded(true) }
}
