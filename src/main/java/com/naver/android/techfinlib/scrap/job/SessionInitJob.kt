/*
 * Loads the stored login for the current user and organization and returns it as the
 * session-initialization result, without sending a scrape request. `executeJob` requires a
 * non-empty `userId` and fetches the login on the IO dispatcher. It fails with a blocked-session
 * exception when the login is flagged as blocked; otherwise the result holds `userId` and the
 * login, with empty raw data.
 */
package com.naver.android.techfinlib.scrap.job

import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.db.entity.FinLogin
import com.naver.android.techfinlib.repository.LoginRepository
import com.naver.android.techfinlib.scrap.FinJobResult
import com.naver.android.techfinlib.scrap.FinJobType
import com.naver.android.techfinlib.scrap.SessionAuthBlockedException
import com.naver.android.techfinlib.scrap.util.awaitFirst

/**
 * 기관별 Session 초기화를 위한 Job
 * 각 기관별 세션을 초기화하고 필요한 데이터를 로드
 * 임시 로그인: FinLogin.fromTemp()로 변환
 */
class SessionInitJob(
    corpInfoData: CorpInfoData,
    classNm: String,
    isAddMode: Boolean = false
) : BaseScrapJob<SessionInitData>(
    corpInfoData = corpInfoData,
    className = classNm,
    jobName = "V_SessionInit",
    isAddMode = isAddMode
) {
    override val jobType = FinJobType.SESSION_INIT

    private suspend fun getLoginInfo(loginRepository: LoginRepository, userId: String, corpId: String): FinLogin = withIODispatcher {
        // In add mode the temporary login is selected, refreshed if needed, and converted to
        // `FinLogin`; otherwise the saved login is looked up by user and organization id.
        if (isAddMode) {
            FinLogin.convert(
                loginRepository.selectTempLoginInfo(id = userId, corpId = corpId, refreshIfNeed = true).awaitFirst()
            )
        } else {
            loginRepository.getLoginByNaverIdAndCorpId(naverId = userId, corpId = corpId).awaitFirst()
        }
    }

    override suspend fun executeJob(): FinJobResult<SessionInitData> {
        // An empty `userId` fails here with IllegalArgumentException before any repository access.
        require(userId.isNotEmpty()) { "Not logged in." }

        val login = getLoginInfo(loginRepository, userId, corpInfo.corpId)
        if (login.loginBlock) {
            // A null error message becomes an empty string, so the exception always receives text.
            throw SessionAuthBlockedException(login.loginErrMsg ?: "")
        }

        return FinJobResult.success(
            jobId = this.jobId,
            rawData = "",
            data = SessionInitData(
                userId = userId,
                login = login
            )
        )
    }
}
