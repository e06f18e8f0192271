package com.naver.android.techfinlib.scrap.job

import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.scrap.FinCorpId

/**
 * The final getSignatureKey here means subclasses cannot replace the job key built once at
 * construction.
 */
abstract class BaseScrapJob<Result>(
    corpInfoData: CorpInfoData,
    classNm: String,
    jobNm: String,
    isAddMode: Boolean = false
) : FinJob<Result>(corpInfoData, classNm, isAddMode, true) {

    override val isEnabled: Boolean = false

    override val jobName: String = jobNm

    private val client: FinCorpId = toCorpInfo(corpInfoData)
    private val fullName: String = buildJobKey()

    override fun getSessionConfig() = client
    final override fun getSignatureKey() = fullName
}
