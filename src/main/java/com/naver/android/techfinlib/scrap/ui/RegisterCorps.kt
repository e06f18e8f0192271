package com.naver.android.techfinlib.scrap.ui

fun ScrapViewModel.registerCorps(userId: String, corpList: Array<String>) {
    // addCorps receives a new List copy, not the caller's array.
    loginRepository.addCorps(userId, corpList.toList())
}
