/*
 * FinSession variant for unmanaged keys. It holds the no-op credential store and numbers each
 * scrap job's auth sequence by counting the login jobs that pass through onPrepare.
 */
package com.naver.android.techfinlib.scrap.session

import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.scrap.ScrapConfig
import com.naver.android.techfinlib.scrap.job.FinJob
import com.naver.android.techfinlib.scrap.job.FinScrapJob
import com.naver.android.techfinlib.scrap.job.credential.CredentialStore
import com.naver.android.techfinlib.scrap.tracker.JobTracker

class FinUnmanagedSession(
    sessionKey: FinSessionKey,
    featureConfig: ScrapConfig,
    corpInfoData: CorpInfoData,
    classNm: String,
    jobTracker: JobTracker,
    onSessionEmptyListener: ((FinSessionKey) -> Unit)? = null,
) : FinSession(sessionKey, featureConfig, corpInfoData, classNm, jobTracker, onSessionEmptyListener) {
    companion object {
        private const val LOGIN_JOB_NAME = "\ub85c\uadf8\uc778"
    }

    /**
     * Starts at 0, so scrap jobs prepared before any LOGIN_JOB_NAME job get sequence 0. For
     * example, login, A, login, B receive 1, 1, 2, 2.
     */
    private var loginCount : Int = 0

    override var credential: CredentialStore = CredentialStore.noOp

    override fun onPrepare(finJob: FinJob<*>) {
        // Jobs that are not FinScrapJob pass through unchanged and do not affect the count.
        val scrapJob = finJob as? FinScrapJob<*> ?: return

        // every login job starts a new auth sequence
        if(scrapJob.jobName == LOGIN_JOB_NAME) {
            loginCount++;
        }
        scrapJob.updateAuthSeq(loginCount)
    }
}
