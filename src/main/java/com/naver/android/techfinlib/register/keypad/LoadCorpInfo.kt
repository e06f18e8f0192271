package com.naver.android.techfinlib.register.keypad

import com.naver.android.techfinlib.db.entity.CorpInfoData

internal fun FinLoginViewModel.loadCorpInfo(corpId: String): CorpInfoData? {
    // Null when neither the DB nor the bundled corp list holds corpId.
    return corpInfoRepository.findCorpInfo(corpId)
}
