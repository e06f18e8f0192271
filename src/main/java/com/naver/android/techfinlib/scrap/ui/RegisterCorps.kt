package com.naver.android.techfinlib.scrap.ui

fun ScrapViewModel.registerCorps(userId: String, corpList: Array<String>) {
    // updateLoginBankList receives a new Set copy, not the caller's array.
    finLoginRepository.updateLoginBankList(userId, corpList.toSet())
}
