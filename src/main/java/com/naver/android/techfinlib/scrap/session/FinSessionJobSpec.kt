/*
 * Decides, for each kind of job in a managed session, how the session state moves and whether a
 * failure is ignored, retried or fails every other job. `from` picks the constant by job type.
 * `onPrepareJob` is the hook before a job and `onFinish` the hook after it; the default `onFinish`
 * sends the result to `onSuccess` or `onFail`. Each constant overrides only the hooks it needs,
 * and all effects go through the SessionEventHandler: its state callback, stored login, credential
 * store and `shouldRetry` decision. The helpers at the end sort throwables into a next state,
 * recoverable or not, and fail-all or not.
 */
package com.naver.android.techfinlib.scrap.session

import com.naver.android.techfinlib.scrap.FinJobFail
import com.naver.android.techfinlib.scrap.FinJobResult
import com.naver.android.techfinlib.scrap.FinJobSuccess
import com.naver.android.techfinlib.scrap.ScrapEmptyOutputException
import com.naver.android.techfinlib.scrap.ScrapEmptyResultException
import com.naver.android.techfinlib.scrap.ScrapResultAuthBlockedException
import com.naver.android.techfinlib.scrap.ScrapResultAuthExpiredException
import com.naver.android.techfinlib.scrap.ScrapResultInvalidCredentialException
import com.naver.android.techfinlib.scrap.ScrapResultNpkiNotRegisteredException
import com.naver.android.techfinlib.scrap.ScrapResultParsingException
import com.naver.android.techfinlib.scrap.SessionAuthBlockedException
import com.naver.android.techfinlib.scrap.SessionAuthInvalidException
import com.naver.android.techfinlib.scrap.job.CertRegScrapJob
import com.naver.android.techfinlib.scrap.job.DeleteLoginJob
import com.naver.android.techfinlib.scrap.job.FinJob
import com.naver.android.techfinlib.scrap.job.FinScrapJob
import com.naver.android.techfinlib.scrap.job.LogoutScrapJob
import com.naver.android.techfinlib.scrap.job.LoginScrapJob
import com.naver.android.techfinlib.scrap.job.SessionInitData
import com.naver.android.techfinlib.scrap.job.SessionInitJob
import com.naver.android.techfinlib.scrap.job.credential.CredentialKey
import com.naver.android.techfinlib.scrap.job.credential.CredentialLoadingJob
import com.naver.android.techfinlib.scrap.job.credential.JobCredential

import java.util.concurrent.CancellationException

