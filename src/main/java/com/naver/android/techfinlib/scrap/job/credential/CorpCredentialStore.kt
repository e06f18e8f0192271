/*
 * Keeps job credentials for one corporation in a CredentialCache, keyed by CredentialKey. A job's
 * key comes from CredentialKeyProvider, or is NoCredentialKey otherwise. Errors are stored under
 * that key as InvalidJobCredential. On a cache miss, an AccountCredentialKey gets a
 * LoadingJobCredential whose job uses corpInfoData, and any other key gets EmptyJobCredential.
 */
package com.naver.android.techfinlib.scrap.job.credential

import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.scrap.job.FinJob

class CorpCredentialStore(private val corpInfoData: CorpInfoData) : CredentialStore {

    private val cache = CredentialCache()

    override fun recordJobError(job: FinJob<*>, throwable: Throwable) {
        cache.putCredential(job.keyOf(), InvalidJobCredential(throwable))
    }

    override fun recordError(key: CredentialKey, throwable: Throwable) {
        cache.putCredential(key, InvalidJobCredential(throwable))
    }

    override fun getCredential(job: FinJob<*>): JobCredential {
        val key = job.keyOf()
        // A miss is not stored here, so each lookup before putCredential builds a new loading job.
        return cache.getCredential(key) ?: when (key) {
            is AccountCredentialKey -> createLoadingCredential(job.className, key)
            else -> EmptyJobCredential
        }
    }

    override fun clear() {
        cache.clear()
    }

    override fun putCredential(key: CredentialKey, credential: JobCredential) {
        cache.putCredential(key, credential)
    }

    private fun createLoadingCredential(className: String, key: CredentialKey) = LoadingJobCredential(
        job = AccountCredentialLoadingJob(corpInfoData, className, key)
    )

    private fun FinJob<*>.keyOf(): CredentialKey = (this as? CredentialKeyProvider)?.credentialKey ?: NoCredentialKey
}
