/*
 * Base for scrap jobs whose result is a JobCredential for the given key, with the job type fixed
 * to credential loading.
 */
package com.naver.android.techfinlib.scrap.job.credential

import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.scrap.FinJobType
import com.naver.android.techfinlib.scrap.job.BaseScrapJob

abstract class CredentialLoadingJob(corpInfoData: CorpInfoData, classNm: String, val credentialKey: CredentialKey, isAddMode: Boolean = false)
    : BaseScrapJob<JobCredential>(corpInfoData, classNm, "V_CredentialLoading", isAddMode) {
    override val jobType = FinJobType.CREDENTIAL_LOADING
}
