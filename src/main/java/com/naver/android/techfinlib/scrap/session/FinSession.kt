package com.naver.android.techfinlib.scrap.session

import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.db.entity.FinLogin
import com.naver.android.techfinlib.scrap.FinCallback
import com.naver.android.techfinlib.scrap.FinCorpId
import com.naver.android.techfinlib.scrap.FinJobId
import com.naver.android.techfinlib.scrap.FinJobResult
import com.naver.android.techfinlib.scrap.ScrapConfig
import com.naver.android.techfinlib.scrap.isSuccess
import com.naver.android.techfinlib.scrap.job.FinJob
import com.naver.android.techfinlib.scrap.job.toCorpInfo
import com.naver.android.techfinlib.scrap.model.ActivatedJobInfo
import com.naver.android.techfinlib.scrap.tracker.JobTracker
import com.naver.android.techfinlib.scrap.util.ScrapLogger
import com.naver.android.techfinlib.scrap.util.addItem
import com.naver.android.techfinlib.scrap.util.removeFirstMatching
import com.naver.android.techfinlib.scrap.util.toDetailedString
import java.util.concurrent.CancellationException

/**
 * 기능
 *  - 요청의 queueing
 *  - 모든 요청에 대한 callback 처리
 *  - 의존 SessionItem 처리
 *  - 요청이 취소되는 경우, 그로 인해 결과가 생기지 않는 submission에 대해서도 관련된 callback으로 취소 상태 통지
 *
 *
 * [FinSession]
 * @property sessionKey 세션 식별을 위한 키
 * @property featureConfig 한 세션에서 동시에 수행할 Job 수 등 ScrapFeature 별 설정 정보 제공
 * @property onSessionEmptyListener 세션에 아무 요청도 없는 경우가 되었을 때 호출
 */
