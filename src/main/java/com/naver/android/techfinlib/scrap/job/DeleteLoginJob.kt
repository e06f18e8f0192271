/*
 * Deletes the current user's saved login and stored stock password for one corporation, then
 * returns SessionDeleteData naming that user and corporation.
 */
package com.naver.android.techfinlib.scrap.job

import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.scrap.FinJobResult
import com.naver.android.techfinlib.scrap.FinJobType
import com.naver.android.techfinlib.scrap.util.awaitCompletion
import com.naver.android.techfinlib.scrap.util.awaitFirst

class DeleteLoginJob(
    corpInfoData: CorpInfoData,
    classNm: String
) : BaseScrapJob<SessionDeleteData>(corpInfoData, classNm, "V_DeleteLogin") {
    override val jobType: FinJobType
        get() = FinJobType.SESSION_INIT

    override suspend fun executeJob(): FinJobResult<SessionDeleteData> {

        // An empty userId means no login, so the job fails before touching either repository.
        if (userId.isEmpty()) {
            throw IllegalArgumentException("Not logged in.")
        }

        withIODispatcher {
            // The login key joins userId and corpId, for example "u1" and "C01" give "u1C01". The
            // stock password deletion starts only after this deletion has completed.
            loginRepository.deleteLogin(
                userId.plus(corpInfo.corpId)
            )
                .awaitCompletion()

            stockPwRepository.deleteStockPw(userId, corpInfo.corpId).awaitFirst()
        }

        return FinJobResult.success(jobId, "", SessionDeleteData(userId, corpInfo))
    }
}
