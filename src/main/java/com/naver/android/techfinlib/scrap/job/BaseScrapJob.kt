/*
 * Base for scraping jobs that are disabled unless a subclass overrides isEnabled, take their job
 * name from the constructor, and use a signature key that subclasses cannot override.
 */
package com.naver.android.techfinlib.scrap.job

import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.scrap.FinCorpId

abstract class BaseScrapJob<Result>(
    corpInfoData: CorpInfoData,
    className: String,
    jobName: String,
    isAddMode: Boolean = false
) : FinJob<Result>(corpInfoData, className, isAddMode, true) {

    override val isEnabled: Boolean = false

    override val jobName: String = jobName

    private val client: FinCorpId = corpInfoData.toCorpInfo()
    /**
     * This is computed during construction, so buildProductKey runs before any subclass property
     * has been initialized.
     */
    private val fullName: String = buildProductKey()

    override val sessionConfig get() = client
    final override val signatureKey get() = fullName
}