enum class FinSessionJobSpec {
    SESSION_INIT {
        override fun onPrepareJob(sessionInteractor: SessionEventHandler, job: FinJob<*>) {
            sessionInteractor.onStateChanged(FinSessionState.INITIALIZING)
        }

        // Success moves the session to INITIALIZED and stores the user id and login taken from the
        // job's data.
        override fun onSuccess(sessionInteractor: SessionEventHandler, job: FinJob<*>, result: FinJobSuccess<*>): SessionFailure {
            sessionInteractor.onStateChanged(FinSessionState.INITIALIZED)

            // The data of a successful SessionInitJob is expected to be SessionInitData; any other
            // non-null type throws ClassCastException here.
            val sessionInitData = result.data as SessionInitData
            sessionInteractor.storeLogin(sessionInitData.userId, sessionInitData.login)
            return SessionFailure.None
        }

        override fun onFail(sessionInteractor: SessionEventHandler, job: FinJob<*>, result: FinJobFail): SessionFailure {
            sessionInteractor.onStateChanged(FinSessionState.CREATED)
            // A retry needs two things: the throwable must be in the recoverable set, and the
            // handler must agree. Otherwise every job is failed with the same throwable, and the
            // session has already dropped back to CREATED.
            return if (isRecoverable(job, result as FinJobFail) && sessionInteractor.shouldRetry(job, result.throwable)) {
                SessionFailure.Retry(result.throwable)
            } else {
                SessionFailure.FailAll(result.throwable)
            }
        }
    },
    /**
     * Credential loading never changes the session state and never fails other jobs; results and
     * errors are filed under the job's credential key.
     */
    CREDENTIAL_LOADING {
        override fun onSuccess(sessionInteractor: SessionEventHandler, job: FinJob<*>, result: FinJobSuccess<*>): SessionFailure {
            val key = getCredentialKey(job)
            // Null data makes getCredential throw IllegalStateException, and non-null data of
            // another type throws ClassCastException.
            val credential = getCredential(result)
            sessionInteractor.credential.putCredential(key, credential)
            return SessionFailure.None
        }

        override fun onFail(sessionInteractor: SessionEventHandler, job: FinJob<*>, result: FinJobFail): SessionFailure {
            val key = getCredentialKey(job)
            val throwable = result.throwable
            sessionInteractor.credential.recordError(key, throwable)
            // The error is only recorded, so the other jobs keep running after a failed load.
            return SessionFailure.None
        }
    },
    SCRAP_REGISTER_CERT {
        override fun onSuccess(sessionInteractor: SessionEventHandler, job: FinJob<*>, result: FinJobSuccess<*>): SessionFailure {
            sessionInteractor.onStateChanged(FinSessionState.INITIALIZED)
            return SessionFailure.None
        }

        override fun onFail(sessionInteractor: SessionEventHandler, job: FinJob<*>, result: FinJobFail): SessionFailure {
            sessionInteractor.onStateChanged(FinSessionState.CREATED)
            // Any failure of certificate registration fails all jobs, whatever the throwable is.
            return SessionFailure.FailAll((result as FinJobFail).throwable)
        }
    },
    SCRAP_LOGIN {
        override fun onPrepareJob(sessionInteractor: SessionEventHandler, job: FinJob<*>) {
            sessionInteractor.onStateChanged(FinSessionState.AUTHORIZING)
        }

        override fun onSuccess(sessionInteractor: SessionEventHandler, job: FinJob<*>, result: FinJobSuccess<*>): SessionFailure {
            // Stored credentials are cleared once login succeeds.
            sessionInteractor.credential.clear()
            sessionInteractor.onStateChanged(FinSessionState.AUTHORIZED)
            return SessionFailure.None
        }

        override fun onFail(sessionInteractor: SessionEventHandler, job: FinJob<*>, result: FinJobFail): SessionFailure {
            val throwable = (result as FinJobFail).throwable
            // An expired auth returns the session to INITIALIZED. NPKI-not-registered goes to
            // AUTH_RENEW_REQUIRED only when canRenewAuth allows it. Every other failure, including
            // NPKI-not-registered when renewal isn't possible, goes back to CREATED.
            val nextSessionState = when {
                throwable is ScrapResultAuthExpiredException -> FinSessionState.INITIALIZED
                throwable is ScrapResultNpkiNotRegisteredException && canRenewAuth(job) -> FinSessionState.AUTH_RENEW_REQUIRED
                else -> FinSessionState.CREATED
            }
            sessionInteractor.onStateChanged(nextSessionState)
            return when {
                // The renew case retries without asking shouldRetry, so it ignores any retry limit
                // the handler keeps.
                nextSessionState == FinSessionState.AUTH_RENEW_REQUIRED -> {
                    SessionFailure.Retry(result.throwable)
                }
                // For example, ScrapResultAuthExpiredException is recoverable when the corp needs
                // no captcha input, so it is retried if the handler agrees; with a captcha it
                // fails all jobs.
                isRecoverable(job, result as FinJobFail) && sessionInteractor.shouldRetry(job, result.throwable) -> {
                    SessionFailure.Retry(result.throwable)
                }
                else -> {
                    SessionFailure.FailAll(result.throwable)
                }
            }
        }
    },
    SCRAP_LOGOUT {
        // Logout ends in FailAll with a CancellationException whether it succeeds or fails, so
        // other jobs are cancelled either way and the session returns to CREATED.
        override fun onSuccess(sessionInteractor: SessionEventHandler, job: FinJob<*>, result: FinJobSuccess<*>): SessionFailure {
            sessionInteractor.onStateChanged(FinSessionState.CREATED)
            val cause = CancellationException("Job has been cancelled by logout process")
            return SessionFailure.FailAll(cause)
        }

        override fun onFail(sessionInteractor: SessionEventHandler, job: FinJob<*>, result: FinJobFail): SessionFailure {
            sessionInteractor.onStateChanged(FinSessionState.CREATED)
            val cause = CancellationException("Job has been cancelled by logout process (logout itself has been failed with " + (result as FinJobFail).describe())
            return SessionFailure.FailAll(cause)
        }
    },
    SCRAP_LOGOUT_FOR_CHANGE_MODE {
        // This constant overrides onFinish directly, so success and failure are handled alike: the
        // state returns to CREATED and nothing else fails. `from` never returns this constant.
        override fun onFinish(sessionInteractor: SessionEventHandler, job: FinJob<*>, result: FinJobResult<*>): SessionFailure {
            sessionInteractor.onStateChanged(FinSessionState.CREATED)
            return SessionFailure.None
        }
    },
    /**
     * Only success is handled. A failed delete uses the base onFail, which returns None and leaves
     * the state unchanged.
     */
    DELETE_LOGIN {
        override fun onSuccess(sessionInteractor: SessionEventHandler, job: FinJob<*>, result: FinJobSuccess<*>): SessionFailure {
            sessionInteractor.onStateChanged(FinSessionState.CREATED)
            val cause = CancellationException("Job has been cancelled by delete login process")
            return SessionFailure.FailAll(cause)
        }
    },
    /**
     * Used for every managed-session job that `from` doesn't match to a more specific kind.
     */
    DEFAULT {
        override fun onFail(sessionInteractor: SessionEventHandler, job: FinJob<*>, result: FinJobFail): SessionFailure {
            val jobResult = result as FinJobFail

            // clear the credential when it was rejected as invalid
            if (jobResult.throwable is ScrapResultInvalidCredentialException) {
                // Only an invalid-credential rejection is recorded against the job's credential;
                // other errors leave the credential store untouched.
                sessionInteractor.credential.recordJobError(job, jobResult.throwable)
            }

            // determine new session state
            val nextSessionState = determineSessionStateOnFail(jobResult.throwable)
            // Null means the throwable doesn't affect the session state, so no state callback
            // fires.
            if (nextSessionState != null) {
                sessionInteractor.onStateChanged(nextSessionState)
            }

            // update session and/or retry job
            return when {
                // Retry is checked before fail-all. SessionAuthInvalidException is in both sets,
                // so it is retried if the handler agrees and fails all jobs otherwise. A parsing
                // error the handler won't retry is in neither fail-all set, so it returns None and
                // fails only this job.
                isRecoverable(job, jobResult) && sessionInteractor.shouldRetry(job, jobResult.throwable) -> {
                    SessionFailure.Retry((result as FinJobFail).throwable)
                }
                needToMakeAllJobFail(jobResult.throwable) -> {
                    SessionFailure.FailAll(jobResult.throwable)
                }
                else -> {
                    SessionFailure.None
                }
            }
        }
    },
    /**
     * Jobs outside a managed session get no state changes and never affect other jobs.
     */
    NONE {
        override fun onFinish(sessionInteractor: SessionEventHandler, job: FinJob<*>, result: FinJobResult<*>): SessionFailure {
            return SessionFailure.None
        }
    },
    ;

