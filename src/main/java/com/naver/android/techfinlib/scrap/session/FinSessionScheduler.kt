/*
 * Keeps one FinSession per FinSessionKey and orders the sessions on three priority lanes, so the
 * next job is taken from the highest lane first. Jobs enter through submitJob, which creates a
 * session the first time its key is seen. activateNextSessionJob then picks a session, caps how
 * many sessions have active work at maxConnections, and starts that session's next job; finishJob
 * and the cancel methods report back. After each change the session goes through rebalanceLane,
 * which moves it between lanes only while it has no active items. The sessions map and the lane
 * lists must stay in step: removeSession drops a session from both and reports when none remain.
 */
package com.naver.android.techfinlib.scrap.session

import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.scrap.FinCallback
import com.naver.android.techfinlib.scrap.FinJobId
import com.naver.android.techfinlib.scrap.FinJobResult
import com.naver.android.techfinlib.scrap.ScrapConfig
import com.naver.android.techfinlib.scrap.job.FinJob
import com.naver.android.techfinlib.scrap.model.ActivatedJobInfo
import com.naver.android.techfinlib.scrap.tracker.JobTracker
import com.naver.android.techfinlib.scrap.util.ScrapLogger
import com.naver.android.techfinlib.scrap.util.addItem
import javax.inject.Inject

