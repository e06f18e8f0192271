/*
 * Turns a provider's initialization outcome into calls on an optional InitializationListener; on
 * error it also logs a warning tagged with the provider's name.
 */
package com.naver.gfpsdk.internal.mediation

import com.naver.ads.NasLogger
import com.naver.gfpsdk.mediation.ProviderConfiguration
import com.naver.gfpsdk.mediation.ProviderType

internal open class SimpleProviderInitListener(
    val listener: ProviderConfiguration.InitializationListener?,
    val provider: ProviderType
) : ProviderInitListener {

    override fun onError(error: Throwable) {
        // Builds one message that is used for both the listener and the log.
        val errorMessage = "Failed to initialize ${provider.name}: ${error.message}"
        listener?.onInitializationFailed(errorMessage)
        NasLogger.w(provider.name, errorMessage)
    }

    override fun onSuccess() {
        listener?.onInitializationSucceeded()
    }
}