    /**
     * No-op by default; only SESSION_INIT and SCRAP_LOGIN announce a state before their job runs.
     */
    open fun onPrepareJob(sessionInteractor: SessionEventHandler, job: FinJob<*>) = Unit

    open fun onSuccess(sessionInteractor: SessionEventHandler, job: FinJob<*>, result: FinJobSuccess<*>): SessionFailure {
        return SessionFailure.None
    }

    open fun onFail(sessionInteractor: SessionEventHandler, job: FinJob<*>, result: FinJobFail): SessionFailure {
        return SessionFailure.None
    }

    open fun onFinish(sessionInteractor: SessionEventHandler, job: FinJob<*>, result: FinJobResult<*>): SessionFailure {
        // The `when` has no else branch, so FinJobSuccess and FinJobFail must be the only subtypes
        // of FinJobResult; a constant that overrides onFinish bypasses both onSuccess and onFail.
        return when (result) {
            is FinJobSuccess<*> -> onSuccess(sessionInteractor, job, result)
            is FinJobFail -> onFail(sessionInteractor, job, result)
        }
    }

    companion object {
        fun from(finJob: FinJob<*>): FinSessionJobSpec {
            // The first matching branch wins. Any job not from a managed session maps to NONE
            // before its type is checked, even a login or logout job.
            return when {
                !finJob.isFromManagedSession -> NONE
                finJob is SessionInitJob -> SESSION_INIT
                finJob is CredentialLoadingJob -> CREDENTIAL_LOADING
                finJob is CertRegScrapJob -> SCRAP_REGISTER_CERT
                finJob is LoginScrapJob -> SCRAP_LOGIN
                finJob is LogoutScrapJob -> SCRAP_LOGOUT
                finJob is DeleteLoginJob -> DELETE_LOGIN
                else -> DEFAULT
            }
        }
    }

