/*
 * Performs the add-mode scrap login with a caller-supplied class name; unlike
 * loginCheckForCertRegistrationResult, failures propagate as exceptions rather than a Result.
 */
package com.naver.android.techfinlib.register.keypad

import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.scrap.model.ScrapResponse
import com.naver.android.techfinlib.scrap.model.ScrapResultEmptyOutput

internal suspend fun FinLoginViewModel.requestLoginCheck(corpInfo: CorpInfoData, classNm: String): ScrapResponse<ScrapResultEmptyOutput> {
    return finScrapRepository.login(corpInfo = corpInfo, classNm = classNm, isAddMode = true)
}
