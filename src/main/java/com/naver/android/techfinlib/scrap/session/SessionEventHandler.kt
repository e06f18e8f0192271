/*
 * Contract a session uses to decide retries after a failure, report state changes, store a user's
 * login and hold a credential store.
 */
package com.naver.android.techfinlib.scrap.session

import com.naver.android.techfinlib.db.entity.FinLogin
import com.naver.android.techfinlib.scrap.job.FinJob
import com.naver.android.techfinlib.scrap.job.credential.CredentialStore

interface SessionEventHandler {
    fun shouldRetry(job: FinJob<*>, throwable: Throwable): Boolean
    fun onStateChanged(state: FinSessionState)
    fun storeLogin(userId: String, finLogin: FinLogin)
    var credential: CredentialStore
}
