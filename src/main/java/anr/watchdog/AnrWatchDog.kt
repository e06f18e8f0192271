/*
 * Watches the main thread from a background thread and reports stalls through an AnrListener. Each
 * pass of the loop posts a runnable that zeroes a shared tick counter, then sleeps for the
 * timeout; a counter that is still nonzero means the main thread is blocked. A blocked thread
 * first has its log saved as a suspicious ANR. The ANR is raised, and the saved entry dropped,
 * only when ActivityManager lists a process as not responding. At thread start, exit records from
 * earlier runs are matched against saved suspicious ANRs, so that stalls which got the process
 * killed are still sent.
 */
package anr.watchdog

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import android.os.Debug
import app.logging.FilteredLogger
import app.logging.NeloLogger
import app.symelor.StorageAdapter
import com.naver.nelo.sdk.android.anr.ApplicationNotResponding
import com.naver.nelo.sdk.android.log.Log
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Runs as its own Thread. ticks and anrReported are atomics because the watchdog thread and the
 * main thread, through resetTicksRunnable, both touch them.
 */
class AnrWatchDog(
    private val timeoutMillis: Long,
    private val reportInDebug: Boolean, private val anrListener: AnrListener, private val innerLogger: FilteredLogger, // UI handler used to post runnables on the main thread
    private val uiHandler: UiHandler, private val context: Context
) : Thread() {

    interface AnrListener {
        fun onSuspiciousAnr(suspiciousAnr: Log)
        fun onAnrRaised(error: ApplicationNotResponding)
        fun onAnrSaved(error: ApplicationNotResponding)
    }

    // Track time no response from main thread
    private val ticks: AtomicLong = AtomicLong(0)

    // Keep track of reported errors to avoid duplicate reporting.
    private val anrReported = AtomicBoolean(false)


    /**
     * Runs on the main thread. Once it has run, the next check sees zero ticks and treats the
     * thread as responsive, and a later stall can be reported again.
     */
    private val resetTicksRunnable = Runnable {
        ticks.set(0)
        anrReported.set(false)
    }

    var anrDialogShown: Boolean = false
    /**
     * Starts at 1, so the first responsive pass makes it 2 and logs no recovery. A blocked pass
     * sets it to 0, so the next responsive pass brings it to exactly 1.
     */
    var unresponsiveCount = 1

    /**
     * Same as the primary constructor, but with a MainThreadHandler on the main looper.
     */
    constructor(
        timeoutMillis: Long,
        reportInDebug: Boolean,
        listener: AnrListener,
        internalLogger: FilteredLogger,
        context: Context,
    ) : this(timeoutMillis, reportInDebug, listener, internalLogger, MainThreadHandler(), context)

    /**
     * Needs Android R or newer for exit records. Only records newer than the time saved in
     * preferences are examined, and the newest one's time is stored so later starts skip them.
     * Each record then looks up the saved suspicious ANR by process name and sends it on a match.
     * Any throwable is logged and swallowed, so the watchdog loop still starts.
     */
    private fun checkLastExitInfo() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return

            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val historicalProcessExitReasons =
                activityManager.getHistoricalProcessExitReasons(null, 0, 0)

            if (historicalProcessExitReasons == null || historicalProcessExitReasons.isEmpty()) {
                return
            }

            val pref = context.getSharedPreferences("Nelo_prefs", Context.MODE_PRIVATE);
            val prevDetectTime = pref.getLong("prev_detect_time_key", 0L);
            val lastExitInfoList = mutableListOf<ApplicationExitInfo>()
            // Records come newest first, so the loop stops at the first one that is not newer than
            // the last handled time, and lastExitInfoList[0] is the newest record.
            for (info in historicalProcessExitReasons) {
                if (info.timestamp <= prevDetectTime) {
                    break
                }

                lastExitInfoList.add(info)
                NeloLogger.info(
                    innerLogger,
                    "Exit pid: ${info?.pid}, processName: ${info?.processName}, time: ${info?.timestamp}, reason: ${info?.reason}, description: ${info?.description}"
                )
            }
            // commit writes synchronously, so the time is stored before matching starts.
            if (!lastExitInfoList.isEmpty()) {
                pref.edit().apply { putLong("prev_detect_time_key", lastExitInfoList[0].timestamp) }
                    .commit()
            }

            // A null result means nothing was saved. Returning here comes after the time is
            // stored, so these records are not checked again.
            val crashlyticsSuspiciousAnrMap =
                StorageAdapter.instance.loadSuspiciousAnrs() ?: run {
                    NeloLogger.info(innerLogger, "no saved suspiciousAnr, no need to check LastExitInfo")
                    return
                }
            if (innerLogger.isEnabled) {
                crashlyticsSuspiciousAnrMap.forEach {
                    NeloLogger.info(innerLogger, "suspiciousAnr Info: $it")
                }
            }

            lastExitInfoList.forEach {
                val suspiciousAnr =
                    crashlyticsSuspiciousAnrMap[it?.processName] ?: return@forEach

                // A match needs the ANR exit reason, the same pid, and an exit time within ten
                // minutes of the log time. Example: a log time of 1,000 ms accepts exit timestamps
                // from 1,000 through 600,999, and 601,000 is rejected.
                if (suspiciousAnr.log != null && it?.reason == ApplicationExitInfo.REASON_ANR
                    && it.timestamp >= suspiciousAnr.log.time && it.timestamp < suspiciousAnr.log.time + ANR_TIMEOUT_MILLIS
                    && it.pid == suspiciousAnr.pid // compare the pid to make sure the suspiciousAnr matches the exit info
                ) {
                    NeloLogger.info(innerLogger, "Last exit info matches saved suspicious anr!")
                    anrListener.onSuspiciousAnr(suspiciousAnr.log)
                    // Clearing the entry keeps the same log from being sent again at a later
                    // start.
                    StorageAdapter.instance.commitSuspiciousAnr(null, it.processName) // Remove only this process's suspiciousAnr
                    return@forEach
                }
            }
        } catch (e: Throwable) {
            NeloLogger.error(innerLogger, "checkLastExitInfo error", e)
        }
    }

    /**
     * Returns true when any listed process is NOT_RESPONDING, and also when the ActivityManager
     * service is missing. A null list gives false, and an exception is logged and gives false.
     */
    private fun isProcessInErrorState(): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            ?: return true

        return runCatching {
            activityManager.processesInErrorState?.any { processInfo ->
                processInfo.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
            } ?: false
        }.getOrElse { error ->
            NeloLogger.warn(
                innerLogger,
                "Error getting ActivityManager#getProcessesInErrorState.",
                error
            )
            false
        }
    }

    /**
     * Below Android R nothing is removed, in line with checkLastExitInfo, which returns early
     * below R.
     */
    private fun removeCurrentProcessSuspiciousAnr() {
        NeloLogger.info(innerLogger, "removeCurrentProcessSuspiciousAnr")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StorageAdapter.instance.commitSuspiciousAnr(null)
        }
    }

    /**
     * Everything runs inside runCatching, so an unexpected exception ends the thread with a
     * warning. An interruption ends the loop through return@run.
     */
    override fun run() {
        runCatching {
            name = "|ANR-WatchDog|"
            var timeoutInterval: Long = timeoutMillis

            checkLastExitInfo()

            // Track time no response from main thread
            while (!isInterrupted()) {
                // The reset is posted only after the previous one has run. While the main thread
                // stays blocked, no new runnable is queued and ticks grows by the interval on each
                // pass: 5,000, 10,000, then 15,000 with a 5,000 ms interval.
                val needPost: Boolean = ticks.get() == 0L
                ticks.addAndGet(timeoutInterval)

                if (needPost) {
                    uiHandler.post(resetTicksRunnable)
                }

                // Sleep either until timeout elapses, or until we're interrupted.
                // If we are interrupted, the thread should simply terminate.
                try {
                    sleep(timeoutInterval)
                } catch (e: InterruptedException) {
                    // Thread was interrupted. Restore interrupt flag and terminate.
                    currentThread().interrupt()
                    NeloLogger.warn(innerLogger, "ANR detection interrupted: ${e.message}")
                    return@run
                }

                // If ticks is nonzero here, it means that the main thread did not get to run
                // the posted timer runnable yet (ticks gets reset to zero there).
                if (ticks.get() != 0L) {
                    // Only report anr once
                    if (!anrReported.get()) {
                        // With a debugger attached and reportInDebug false, the stall is marked
                        // reported, so it is ignored until the main thread runs the reset.
                        // continue skips the unresponsiveCount update.
                        if (!reportInDebug && (Debug.isDebuggerConnected() || Debug.waitingForDebugger())) {
                            NeloLogger.info(
                                innerLogger,
                                "ANR detection, An ANR was detected but ignored because the debugger is connected."
                            )
                            anrReported.set(true)
                            continue
                        }

                        // save suspicious anr for now
                        if (!anrDialogShown) {
                            // The suspicious log is saved on each blocked pass until the ANR is
                            // reported, so it exists even if the process is killed before the
                            // error state appears.
                            NeloLogger.info(innerLogger, "saving suspicious anr")
                            val error: ApplicationNotResponding = ApplicationNotResponding(
                                "Application Not Responding",
                                uiHandler.looperThread,
                            )
                            anrListener.onAnrSaved(error)
                        }

                        // checks process in error state
                        NeloLogger.info(innerLogger, "checking processesInErrorState")
                        val shouldLog: Boolean = isProcessInErrorState()
                        // compareAndSet makes the raise happen once per stall. anrDialogShown
                        // blocks a new raise while the error state from an earlier raise is still
                        // seen.
                        if (shouldLog && !anrDialogShown && anrReported.compareAndSet(false, true)) {
                            NeloLogger.info(innerLogger, "ANR detection confirmed, Raising ANR")

                            // Remove suspicious anr if exists
                            removeCurrentProcessSuspiciousAnr()

                            // Raise ANR
                            val error: ApplicationNotResponding = ApplicationNotResponding(
                                "Application Not Responding",
                                uiHandler.looperThread,
                            )
                            anrListener.onAnrRaised(error)

                            timeoutInterval = timeoutMillis
                            anrDialogShown = true
                        } else {
                            NeloLogger.info(
                                innerLogger,
                                "isAnrDialogShowing = $shouldLog, " +
                                        "anrDialogShowedLastTime = $anrDialogShown, " +
                                        "reported = ${anrReported.get()}"
                            )
                            // If the process is no longer in the error state, the flag is cleared
                            // so that a later error state can raise again.
                            if (!shouldLog) {
                                anrDialogShown = false // The anr dialog has been closed, reset
                            }
                        }
                    }
                    // 0 marks the blocked period, so the next responsive pass counts as the first
                    // one after recovery.
                    unresponsiveCount = 0
                } else {
                    unresponsiveCount++
                    // Right after recovering, or while the anr dialog was shown, re-check the error state
                    if (unresponsiveCount == 1 || anrDialogShown) {
                        // Re-reads the error state right after recovery and while the dialog is
                        // marked, so anrDialogShown is cleared once no NOT_RESPONDING process is
                        // listed.
                        anrDialogShown = isProcessInErrorState()
                        if (unresponsiveCount == 1) {
                            NeloLogger.info(innerLogger, "App recovered")
                        }
                        NeloLogger.info(innerLogger, "anr dialog showing = $anrDialogShown")
                    }
                }
            }
        }.onFailure { error ->
            NeloLogger.warn(innerLogger, "ANR detection error", error)
        }
    }

    companion object {
        /**
         * Ten minutes, or 600,000 ms: the longest gap accepted between a saved suspicious log's
         * time and a matching exit record.
         */
        const val ANR_TIMEOUT_MILLIS = 10 * 60 * 1000L
    }
}
