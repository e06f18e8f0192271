/*
 * Runs scrap jobs through a single actor: each public call becomes an Action message, and
 * onMessage handles messages one at a time, so the session scheduler is only changed from those
 * handlers. A submitted job suspends its caller and goes to the scheduler with a FinCallback that
 * holds the caller's continuation. Each submit or finish then activates at most one next job. That
 * job runs in its own coroutine on one of two dispatchers, and its result comes back as a
 * FinishJob message. When the scheduler reports a new session, a timer later checks whether the
 * session is still idle and clears it if so.
 */
package com.naver.android.techfinlib.scrap

import logging.Logger
import com.naver.android.techfinlib.scrap.dispatcher.FinScrapJobDispatcher
import com.naver.android.techfinlib.scrap.dispatcher.FinSessionJobDispatcher
import com.naver.android.techfinlib.scrap.job.FinJob
import com.naver.android.techfinlib.scrap.job.FinScrapJob
import com.naver.android.techfinlib.scrap.job.BaseScrapJob
import com.naver.android.techfinlib.scrap.session.FinSessionKey
import com.naver.android.techfinlib.scrap.session.FinSessionScheduler
import com.naver.android.techfinlib.scrap.session.toSessionKey
import com.naver.android.techfinlib.scrap.tracker.JobTracker
import com.naver.android.techfinlib.scrap.util.Actor
import com.naver.android.techfinlib.scrap.util.ScrapLogger
import com.naver.android.techfinlib.scrap.util.exhaustive
import com.naver.android.techfinlib.scrap.util.toDetailedString
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class FinScrapDataSource @Inject constructor(
    @PublishedApi internal val featureConfig: ScrapConfig,
    scrapContext: CoroutineContext,
    private val sessionScheduler: FinSessionScheduler,
    private val sessionJobDispatcher: FinSessionJobDispatcher,
    private val scrapJobDispatcher: FinScrapJobDispatcher,
    private val jobTracker: JobTracker
) : Actor<FinScrapDataSource.Action>(scrapContext, "FinScrapDataSource") {

    /**
     * Called through the scheduler's sessionEmptyListener; when it is null, nothing is notified.
     */
    var idleCallback: (() -> Unit)? = null

    private val logger: ScrapLogger = ScrapLogger.dataSourceLogger

    /**
     * Every subclass needs a branch in onMessage, where the trailing exhaustive makes a missing
     * branch a compile error.
     */
    sealed class Action {
        /**
         * The callback carries the suspended caller's continuation and the expected result class,
         * so resuming it completes submitJob.
         */
        data class SubmitJob<Result>(val job: FinJob<Result>, val urgent: Boolean = false, val callback: FinCallback<Result>) : Action()
        data class FinishJob<Result>(val result: FinJobResult<Result>) : Action()
        data class CancelJob(val jobId: FinJobId) : Action()
        data class CancelAllJobsByCorpId(val corpId: FinCorpId) : Action()
        data class CancelAllJobsByTag(val tag: String) : Action()
        data class ClearSession(val corpId: FinCorpId) : Action()
        data class ConfirmIdleSession(val sessionKey: FinSessionKey) : Action()
        object CancelAllWaitingJobs : Action()
        object CancelAllJobs : Action()
        object ClearAllSessions : Action()
    }

    /**
     * The listeners are set up here, so scheduler events raised after construction reach this
     * actor.
     */
    init {
        SasInitializer.initialize(featureConfig)

        sessionScheduler.apply {
            // Each new session starts its own idle-confirmation timer.
            sessionCreatedListener = { sessionKey ->
                sendIdleSessionConfirmAction(sessionKey)
            }

            sessionEmptyListener = {
                idleCallback?.invoke()
            }
        }
    }

    /**
     * Result is reified here only so its Class can be passed to submitJobInternal, which cannot be
     * inline-reified itself.
     */
    suspend inline fun <reified Result : Any> submitJob(job: FinJob<Result>, urgent: Boolean = false, daemon: Boolean = featureConfig.isDefaultDaemon): FinJobResult<Result> {
        return submitJobInternal(job, urgent, daemon, Result::class.java)
    }

    suspend fun cancelJob(jobId: FinJobId) {
        logger.debug("cancelJob() - jobId : $jobId")

        send(Action.CancelJob(jobId))
    }

    suspend fun cancelAllJobsByCorpId(corpId: FinCorpId) {
        logger.debug("cancelAllJobsByCorpId() - corpId : $corpId")

        send(Action.CancelAllJobsByCorpId(corpId))
    }

    suspend fun cancelAllJobsByTag(tag: String) {
        logger.debug("cancelAllJobsByTag() - tag : $tag")

        send(Action.CancelAllJobsByTag(tag))
    }

    suspend fun cancelAllWaitingJobs() {
        logger.debug("cancelAllWaitingJobs()")

        send(Action.CancelAllWaitingJobs)
    }

    suspend fun cancelAllJobs() {
        logger.debug("cancelAllJobs()")

        send(Action.CancelAllJobs)
    }

    suspend fun clearSession(finCorpId: FinCorpId) {
        logger.debug("clearSession() - finCorpId : $finCorpId")

        send(Action.ClearSession(finCorpId))
    }

    suspend fun clearAllSessions() {
        logger.debug("clearAllSessions()")

        send(Action.ClearAllSessions)
    }

    /**
     * Activates at most one waiting job per call; the job runs in a separate coroutine so the
     * actor can keep handling messages, such as cancellations, while it runs.
     */
    private suspend fun dispatchNextIfNeed() {
        logger.debug("dispatchNextIfNeed()")

        val jobInfo = sessionScheduler.activateNextSessionJob()
        if (jobInfo != null) {
            launch {
                val job = jobInfo.job
                // Branches are tried in order, so a job that is both a BaseScrapJob and a
                // FinScrapJob goes to the session dispatcher. Any other job type still produces a
                // failure result, which goes through finishJob so the scheduler can release it.
                val result = when (job) {
                    is BaseScrapJob<*> -> sessionJobDispatcher.dispatch(job, jobInfo.retryCount)
                    is FinScrapJob<*> -> scrapJobDispatcher.dispatch(job, jobInfo.retryCount)
                    else -> FinJobResult.failure(job.jobId, IllegalStateException("Unknown job type : $job"))
                }
                // The result is sent back as a message rather than applied here, so the scheduler
                // is updated on the actor and not from this coroutine.
                finishJob(result)
            }
        }
    }

    /**
     * Cancels the session's jobs, asking the dispatcher to stop any that are active, then drops
     * the dispatcher's cached data for that key.
     */
    private fun dispatchSession(sessionKey: FinSessionKey) {
        sessionScheduler.cancelSession(sessionKey, activeJobCancellationHandler)
        scrapJobDispatcher.clearCache(sessionKey)
    }

    private suspend fun finishJob(finJobResult: FinJobResult<*>) {
        logger.debug("finishJob() - finJobResult : ${finJobResult.describe()}")
        jobTracker.log(finJobResult.jobId, "finishJob() : ${finJobResult.describe()}", "DataSource")

        send(Action.FinishJob(finJobResult))
    }

    override suspend fun onMessage(action: Action) = when (action) {
        is Action.SubmitJob<*> -> actionSubmitJob(action)
        is Action.FinishJob<*> -> actionFinishJob(action)
        is Action.CancelJob -> handleCancelJob(action)
        is Action.CancelAllWaitingJobs -> handleCancelAllWaitingJobs()
        is Action.CancelAllJobs -> handleCancelAllJobs()
        is Action.CancelAllJobsByCorpId -> handleCancelAllJobsByCorpId(action)
        is Action.CancelAllJobsByTag -> handleCancelAllJobsByTag(action)
        is Action.ClearSession -> handleClearSession(action)
        is Action.ClearAllSessions -> handleClearAllSessions()
        is Action.ConfirmIdleSession -> handleConfirmIdleSession(action)
    }.exhaustive

    /**
     * Only logs; the failed action is not retried or answered here.
     */
    override suspend fun onFailure(action: Action, throwable: Throwable) {
        Logger.logError(throwable, "FinScrapDataSource", throwable.toDetailedString())
    }

    // Re-checks the session after the configured timeout and closes it if it is still idle.
    private fun sendIdleSessionConfirmAction(sessionKey: FinSessionKey) {
        logger.debug("sendIdleSessionConfirmAction() - sessionKey : $sessionKey")

        // The timer runs in its own coroutine so that delay does not block the actor. With
        // isUseProxy off, no timer is started and sessions are never closed for idleness.
        launch {
            if (!featureConfig.isUseProxy) return@launch

            // For example, with a sessionTimeoutMs of 30000 the check is queued 30 seconds after
            // creation; if jobs arrived in the meantime, handleConfirmIdleSession finds the
            // session busy and leaves it open.
            delay(featureConfig.sessionTimeoutMs)
            send(Action.ConfirmIdleSession(sessionKey))
        }
    }

    @PublishedApi
    internal suspend fun <Result : Any?> submitJobInternal(job: FinJob<Result>, urgent: Boolean, daemon: Boolean, resultClass: Class<Result>): FinJobResult<Result> {
        logger.debug("submitJob() - job : $job, urgent : $urgent, daemon : $daemon")
        jobTracker.log(job.jobId, "submitJob() - job : $job, urgent : $urgent, daemon : $daemon", "DataSource")

        return suspendCancellableCoroutine {
            // Daemon jobs are cancelled in the scheduler when the waiting caller is cancelled.
            if (daemon) {
                // Non-daemon jobs keep running after their caller is cancelled. The cancellation
                // handler cannot suspend, so sending CancelJob needs a launch.
                it.invokeOnCancellation {
                    launch {
                        jobTracker.log(job.jobId, "Job cancellation has been requested.", "DataSource")
                        send(Action.CancelJob(job.jobId))
                    }
                }
            }

            // The block of suspendCancellableCoroutine is not suspending, so the send is launched;
            // the caller resumes only when the callback is resumed.
            launch {
                send(Action.SubmitJob(job, urgent, FinCallback(job, it, resultClass)))
            }
        }
    }

    private fun handleCancelAllJobs() {
        sessionScheduler.cancelAllJobs(activeJobCancellationHandler)
    }

    private fun handleCancelAllJobsByCorpId(action: Action.CancelAllJobsByCorpId) {
        sessionScheduler.cancelAllJobsByCorpId(action.corpId.toSessionKey(true), activeJobCancellationHandler)
    }

    private fun handleCancelAllJobsByTag(action: Action.CancelAllJobsByTag) {
        sessionScheduler.cancelJobsByTag(action.tag, activeJobCancellationHandler)
    }

    /**
     * Passes no handler, because only queued jobs are affected and nothing running needs to be
     * stopped.
     */
    private fun handleCancelAllWaitingJobs() {
        sessionScheduler.cancelAllWaitingJobs()
    }

    private fun handleCancelJob(action: Action.CancelJob) {
        sessionScheduler.cancelJob(action.jobId, activeJobCancellationHandler)
    }

    private fun handleConfirmIdleSession(action: Action.ConfirmIdleSession) {
        // Idleness is checked when this message is handled, not when the timer started.
        if (sessionScheduler.isSessionIdle(action.sessionKey)) {
            dispatchSession(action.sessionKey)
        }
    }

    private fun handleClearSession(action: Action.ClearSession) {
        dispatchSession(action.corpId.toSessionKey(true))
    }

    private fun handleClearAllSessions() {
        // Running jobs are asked to stop through the handler before the dispatcher's session data
        // is cleared.
        sessionScheduler.cancelAllSessions(activeJobCancellationHandler)
        scrapJobDispatcher.clearAllSessions()
    }

    /**
     * Running jobs cannot simply be dropped from the queue, so every cancel path forwards their
     * ids here to request cancellation from the scrap dispatcher.
     */
    private val activeJobCancellationHandler: (FinJobId) -> Unit = { jobId: FinJobId ->
        scrapJobDispatcher.requestCancel(jobId)
    }

    private suspend fun actionSubmitJob(action: Action.SubmitJob<*>) {
        runCatching {
            @Suppress("UNCHECKED_CAST")
            sessionScheduler.submitJob(action.job, action.urgent, action.callback as FinCallback<Any>)
        }.onFailure { throwable ->
            jobTracker.log(action.job.jobId, "Failed to do actionSubmitJob() - jobId : ${action.job.jobId}\n${throwable.toDetailedString()}", "DataSource")
            // An empty handler is passed, so only the scheduler's record of the job is removed.
            sessionScheduler.cancelJob(action.job.jobId) {}
            // Without this resume, the caller waiting in submitJobInternal would stay suspended,
            // because the job never reached the scheduler.
            action.callback.resume(FinJobResult.failure(action.job.jobId, throwable))
        }.also {
            // Runs after both success and failure, so a failed submission still lets the next
            // waiting job start.
            dispatchNextIfNeed()
        }
    }

    private suspend fun actionFinishJob(action: Action.FinishJob<*>) {
        runCatching {
            sessionScheduler.finishJob(action.result)
        }.onFailure { throwable ->
            jobTracker.log(action.result.jobId, "Failed to do actionFinishJob() - jobId : ${action.result.jobId}\n${throwable.toDetailedString()}", "DataSource")
            // A job whose result could not be applied is cancelled, so it does not stay active in
            // the scheduler.
            sessionScheduler.cancelJob(action.result.jobId) {}
        }.also {
            // Whether or not finishJob failed, the freed slot is offered to the next waiting job.
            dispatchNextIfNeed()
        }
    }
}
