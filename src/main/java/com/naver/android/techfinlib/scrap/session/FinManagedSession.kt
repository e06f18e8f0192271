/*
 * Keeps a per-corp session's login data, auth state and operation mode, and fills each scrap job
 * with the stored user id, login and credential before it runs. On submit, the job's add-mode flag
 * is compared with the current mode; if it differs, the session is cleared, the job goes to the
 * base submit, and a mode-change logout item is enqueued after it. For each next item,
 * selectDependentItem picks an internal prerequisite item from the state, or a credential loading
 * item. storeLogin must come before any scrap job is prepared, and clearSession resets the login
 * data and state together.
 */
package com.naver.android.techfinlib.scrap.session

import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.db.entity.FinLogin
import com.naver.android.techfinlib.scrap.InvalidJobCredentialException
import com.naver.android.techfinlib.scrap.ScrapConfig
import com.naver.android.techfinlib.scrap.FinJobId
import com.naver.android.techfinlib.scrap.FinCallback
import com.naver.android.techfinlib.scrap.job.CertRegScrapJob
import com.naver.android.techfinlib.scrap.job.FinJob
import com.naver.android.techfinlib.scrap.job.FinScrapJob
import com.naver.android.techfinlib.scrap.job.LoginScrapJob
import com.naver.android.techfinlib.scrap.job.LogoutScrapJob
import com.naver.android.techfinlib.scrap.job.SessionInitJob
import com.naver.android.techfinlib.scrap.job.credential.CorpCredentialStore
import com.naver.android.techfinlib.scrap.job.credential.CredentialLoadingJob
import com.naver.android.techfinlib.scrap.job.credential.CredentialStore
import com.naver.android.techfinlib.scrap.job.credential.InvalidJobCredential
import com.naver.android.techfinlib.scrap.job.credential.LoadingJobCredential
import com.naver.android.techfinlib.scrap.tracker.JobTracker

