/*
 * Logging facade that writes each message to the local log at once and then forwards it to the
 * repository in a fire-and-forget coroutine. Most methods send the message as tag::message, while
 * the tagless deprecated ones send it unprefixed. All sends share one scope on the default
 * dispatcher whose handler ignores failures. Callers never wait on a send or see its errors, and
 * the order of sends is not guaranteed. Throwables are wrapped in Exception before reaching the
 * repository.
 */
package com.navercorp.nid.core.nelo.domain.usecase

import androidx.annotation.Keep
import com.navercorp.nid.NidCoreFeatureModule
import com.navercorp.nid.core.nelo.domain.repository.NeloRepository
import com.navercorp.nid.log.NidLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Keep
object NidNelo {

    /**
     * Resolved once, when the object is first accessed, and shared by every logging call.
     */
    internal val repository: NeloRepository = NidCoreFeatureModule.provideNeloRepository()

    // Failures while sending logs must not crash the caller.
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ -> }

    /**
     * Launched sends are not tied to any caller's lifecycle, and the handler above receives
     * failures thrown inside them.
     */
    private val scope = CoroutineScope(Dispatchers.Default + coroutineExceptionHandler)

    /** Debug logging utils **/
    fun debug(tag: String, message: String) {
        NidLog.d(tag, message)

        // The local log line is written before this launch, so it appears even if the remote send
        // fails.
        scope.launch {
            repository.debug("$tag::$message")
        }
    }

    /** Warn logging utils **/
    fun warn(tag: String, message: String) {
        NidLog.w(tag, message)

        scope.launch {
            repository.warn("$tag::$message")
        }
    }

    /** Info logging utils **/
    fun info(tag: String, message: String) {
        NidLog.i(tag, message)

        scope.launch {
            repository.info("$tag::$message")
        }
    }

    /** Error logging utils **/
    fun error(tag: String, exception: Exception, message: String) {
        NidLog.e(tag, message)

        scope.launch {
            repository.error("$tag::$message", exception)
        }
    }

    /**
     * Wraps the Throwable as the cause of an Exception because the repository accepts only
     * Exception.
     */
    fun error(tag: String, throwable: Throwable, message: String) {
        NidLog.e(tag, message)

        scope.launch {
            repository.error("$tag::$message", Exception(throwable))
        }
    }

    /**
     * Logs locally with an empty tag and sends the raw message without a tag prefix.
     */
    @Deprecated("This method is deprecated.")
    fun log(message: String) {
        NidLog.i("", message)

        scope.launch {
            repository.info(message)
        }
    }

    /**
     * Behaves like error(tag, exception, message), with the parameters in a different order.
     */
    @Deprecated("This method is deprecated.")
    fun error(tag: String, message: String, exception: Exception) {
        NidLog.e(tag, message)

        scope.launch {
            repository.error("$tag::$message", exception)
        }
    }

    /**
     * No tag, so the message is sent unprefixed.
     */
    @Deprecated("This method is deprecated.")
    fun error(message: String, exception: Exception) {
        NidLog.e("", message)

        scope.launch {
            repository.error(message, exception)
        }
    }

    @Deprecated("This method is deprecated.")
    fun error(tag: String, message: String, throwable: Throwable) {
        NidLog.e(tag, message)

        scope.launch {
            repository.error("$tag::$message", Exception(throwable))
        }
    }

    @Deprecated("This method is deprecated.")
    fun error(message: String, throwable: Throwable) {
        NidLog.e("", message)

        scope.launch {
            repository.error(message, Exception(throwable))
        }
    }
}
