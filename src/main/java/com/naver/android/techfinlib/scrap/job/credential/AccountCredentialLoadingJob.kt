/*
 * Loads the stored password for one account and wraps it as a job credential. Lookup errors other
 * than cancellation produce an InvalidAccountJobCredential, so the job still returns success and
 * callers must check the credential type instead of the result.
 */
package com.naver.android.techfinlib.scrap.job.credential

import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.scrap.FinJobResult
import com.naver.android.techfinlib.scrap.util.awaitFirst
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class AccountCredentialLoadingJob(corpInfoData: CorpInfoData, classNm: String, credentialKey: CredentialKey, isAddMode: Boolean = false)
    : CredentialLoadingJob(corpInfoData, classNm, credentialKey, isAddMode) {

    override suspend fun executeJob(): FinJobResult<JobCredential> {
        // Any other key subtype fails the job here, before the repository is queried.
        val accountCredentialKey = credentialKey as? AccountCredentialKey ?: return FinJobResult.failure(jobId, IllegalArgumentException("Invalid credential key : $credentialKey"))
        // A failed password lookup yields an invalid credential rather than a failed job
        val credential = try {
            val encryptedPw = withContext(jobDispatchers.ioDispatcher) {
                stockPwRepository.getStockPw(userId, accountCredentialKey.accountNum).awaitFirst()
            }
            AccountJobCredential(accountCredentialKey, encryptedPw)
        } catch (e: Throwable) {
            // Rethrown so coroutine cancellation propagates instead of being recorded as an
            // invalid credential.
            if (e is CancellationException) throw e
            InvalidAccountJobCredential(accountCredentialKey)
        }
        return FinJobResult.success(jobId, "", credential)
    }
}