public abstract class FinSession(
    public val sessionKey: FinSessionKey,
    public val featureConfig: ScrapConfig,
    public val corpInfoData: CorpInfoData,
    public val classNm: String,
    public val jobTracker: JobTracker,
    public var onSessionEmptyListener: ((sessionKey: FinSessionKey) -> Unit)? = null,
) : SessionEventHandler {
    public val corp: FinCorpId = corpInfoData.toCorpInfo()
    private val isManaged: Boolean by lazy { this is FinManagedSession }
    public val logger: ScrapLogger by lazy { ScrapLogger.sessionLogger("${corp.name} | isManaged=$isManaged") }

    public var jobGroup: String = "Group-FinJobDefault"

    /**
     * 현재 담당하고 있는 FinJob 요청을 수행
     * 병렬로 수행하는 Job이 각자의 workflow를 가질 수 있는 구조
     */
    private val activeItems = linkedMapOf<FinJobId, FinSessionItem<Any>>()

    /**
     * 대기 중인(activeRequest 외의) 요청
     */
    private val waitingItems = arrayListOf<FinSessionItem<Any>>()

    /**
     * 현재 활성화된 Job 리스트 반환
     */
    public val activeJobs: List<FinJob<Any>>
        get() = activeItems.values.map { it.job }

    /**
     * 대기 중인 요청 개수 반환
     */
    public val waitingCount: Int
        get() = waitingItems.size

    private val retryPolicy = JobRetryTracker(featureConfig)

    /**
     * 활성화된 요청과 대기 중인 요청이 모두 없는지 여부를 반환한다.
     */
    public fun isIdle(): Boolean {
        if (activeItems.isNotEmpty() ||
            waitingItems.isNotEmpty()
        ) {
            return false
        }
        return true
    }

    /**
     * Job 결과를 세션에 반영한다.
     */
    public fun handleJobResult(finJobResult: FinJobResult<*>) {
        // A null result means the job is no longer active, for example because it was cancelled
        // and removed, so a late result is ignored.
        val item = deactivateItem(finJobResult.jobId, finJobResult.isSuccess()) ?: return
        try {
            finishItem(item, finJobResult)
        } catch (e: Throwable) {
            // If finishing throws, the callbacks are still sent the raw result so no submitter is
            // left waiting.
            jobTracker.log(item.job.jobId, "Failed to update session with job result. ${e.toDetailedString()}", "Session")
            item.notifyResult(finJobResult)
        }
        // Runs on both the normal and the failure path, so the tracker always hears that an
        // internal job ended.
        if (item.isInternalSession) {
            jobTracker.remove(item.jobIdentifier)
        }
    }

    /**
     * FinishAction에 따라 재시도, 결과 통지, 실패 전파를 처리한다.
     */
    private fun finishItem(sessionItem: FinSessionItem<Any>, finJobResult: FinJobResult<*>) {
        val finishAction = sessionItem.sessionSpec.onFinish(this, sessionItem.job, finJobResult)
        jobTracker.log(
            sessionItem.job.jobId,
            "SessionItem has been finished with result :\n\t${finJobResult.describe()}\n\tFinishAction : $finishAction",
            "Session"
        )

        (finishAction as? SessionFailure.Retry)?.let { retryAction ->
            val retryPermitted = retryPolicy.isRetryPermitted(sessionItem.job, retryAction.getThrowable())
            jobTracker.log(
                sessionItem.job.jobId,
                "RetryAvailability : retryPermitted : $retryPermitted, dump of retryInfo : ${retryPolicy.dumpRetryInfo(sessionItem.job)}",
                "Session"
            )
            // A permitted retry puts the item back in the waiting queue and returns before any
            // callback is notified, so submitters only hear the final outcome. The empty-session
            // check is also skipped, because the item is queued again.
            if (retryPermitted) {
                sessionItem.resetForRetry()
                attachSessionItemDistinctively(sessionItem)
                return
            }
        }

        // Retry counts are cleared only on success, so a failure that is not retried keeps its
        // history.
        if (finJobResult.isSuccess()) {
            retryPolicy.clearRetryInfo(sessionItem.job)
        }
        logger.info("notifyResult : ${sessionItem.job}")
        sessionItem.notifyResult(finJobResult)

        // A Fail action notifies this item's own callbacks first, then fails every other active
        // and waiting job in the session.
        if (finishAction is SessionFailure.FailAll) {
            makeJobsFail(
                finishAction.getThrowable(),
                "Cancelled by failure of job(${sessionItem.jobIdentifier}:${sessionItem.job.jobName})"
            )
        }
        notifySessionEmptyIfNeeded()
    }

    /**
     * job을 세션에 추가한다.
     */
    public open fun submit(finJob: FinJob<*>, urgent: Boolean, callback: FinCallback<Any>) {
        logger.info("submit() : $finJob, urgent : $urgent")

        // The item is built before the duplicate check and is dropped if the callback joins an
        // existing item.
        @Suppress("UNCHECKED_CAST")
        val newItem = FinSessionItem(finJob as FinJob<Any>, FinSessionJobSpec.from(finJob), urgent, callback)

        findDuplicateJob(finJob, urgent, callback)?.let { duplicateJobId ->
            logger.info("submit() : There already exist the same session. Submission is attached to the session.")
            jobTracker.log(finJob.jobId, "There already exist the same session. Submission is attached to the session.", "Session", "WaitingInQueue")
                .linkJob(duplicateJobId, finJob.jobId)

            return@submit
        }
        /** 신규 요청 처리 */
        enqueue(newItem, urgent)
    }

    /**
     * 신규로 요청된 request를 처리한다.
     * 요청이 queue에 들어간다.
     */
    protected fun enqueue(newItem: FinSessionItem<Any>, isUrgent: Boolean) {
        if (isUrgent) {
            // Urgent items go to index 0, so the newest urgent item runs before earlier urgent
            // ones.
            waitingItems.add(0, newItem)
        } else {
            waitingItems.add(newItem)
        }

        jobTracker.log(newItem.job.jobId, "SessionItem has been created and added to the waiting queue.", "Session", "WaitingInQueue")
    }

    /**
     * 같은 signature를 가진 job이 존재하는지 체크한다.
     * 존재하는 경우, 현재 submit된 job을 내부에 두지 않고 기존 job에 이를 알린다.
     */
    private fun findDuplicateJob(
        job: FinJob<*>,
        isUrgent: Boolean,
        finCallback: FinCallback<Any>
    ): FinJobId? {
        // NOTE - AddMode인 경우, signature만으로 Duplicate 여부를 판단할 수 없으므로 중복 검사를 하지 않음
        if (job.isAddMode) {
            return null
        }
        activeItems.values
            .firstOrNull { !it.isCancelled && it.containsSignature(job.signature) }
            ?.let {
                it.callbacks.add(finCallback)
                return it.job.jobId
            }
        waitingItems
            .firstOrNull { !it.isCancelled && it.containsSignature(job.signature) }
            ?.let {
                it.callbacks.add(finCallback)

                // 우선 순위가 더 높은 요청으로 승격시킨다.
                if (!it.isUrgent && isUrgent) {
                    // An urgent duplicate promotes a non-urgent waiting item and moves it to the
                    // head. An urgent item is never demoted here.
                    it.isUrgent = isUrgent
                    waitingItems.remove(it)
                    waitingItems.add(0, it)
                }
                return it.job.jobId
            }
        return null
    }

    /**
     * 같은 signature의 대기 항목이 있으면 그 항목을, 없으면 주어진 항목을 대기열에 다시 배치한다.
     */
    protected fun attachSessionItemDistinctively(sessionItem: FinSessionItem<Any>, toHead: Boolean = false) {
        val isUrgent = sessionItem.isUrgent

        // If a waiting item has the same signature, that item is kept in place of sessionItem and
        // takes sessionItem's urgency, even if that lowers it.
        val newSessionItem = waitingItems
            .removeFirstMatching { it.hasSameSignature(sessionItem) }
            ?: sessionItem
        newSessionItem.isUrgent = isUrgent

        waitingItems.addItem(toHead || isUrgent, newSessionItem)
    }

    public fun hasNoActiveItems(): Boolean {
        return activeItems.isEmpty()
    }

    public fun isUrgent(): Boolean {
        // Returns false when the queue is empty.
        return waitingItems.getOrNull(0)?.isUrgent ?: false
    }

    public fun hasHigherPriority(): Boolean {
        // Strictly greater: a priority equal to the limit does not count as preferred.
        return corpInfoData.solledorPriority > featureConfig.solledorPriorityLimit
    }

    private fun notifySessionEmptyIfNeeded() {
        if (activeItems.isEmpty() && waitingItems.isEmpty()) {
            onSessionEmptyListener?.invoke(sessionKey)
        }
    }

    /**
     * 다음 요청을 처리한다.
     */
    public fun activateNext(): ActivatedJobInfo? {
        if (!canActivateNext()) {
            logger.info("activateNext() : No items to activate")
            return null
        }

        if (waitingItems.lastIndex >= 0) {
            val waitingItem = waitingItems[0]
            /** 의존 세션이 존재하는지 확인 */
            selectDependentItem(waitingItem)?.let { newItem ->
                if (newItem.isInternalSession) {
                    jobTracker.track(newItem.jobIdentifier, newItem.job.jobName)
                }
                jobTracker.log(waitingItem.job.jobId, "Request dependant job ${newItem.job.jobType}", "Session")
                    .linkJob(newItem.jobIdentifier, waitingItem.job.jobId)

                attachSessionItemDistinctively(newItem)
            }

            // This takes whatever is at the head after the dependent item is attached, which may
            // be the dependent item rather than waitingItem.
            waitingItems.removeAt(0).let { currentItem ->
                jobTracker.log(currentItem.job.jobId, "SessionItem is pulled from waiting queue. ${currentItem.job.jobType}", "Session", "WaitingInQueue")

                logger.info("activateNext() : $currentItem")
                activateItem(currentItem)

                // activateItem can fail in prepare and end the item at once through handleJobResult,
                // which removes it again. In that case this returns null.
                activeItems[currentItem.jobIdentifier]?.let { item ->
                    return ActivatedJobInfo(item.job, item.retries)
                }
            }
        }
        return null
    }

    public fun canActivateNext(): Boolean {
        // NOTE - Managed Feature이고 Managed Session인 경우에만 설정된 Threads 수만큼 동시에 활성화함
        val isManagedFeature = featureConfig.isUseCache && isManagedSession()

        // For example, with threadsPerRequest 3 and 2 active items, one more may start. Otherwise
        // only one item runs at a time.
        val hasThread = if (isManagedFeature) {
            featureConfig.threadsPerRequest - activeItems.size > 0
        } else {
            // NOTE - 그 외에는 Activated Item이 없어야 사용 가능
            !hasActiveItems()
        }
        return hasThread && waitingItems.isNotEmpty()
    }

    /**
     * Managed Session인지 체크
     */
    protected open fun isManagedSession(): Boolean {
        return false
    }

    public fun cancelAllJobs(activeJobCancellationHandler: (jobId: FinJobId) -> Unit = {}) {
        makeJobsFail(
            CancellationException(),
            "Cancelled by external request cancelAllJobs()",
            activeJobCancellationHandler = activeJobCancellationHandler
        )
    }

    public fun cancelJob(jobId: FinJobId, activeJobCancellationHandler: (jobId: FinJobId) -> Unit = {}) {
        makeJobsFail(
            CancellationException(),
            "Cancelled by external request cancelJob(jobId = $jobId)",
            jobPredicate = { it.jobId == jobId },
            activeJobCancellationHandler = activeJobCancellationHandler
        )
    }

    public fun cancelJobsByTag(tag: String, activeJobCancellationHandler: (jobId: FinJobId) -> Unit = {}) {
        makeJobsFail(
            CancellationException(),
            "Cancelled by external request cancelJobsByTag(tag = $tag)",
            jobPredicate = { it.tag == tag },
            activeJobCancellationHandler = activeJobCancellationHandler
        )
    }

    public fun cancelWaitingJobs() {
        // Active items keep running; only waiting items are failed.
        makeJobsFail(CancellationException(), "Cancelled by external request cancelWaitingJobs()", includingActive = false)
    }

    /**
     * 조건에 맞는 Job들을 실패 처리한다.
     */
    private fun makeJobsFail(
        throwable: Throwable,
        reason: String = "Cancelled by ${throwable::class.java.simpleName}",
        includingActive: Boolean = true,
        jobPredicate: (job: FinJob<*>) -> Boolean = { true },
        activeJobCancellationHandler: (jobId: FinJobId) -> Unit = {}
    ) {
        logger.info("makeJobsFail() : Throwable : $throwable - BEFORE activeItemCount : ${activeItems.size}, waitingItemCount : ${waitingItems.size}")

        // 1. Active Items
        if (includingActive) {
            val activeItemIdToCancel = mutableSetOf<FinJobId>()
            // filter copies the matches into a list, so activeItems can change while callbacks
            // run. Removal is also deferred to the set below.
            activeItems.values
                // 1-1. 요청 Active Item 중에서 대상 job을 포함하는 항목을 선별(액션은 수행하지 않도록 하기 위해 List로 복사)
                .filter { it.anyJob(jobPredicate) }
                // 1-2. 이들에 대해 cancel 처리 수행
                .forEach { item ->
                    recordCancellationReason(item, reason, jobPredicate)
                    item.notifyError(throwable, jobPredicate)
                    // NOTE - 남은 callback이 없는 경우에만 취소함
                    if (!item.hasCallbacks()) {
                        requestCancelActiveJob(item, activeJobCancellationHandler)
                        activeItemIdToCancel.add(item.jobIdentifier)
                    }
                }
            activeItemIdToCancel.forEach {
                activeItems.remove(it)
            }
        }

        // 2. Waiting Items
        // waitingItems의 Item마다 내부 job이 하나인 경우와 여러 개인 경우가 있으므로, 순회하면서 적합한 항목 처리
        val waitingItemIterator = waitingItems.iterator()
        while (waitingItemIterator.hasNext()) {
            val item = waitingItemIterator.next()
            if (item.anyJob(jobPredicate)) {
                recordCancellationReason(item, reason, jobPredicate)
                item.notifyError(throwable, jobPredicate)
            }
            // NOTE - 남은 callback이 없는 경우에만 대기열에서 제거함
            if (!item.hasCallbacks()) {
                waitingItemIterator.remove()
            }
        }

        logger.info("makeJobsFail() - AFTER activeItemCount : ${activeItems.size}, waitingItemCount : ${waitingItems.size}")
    }

    private fun recordCancellationReason(
        item: FinSessionItem<Any>,
        reason: String,
        jobPredicate: (job: FinJob<*>) -> Boolean = { true }
    ) {
        item.onEachJob(jobPredicate) { job ->
            jobTracker.log(job.jobId, reason, "Session")
        }
    }

    /**
     * nextItem보다 먼저 수행할 의존 SessionItem을 반환한다.
     */
    protected open fun selectDependentItem(nextItem: FinSessionItem<Any>): FinSessionItem<Any>? {
        return null
    }

    /**
     * Job이 비활성화될 때 호출된다.
     */
    protected open fun onDeactivate(finJob: FinJob<*>, success: Boolean) {}

    /**
     * 활성 SessionItem 하나를 비활성화한다.
     */
    private fun deactivateItem(jobId: FinJobId, success: Boolean): FinSessionItem<Any>? {
        val item = activeItems.remove(jobId) ?: return null
        onDeactivate(item.job, success)
        jobTracker.log(item.jobIdentifier, "SessionItem is deactivated.", "Session")
        return item
    }

    /**
     * 대기 SessionItem 하나를 활성화한다.
     */
    private fun activateItem(sessionItem: FinSessionItem<Any>) {
        // The item is registered before it is prepared, so the failure path through handleJobResult
        // can find and deactivate it.
        activeItems[sessionItem.jobIdentifier] = sessionItem
        jobTracker.log(sessionItem.jobIdentifier, "SessionItem is activated.", "Session")

        try {
            prepareItem(sessionItem)
        } catch (e: Throwable) {
            handleJobResult(FinJobResult.failure(sessionItem.jobIdentifier, e))
        }
    }

    protected open fun onPrepare(finJob: FinJob<*>) {}

    /**
     * SessionItem의 활성화 시각을 기록하고 job 준비를 수행한다.
     */
    private fun prepareItem(sessionItem: FinSessionItem<Any>) {
        // The timestamp is set before the hooks run, so it is recorded even if preparation throws.
        sessionItem.activatedAt = System.currentTimeMillis()

        val job = sessionItem.job
        onPrepare(job)
        sessionItem.sessionSpec.onPrepareJob(this, job)
    }

    /**
     * job에 대한 재시도가 필요한지 여부를 판단
     */
    override fun shouldRetry(job: FinJob<*>, throwable: Throwable): Boolean {
        return retryPolicy.shouldRetry(job, throwable)
    }

    override fun onStateChanged(state: FinSessionState) {}

    override fun storeLogin(userId: String, finLogin: FinLogin) {}

    public fun hasActiveItems(): Boolean {
        return activeItems.isNotEmpty()
    }

    public fun hasActiveJob(jobId: FinJobId): Boolean {
        return activeItems.values
            .any { current -> current.hasJob(jobId) }
    }

    private fun containsJob(jobId: FinJobId): Boolean {
        return hasActiveJob(jobId) || containsWaitingJob(jobId)
    }

    private fun containsWaitingJob(jobId: FinJobId): Boolean {
        return waitingItems.firstOrNull { current -> current.hasJob(jobId) } != null
    }

    private fun requestCancelActiveJob(item: FinSessionItem<Any>, activeJobHandler: (jobId: FinJobId) -> Unit = {}) {
        // Marking the item cancelled stops findDuplicateJob from attaching new submissions to it.
        item.isCancelled = true
        activeJobHandler(item.jobIdentifier)
    }

    public open fun clearSession(activeJobCancellationHandler: (jobId: FinJobId) -> Unit = {}) {
        logger.info("clearSession() - corp : ${corp.name}")
        // 수행중인 job을 멈춘다.
        cancelAllJobs(activeJobCancellationHandler)
        // 남은 job을 제거한다.
        activeItems.clear()
        waitingItems.clear()
        retryPolicy.clear()
    }
}
