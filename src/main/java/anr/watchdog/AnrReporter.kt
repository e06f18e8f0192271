package anr.watchdog

import com.naver.nelo.sdk.android.anr.ApplicationNotResponding
import com.naver.nelo.sdk.android.log.Log
import android.os.Process
import app.flush.LogFlusher
import app.symelor.StorageAdapter
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.anr.SuspiciousAnr
import device.logger

/**
 * Every callback goes straight to `instance`, so a forwarder holds no state and needs no
 * constructor arguments.
 */
class AnrReporter {
    /**
     * [AnrWatchDog.AnrListener] that forwards the watchdog's callbacks to the reporter instance.
     */
    class AnrListenerForwarder : AnrWatchDog.AnrListener {
        override fun onSuspiciousAnr(suspiciousAnr: Log) {
            instance.reportSuspiciousAnr(suspiciousAnr)
        }

        override fun onAnrRaised(error: ApplicationNotResponding) {
            instance.reportAnrRaised(error)
        }

        override fun onAnrSaved(error: ApplicationNotResponding) {
            instance.reportAnrSaved(error)
        }
    }

    /** A suspicious ANR of an earlier run that the exit info confirmed: its log is sent. */
    fun reportSuspiciousAnr(suspiciousAnr: Log) = LogFlusher.saveLog(suspiciousAnr)

    /** A stall the system reports as not responding: the ANR log is sent now. */
    fun reportAnrRaised(error: ApplicationNotResponding) = AppLogger.getInstance().handleAnr(error)

    /** A stall not yet confirmed: its log is kept, to be checked against the exit info at the next start. */
    fun reportAnrSaved(error: ApplicationNotResponding) {
        val log = AppLogger.getInstance().generateAnrLog(error) ?: return
        StorageAdapter.commitSuspiciousAnr(SuspiciousAnr(log, Process.myPid()))
    }

    companion object {
        val instance = AnrReporter()
        private const val TIMEOUT_MILLIS = 5000L

        /** Starts the main thread's watchdog (AppLogger's build, when ANR detection is on). */
        fun start() {
            AnrWatchDog(TIMEOUT_MILLIS, false, AnrListenerForwarder(), logger, MainThreadHandler(), AppLogger.appContext)
                .apply { isDaemon = true }.start()
        }
    }
}