open class FinManagedSession(
    sessionKey: FinSessionKey,
    featureConfig: ScrapConfig,
    corpInfoData: CorpInfoData,
    classNm: String,
    jobTracker: JobTracker, onSessionEmptyListener: ((FinSessionKey) -> Unit)? = null
) : FinSession(sessionKey, featureConfig, corpInfoData, classNm, jobTracker, onSessionEmptyListener) {

    /**
     * Set only by storeLogin and reset to null by clearSession; onPrepare's requireNotNull throws
     * while either this or finLogin is null.
     */
    private var userId: String? = null
    private var finLogin: FinLogin? = null

    /**
     * Written through onStateChanged and reset to CREATED by clearSession; it drives both
     * isManagedSession and the prerequisite choice in selectDependentItem.
     */
    private var state: FinSessionState = FinSessionState.CREATED
    /**
     * Changed only by applyModeChange: MODE_REGISTRATION for add-mode jobs, MODE_NORMAL for all
     * others.
     */
    internal var mode: SessionMode = SessionMode.MODE_NORMAL
        private set

    override var credential: CredentialStore = CorpCredentialStore(corpInfoData)

    /**
     * Jobs that are not FinScrapJob pass through unchanged; only scrap jobs receive the user id,
     * login and credential.
     */
    override fun onPrepare(finJob: FinJob<*>) {
        (finJob as? FinScrapJob<*>)?.let { scrapJob ->
            val userId = requireNotNull(this.userId)
            val login = requireNotNull(this.finLogin)
            // A loading result here means the credential was never loaded before the job ran, so
            // it fails; an invalid result fails with its cause's text; any other result is handed
            // to the job with the login.
            when (val result = credential.getCredential(scrapJob)) {
                is LoadingJobCredential -> throw InvalidJobCredentialException("Loading is required but not loaded.")
                is InvalidJobCredential -> throw InvalidJobCredentialException(result.throwable.toString())
                else -> {
                    scrapJob.userId = userId
                    scrapJob.setSession(login, result)
                }
            }
        }
    }

    override fun onStateChanged(state: FinSessionState) {
        // The old state is read before it is overwritten, so the log shows the transition.
        logger.error("Session state changed ${this.state} -> $state")
        this.state = state
    }

    override fun storeLogin(userId: String, finLogin: FinLogin) {
        this.userId = userId
        this.finLogin = finLogin
    }

    override fun submit(finJob: FinJob<*>, isUrgent: Boolean, callback: FinCallback<Any>) {
        // The session is only valid when the operation mode remains the same. (e.g. add mode )
        val isMakeAdd = finJob.isAddMode
        // Example: mode is MODE_NORMAL and the job has isAddMode true, so the mode becomes
        // MODE_REGISTRATION, the change is logged, clearSession() is called and this returns true.
        val logoutForModeChange = applyModeChange(finJob) { from, to ->
            jobTracker.log(
                finJob.jobId,
                "Session mode need to be changed from $from to $to. try clearSession() and logout()",
                tag = "Session"
            )
            clearSession()
        }
        // The job is submitted before the logout item is enqueued, and that logout is enqueued as
        // not urgent.
        super.submit(finJob, isUrgent, callback)
        if (logoutForModeChange) {
            enqueue(createLogoutForModeChangeItem(isMakeAdd), false)
        }
    }

    /**
     * Change the operation mode of the session, if needed by realized job.
     * The session is currently only effective in the same mode.
     * If the operation mode of the realized job is different, a pre-process for each corp is required.
     *
     * @param finJob does this job has the mode to change
     * @param onChange if need to change, what the prev and new mode is
     * @return true if the mode is changed
     */
    fun applyModeChange(
        finJob: FinJob<*>,
        onChange: (prev: SessionMode, new: SessionMode) -> Unit
    ): Boolean {
        val prev = mode
        val new =
            if (finJob.isAddMode) SessionMode.MODE_REGISTRATION else SessionMode.MODE_NORMAL

        // The new mode is stored before the comparison, so it is already in effect when onChange
        // runs.
        mode = new
        return if (prev != new) {
            onChange(prev, new)
            true
        } else false
    }

    /**
     * Each factory logs, wraps a new job for this corp and class name in an internal item with its
     * own job spec, and passes true as the item's second argument.
     */
    fun createCertRegItem(isAddMethod: Boolean): FinSessionItem<Any> {
        logger.error("createCertRegSessionItem() - corpName: ${corp.name}, isAddMode: $isAddMethod" )
        val job = CertRegScrapJob(corpInfoData, classNm, isAddMethod)
        return FinSessionItem(job, true, sessionSpec = FinSessionJobSpec.SCRAP_REGISTER_CERT, isInternalSession = true)
    }

    fun createCredentialLoadingItem(job: CredentialLoadingJob): FinSessionItem<Any> {
        logger.error("createCredentialLoadingItem - corpName: ${corp.name}" )
        return FinSessionItem(job, true, sessionSpec = FinSessionJobSpec.CREDENTIAL_LOADING, isInternalSession = true)
    }

    fun createInitItem(isAddMethod: Boolean): FinSessionItem<Any> {
        logger.error("createInitSessionItem() - corpName: ${corp.name}, isAddMode: $isAddMethod")
        val job = SessionInitJob(corpInfoData, classNm, isAddMethod)
        return FinSessionItem(job, true, sessionSpec = FinSessionJobSpec.SESSION_INIT, isInternalSession = true)
    }

    fun createLoginItem(isAddMethod: Boolean): FinSessionItem<Any> {
        logger.error("createLoginSessionItem() - corpName: ${corp.name}, isAddMode: $isAddMethod")
        val job = LoginScrapJob(corpInfoData, classNm, isAddMethod)
        return FinSessionItem(job, true, sessionSpec = FinSessionJobSpec.SCRAP_LOGIN, isInternalSession = true)
    }

    /**
     * Builds the same LogoutScrapJob as createLogoutItem; only the SCRAP_LOGOUT_FOR_CHANGE_MODE
     * spec differs.
     */
    fun createLogoutForModeChangeItem(isAddMethod: Boolean): FinSessionItem<Any> {
        logger.error("createLogoutForModeChangeSessionItem() - corpName: ${corp.name}")
        val job = LogoutScrapJob(corpInfoData, classNm, isAddMethod)
        return FinSessionItem(job, true, sessionSpec = FinSessionJobSpec.SCRAP_LOGOUT_FOR_CHANGE_MODE, isInternalSession = true)
    }

    fun createLogoutItem(isAddMethod: Boolean): FinSessionItem<Any> {
        logger.error("createLogoutSessionItem() - corpName: ${corp.name}, isAddMode: $isAddMethod" )
        val job = LogoutScrapJob(corpInfoData, classNm, isAddMethod)
        return FinSessionItem(job, true, sessionSpec = FinSessionJobSpec.SCRAP_LOGOUT, isInternalSession = true)
    }

    /**
     * Only the AUTHORIZED state counts as managed; every other state returns false.
     */
    override fun isManagedSession(): Boolean {
        return state == FinSessionState.AUTHORIZED
    }

    /**
     * After the base clears, the local state goes back to CREATED, so the next selectDependentItem
     * returns an init item again.
     */
    override fun clearSession(activeJobCancellationHandler: (FinJobId) -> Unit) {
        super.clearSession(activeJobCancellationHandler)
        state = FinSessionState.CREATED
        userId = null
        finLogin = null
    }

    override fun selectDependentItem(nextItem: FinSessionItem<Any>): FinSessionItem<Any>? {
        // This cancellation flag is passed as the isAddMethod argument of whichever prerequisite
        // item is created.
        val originJobCancelled = nextItem.isOriginJobCancelled
        val dependency = when (state) {
            FinSessionState.CREATED -> createInitItem(originJobCancelled)
            // When INITIALIZED and the origin job is not completed, this returns null at once and
            // skips the credential check below.
            FinSessionState.INITIALIZED -> if (nextItem.isOriginJobCompleted) createLoginItem(originJobCancelled) else return null
            FinSessionState.AUTH_RENEW_REQUIRED -> createCertRegItem(originJobCancelled)
            else -> null
        }

        return if (dependency != null) {
            dependency
        }
        else {
            // Reached when the state needs no prerequisite, for example AUTHORIZED; a credential
            // that still needs loading yields a loading item, and any other result yields null.
            when(val cred = credential.getCredential(nextItem.job)) {
                is LoadingJobCredential -> {
                    createCredentialLoadingItem(cred.job)
                }
                else -> null
            }
        }
    }
}
