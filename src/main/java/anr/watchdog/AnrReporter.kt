package anr.watchdog

import com.naver.nelo.sdk.android.anr.ApplicationNotResponding
import com.naver.nelo.sdk.android.log.Log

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
}
