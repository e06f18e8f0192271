/*
 * Reports an uncaught throwable through NeloReporter, then passes it on to the handler that was
 * the default before this one, if there was one.
 */
package ads.bootstrap

import com.naver.ads.internal.NeloReporter

/**
 * Reports the crash before calling the previously installed handler.
 */
internal class ChainedUncaughtExceptionHandler(
    private val previousHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, th: Throwable) {
        try {
            NeloReporter.reportCrash(th)
            previousHandler?.uncaughtException(t, th)
        } catch (ignore: Throwable) {
            // Reached when reporting throws, so the earlier handler still receives the crash.
            previousHandler?.uncaughtException(t, th)
        }
    }
}