    /**
     * Invalid or blocked auth resets the session to CREATED, and expired auth returns it to
     * INITIALIZED so that login can run again. For any other throwable the result is null and the
     * state is kept.
     */
    fun determineSessionStateOnFail(throwable: Throwable): FinSessionState? {
        return when (throwable) {
            is SessionAuthInvalidException,
            is ScrapResultAuthBlockedException,
            is SessionAuthBlockedException -> {
                FinSessionState.CREATED
            }

            is ScrapResultAuthExpiredException -> {
                FinSessionState.INITIALIZED
            }

            else -> {
                null
            }
        }
    }

    fun getCredential(result: FinJobResult<*>): JobCredential {
        // The safe casts turn a missing success or null data into IllegalStateException.
        return (result as? FinJobSuccess<*>)?.data as JobCredential? ?: error("CredentialLoadingJob returns invalid object.")
    }

    fun getCredentialKey(job: FinJob<*>): CredentialKey {
        // Only a CredentialLoadingJob carries a credential key; any other job throws
        // IllegalStateException.
        return (job as? CredentialLoadingJob)?.credentialKey ?: error("Invalid job tried to load credential.")
    }

    fun isRecoverable(job: FinJob<*>, result: FinJobFail): Boolean {
        // Invalid-session, parsing and empty-output/empty-result errors are always recoverable.
        // Expired auth is recoverable only when the job's corp doesn't require captcha input,
        // since a retry would need that input.
        return when (result.throwable) {
            is SessionAuthInvalidException,
            is ScrapResultParsingException,
            is ScrapEmptyOutputException,
            is ScrapEmptyResultException,
                -> true
            is ScrapResultAuthExpiredException -> !job.corpInfo.captchaInputRequired
            else -> false
        }
    }

    fun needToMakeAllJobFail(throwable: Throwable): Boolean {
        // These are the same three throwables that determineSessionStateOnFail maps to CREATED.
        return when (throwable) {
            is SessionAuthInvalidException,
            is ScrapResultAuthBlockedException,
            is SessionAuthBlockedException,
                -> true
            else -> false
        }
    }

    fun canRenewAuth(job: FinJob<*>): Boolean {
        // Renewal needs all five checks to pass: add mode, a FinScrapJob, NPKI registration
        // support for the corp, login type "CERT", and hasRrn true. The type check comes first
        // among the job-specific checks, so the later ones run on a smart-cast FinScrapJob.
        when {
            !job.isAddMode -> return false
            job !is FinScrapJob<*> -> return false
            !job.corpInfo.npkiRegisterSupport -> return false
            job.loginType != "CERT" -> return false
            !job.hasRrn() -> return false
            else -> return true
        }
    }
}