class FinSessionScheduler @Inject constructor(
    private val featureConfig: ScrapConfig,
    private val jobTracker: JobTracker
) {
    private val logger: ScrapLogger = ScrapLogger.sessionSchedulerLogger

    /**
     * Owns every live session by key; the lane lists only order these same sessions for
     * activation, and their priority comes from this map's insertion order (EXPRESS, FAST,
     * NORMAL), not from ScrapLane's declaration order.
     */
    private val sessions = mutableMapOf<FinSessionKey, FinSession>()
    // Lanes in priority order, highest first
    private val sessionLanes: LinkedHashMap<ScrapLane, MutableList<FinSession>> = linkedMapOf(
        ScrapLane.EXPRESS to mutableListOf(),
        ScrapLane.FAST to mutableListOf(),
        ScrapLane.NORMAL to mutableListOf()
    )

    /**
     * Called with a session's key whenever that session invokes its onSessionEmptyListener, as
     * wired in getOrCreateSession.
     */
    var sessionCreatedListener: ((FinSessionKey) -> Unit)? = null
    /**
     * Called by removeSession once the last session has left the map.
     */
    var sessionEmptyListener: (() -> Unit)? = null

    /**
     * Where findPosOnLane found a session: its lane and its index in that lane's list.
     */
    data class SessionPosOnLane(
        val lane: ScrapLane,
        val index: Int
    )

    /**
     * Declaration order here does not set priority; the order of sessionLanes does.
     */
    enum class ScrapLane {
        NORMAL, FAST, EXPRESS,
    }

    fun submitJob(finJob: FinJob<*>, urgent: Boolean = false, callback: FinCallback<Any>) {
        logger.info("submitJob() - job : $finJob | urgent : $urgent | managedSession : ${finJob.isFromManagedSession}")
        val sessionKey = finJob.toSessionKey()
        // A session is created only the first time a key is seen; later jobs for the same corp and
        // managed flag reuse it.
        val session = sessions[sessionKey] ?: run {
            getOrCreateSession(finJob.toSessionKey(), finJob.corpInfo, finJob.className).also {
                sessions[sessionKey] = it
            }
        }
        session.submit(finJob, urgent, callback)
        // Rebalancing after submit lets an urgent job lift the session to EXPRESS, but only while
        // the session has no active items.
        rebalanceLane(session)
    }

    /**
     * This only creates: require throws IllegalArgumentException if the key is already in the map.
     * The new session is stored and placed on a lane before it is returned.
     */
    fun getOrCreateSession(sessionKey: FinSessionKey, corpInfoData: CorpInfoData, classNm: String): FinSession {
        val existingSession = sessions[sessionKey]
        require(existingSession == null) { "The session already exists" }

        // The key's managed flag alone picks the subclass.
        val session = if (sessionKey.isManagedSession) {
            FinManagedSession(
                sessionKey = sessionKey,
                featureConfig = featureConfig,
                corpInfoData = corpInfoData,
                classNm = classNm,
                jobTracker = jobTracker,
            )
        } else {
            FinUnmanagedSession(
                sessionKey = sessionKey,
                featureConfig = featureConfig,
                corpInfoData = corpInfoData,
                classNm = classNm,
                jobTracker = jobTracker,
            )
        }.apply {
            onSessionEmptyListener = { sessionKey ->
                sessionCreatedListener?.invoke(sessionKey)
            }
        }
        logger.info("getOrCreateSession() - Session created : ${corpInfoData.corpId}")
        sessions[sessionKey] = session
        rebalanceLane(session)
        return session
    }

    /**
     * A key with no session counts as idle.
     */
    fun isSessionIdle(sessionKey: FinSessionKey): Boolean = sessions[sessionKey]?.isIdle() ?: true

    /**
     * FAST needs both retries enabled in config and the session reporting higher priority.
     */
    fun isFastEligible(finSession: FinSession): Boolean =
        featureConfig.isAllowRetry && finSession.hasHigherPriority()

    /**
     * Urgency is checked first, so an urgent session goes to EXPRESS even when it would also
     * qualify for FAST.
     */
    fun determineLane(finSession: FinSession): ScrapLane = when {
        finSession.isUrgent() -> ScrapLane.EXPRESS
        else -> when {
            isFastEligible(finSession) -> ScrapLane.FAST
            else -> ScrapLane.NORMAL
        }
    }

    fun activateNextSessionJob(): ActivatedJobInfo? {
        // Flattening in lane order means the first ready session on EXPRESS beats any on FAST or
        // NORMAL; within a lane, list order decides.
        val targetSession = sessionLanes.values.flatten().firstOrNull {
            it.canActivateNext()
        } ?: return null

        // A session that already has active items may start more without adding a connection, but
        // an idle one would add one. With maxConnections 2 and two busy sessions, an idle
        // candidate yields null, and no other session is tried in this call.
        if (targetSession.hasNoActiveItems () && countActiveSessions() >= featureConfig.maxConnections) {
            logger.info("activateNextSessionJob() : target session is idle and active session count exceeds the limit.")
            return null
        }
        // Rebalance runs before activateNext because afterwards the session has active items and
        // rebalanceLane would leave it where it is.
        rebalanceLane(targetSession)
        val activatedJobInfo = targetSession.activateNext()
        logger.info("activateNextSessionJob() : $activatedJobInfo")
        return activatedJobInfo
    }

    fun finishJob(finJobResult: FinJobResult<*>) {
        logger.info("finishJob() - jobId : ${finJobResult.describe()}")
        // Results for unknown sessions, or for jobs the session does not hold as active, are
        // ignored.
        sessions[finJobResult.jobId.sessionKey]?.let {
            if (it.hasActiveJob(finJobResult.jobId)) {
                it.handleJobResult(finJobResult)
                rebalanceLane(it)
            }
        }
    }

    fun countActiveSessions(): Int {
        // Idle sessions sitting on lanes do not count toward maxConnections.
        return sessions.values.count { it.hasNoActiveItems().not() }
    }

    fun cancelAllJobs(activeJobCancellationHandler: (FinJobId) -> Unit) {
        logger.info("cancelAllJobs()")
        // Walks the lane lists, so only sessions placed on a lane are reached; each one is
        // cancelled by its key through cancelAllJobsByCorpId.
        sessionLanes.values.flatten().forEach { session ->
            cancelAllJobsByCorpId(session.sessionKey, activeJobCancellationHandler)
        }
    }

    fun changeActiveGroup(group: String) {
        logger.info("changeActiveGroup()")
        // Applies the group to every session in the map, whether or not it is on a lane.
        sessions.values.forEach { session ->
            session.jobGroup = group
        }
    }

    fun cancelJob(jobId: FinJobId, activeJobCancellationHandler: (FinJobId) -> Unit) {
        logger.info("cancelJob() - jobId : $jobId")
        sessions[jobId.sessionKey]?.let {
            it.cancelJob(jobId, activeJobCancellationHandler)
            rebalanceLane(it)
        }
    }

    fun cancelJobsByTag(tag: String, activeJobCancellationHandler: (FinJobId) -> Unit) {
        logger.info("cancelJobsByTag() - tag : $tag")
        // flatten builds a new list, so rebalanceLane can move sessions between lane lists inside
        // this loop without disturbing the iteration.
        sessionLanes.values.flatten().forEach { session ->
            session.cancelJobsByTag(tag, activeJobCancellationHandler)
            rebalanceLane(session)
        }
    }

    fun cancelAllWaitingJobs() {
        logger.info("cancelAllWaitingJobs()")
        // Same copy-then-rebalance pattern as cancelJobsByTag, applied to waiting jobs only.
        sessionLanes.values.flatten().forEach { session ->
            session.cancelWaitingJobs()
            rebalanceLane(session)
        }
    }

    fun cancelAllSessions(activeJobCancellationHandler: (FinJobId) -> Unit) {
        // Keys are copied first because cancelSession removes entries from the map being iterated.
        sessions.keys.toList().forEach { sessionKey ->
            cancelSession(sessionKey, activeJobCancellationHandler)
        }
    }

    fun cancelSession(sessionKey: FinSessionKey, activeJobCancellationHandler: (FinJobId) -> Unit) {
        // The handler goes to clearSession before the session leaves the map. removeSession runs
        // even for an unknown key and then fires sessionEmptyListener if the map is empty.
        sessions[sessionKey]?.clearSession(activeJobCancellationHandler)
        removeSession(sessionKey)
    }

    fun cancelAllJobsByCorpId(sessionKey: FinSessionKey, activeJobCancellationHandler: (FinJobId) -> Unit) {
        logger.info(("cancelAllJobsByCorpId() - sessionKey : $sessionKey"))
        sessions[sessionKey]?.let {
            it.cancelAllJobs(activeJobCancellationHandler)
            rebalanceLane(it)
        }
    }

    fun removeSession(sessionKey: FinSessionKey) {
        // Detaching the listener first stops the removed session from calling back into this
        // scheduler later.
        sessions[sessionKey]?.onSessionEmptyListener = null
        sessions.remove(sessionKey)?.let { removeFromLanes(it) }
        if (sessions.isEmpty()) {
            sessionEmptyListener?.invoke()
        }
    }

    private fun removeFromLanes(finSession: FinSession) {
        // Every lane is checked because the caller does not know which lane holds the session.
        sessionLanes.values.forEach {
            it.remove(finSession)
        }
    }

    // Puts the session on the lane that fits its current state, moving it there if it sits on another lane
    private fun rebalanceLane(finSession: FinSession) {
        // A session with active items stays where it is, on its lane or off all lanes, until a
        // later call finds it without active items.
        if (finSession.hasActiveItems().not()) {
            val laneKind = determineLane(finSession)
            val posOnLane = findPosOnLane(finSession)
            if (posOnLane == null) {
                sessionLanes[laneKind]?.addItem(finSession.isUrgent(), finSession)
                logger.info("LaneControl - Put session (${finSession.corp}) on Lane [${laneKind}]")
            } else if (posOnLane.lane != laneKind) {
                // Removing by the found index drops the exact entry that matched by key.
                sessionLanes[posOnLane.lane]?.removeAt(posOnLane.index)
                sessionLanes[laneKind]?.addItem(finSession.isUrgent(), finSession)
                logger.info("LaneControl - Change lane for Session (${finSession.corp}) : [${posOnLane.lane}] -> [${laneKind}]")
            }
        }
    }

    /**
     * Matches by sessionKey and scans lanes in priority order, returning the first hit; null means
     * the session is on no lane.
     */
    private fun findPosOnLane(finSession: FinSession): SessionPosOnLane? {
        sessionLanes.keys.forEach { laneKind ->
            sessionLanes[laneKind]?.forEachIndexed { index, session ->
                if (finSession.sessionKey == session.sessionKey) {
                    return SessionPosOnLane(laneKind, index)
                }
            }
        }
        return null
    }
}
