/*
 * Hands shared collaborators to a FinJob after it is built. configure copies the dispatchers,
 * repositories, key store cipher, config and tracker into the job's settable properties, along
 * with the current user name, so the job holds these values only after configure has run on it.
 */
package com.naver.android.techfinlib.scrap

import app.bridge.LoginManager
import com.naver.android.techfinlib.repository.LoginRepository
import com.naver.android.techfinlib.repository.StockPwRepository
import com.naver.android.techfinlib.scrap.job.FinJob
import com.naver.android.techfinlib.scrap.tracker.JobTracker
import javax.inject.Inject
import keystore.KeyStoreCipher

class FinJobConfigurator @Inject constructor(
    private val jobDispatchers: JobDispatchers,
    private val loginDelegator: LoginManager,
    private val loginRepository: LoginRepository,
    private val stockPwRepository: StockPwRepository,
    private val scrapKeyStore: KeyStoreCipher,
    private val featureConfig: ScrapConfig,
    private val jobTracker: JobTracker
) {

    fun configure(finJob: FinJob<*>) {
        finJob.jobDispatchers = jobDispatchers
        // Takes the login name at the moment configure runs, or an empty string when there is
        // none, so a later login does not change this job's userId.
        finJob.userId = loginDelegator.userName ?: ""
        finJob.loginRepository = loginRepository
        finJob.stockPwRepository = stockPwRepository
        finJob.scrapKeyStore = scrapKeyStore
        finJob.featureConfig = featureConfig
        finJob.jobTracker = jobTracker
    }
}
