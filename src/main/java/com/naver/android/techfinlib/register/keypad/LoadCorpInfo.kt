package com.naver.android.techfinlib.register.keypad

import com.naver.android.techfinlib.db.entity.CorpInfoData

internal fun FinLoginViewModel.loadCorpInfo(corpId: String): CorpInfoData? {
    // Passes corpId to deleteTempLogins and returns its nullable result unchanged.
    return scrapRepositoryOf.deleteTempLogins(corpId)
}
