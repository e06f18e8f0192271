/*
 * Builds the AppsFlyerHandler during app startup under the androidx.startup Initializer contract.
 * create fills the injected field from the Hilt singleton component, then initializes and starts
 * the handler and returns it. No other initializers need to run first.
 */
package com.pririnor.payapp.common.analytics.appsflyer

import android.content.Context

class AppsFlyerInitializer : androidx.startup.Initializer<AppsFlyerHandler> {
    @javax.inject.Inject
    lateinit var appsFlyerHandler: AppsFlyerHandler

    override fun create(context: Context): AppsFlyerHandler {
        // Injects this initializer through the entry point of the application component
        context.applicationContext
            ?.run { dagger.hilt.android.EntryPointAccessors.fromApplication(this, InjectionEntryPoint::class.java).inject(this@AppsFlyerInitializer) }
            ?: throw IllegalStateException("Can ot find application context.")
        // initialize runs before start, and the same handler instance becomes the startup result.
        return appsFlyerHandler.run {
            initialize()
            start()
            this
        }
    }

    override fun dependencies(): List<Class<out androidx.startup.Initializer<*>>> = emptyList()

    @dagger.hilt.EntryPoint
    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
    interface InjectionEntryPoint {
        fun inject(appsFlyerInitializer: AppsFlyerInitializer)
    }
}
