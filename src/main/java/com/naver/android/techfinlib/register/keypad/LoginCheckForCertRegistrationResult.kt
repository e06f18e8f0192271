/*
 * Runs the add-mode scrap login with a class name resolved from the same corp data, returning the
 * outcome as a Result.
 */
package com.naver.android.techfinlib.register.keypad

import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.scrap.model.ScrapResponse
import com.naver.android.techfinlib.scrap.model.ScrapResultEmptyOutput
import com.naver.android.techfinlib.scrap.util.ScrapErrorChecker

internal suspend fun FinLoginViewModel.loginCheckForCertRegistrationResult(corpInfo: CorpInfoData): Result<ScrapResponse<ScrapResultEmptyOutput>> {
    // Any exception thrown by login becomes a failed Result for the caller to inspect.
    return runCatching {
        finScrapRepository.login(
            corpInfo = corpInfo,
            classNm = ScrapErrorChecker.resolveClassName(corpInfoData = corpInfo),
            isAddMode = true
        )
    }
}
