/*
 * Helpers that build FinSessionKey values; sessionKeysOf returns both keys for one corp, managed
 * first, then unmanaged.
 */
package com.naver.android.techfinlib.scrap.session

import com.naver.android.techfinlib.scrap.FinCorpId
import com.naver.android.techfinlib.scrap.job.FinJob
import com.naver.android.techfinlib.scrap.job.toCorpInfo

internal fun FinCorpId.toSessionKey(isManaged: Boolean) = FinSessionKey(this, isManaged)

/**
 * The job's corpInfo is converted through toCorpInfo to supply the key's FinCorpId.
 */
internal fun FinJob<*>.toSessionKey() = FinSessionKey(this.corpInfo.toCorpInfo(), this.isFromManagedSession)

internal fun FinCorpId.sessionKeysOf() = listOf(this.toSessionKey(true), this.toSessionKey(false))
