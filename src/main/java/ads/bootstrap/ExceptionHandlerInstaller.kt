/*
 * Wraps the process-wide default uncaught-exception handler in a ChainedUncaughtExceptionHandler,
 * keeping the old default as the next handler in the chain.
 */
package ads.bootstrap

import telemetry.BreadcrumbSink
import telemetry.Integration
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Default uncaught-exception handler installer.
 */
internal class ExceptionHandlerInstaller : Integration {

    override fun install(hub: BreadcrumbSink) {
        // The flag lives in the companion, so the first install across all instances is the only
        // one that wraps the handler.
        if (installed.compareAndSet(false, true)) {
            val previous = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(ChainedUncaughtExceptionHandler(previous))
        }
    }

    companion object {
        private val installed = AtomicBoolean(false)
    }
}
