/*
 * Defines how scrap jobs record failures and read or store credentials, either per job or per
 * CredentialKey.
 */
package com.naver.android.techfinlib.scrap.job.credential

import com.naver.android.techfinlib.scrap.job.FinJob

interface CredentialStore {

    fun recordJobError(job: FinJob<*>, throwable: Throwable)
    fun recordError(key: CredentialKey, throwable: Throwable)
    fun getCredential(job: FinJob<*>): JobCredential
    fun clear()
    fun putCredential(key: CredentialKey, credential: JobCredential)

    companion object {
        // Discards every write and answers every lookup with EmptyJobCredential, so a job given
        // this store never sees a loading or invalid credential.
        val noOp: CredentialStore = object : CredentialStore {
            override fun recordJobError(job: FinJob<*>, throwable: Throwable) = Unit
            override fun recordError(key: CredentialKey, throwable: Throwable) = Unit
            override fun getCredential(job: FinJob<*>): JobCredential = EmptyJobCredential
            override fun clear() = Unit
            override fun putCredential(key: CredentialKey, credential: JobCredential) = Unit
        }
    }
}
