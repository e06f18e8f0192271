/*
 * Runs at app startup through androidx.startup, after LoggerInitializer, to fetch the singleton
 * configurator from Hilt and bind its settings. Hilt cannot build startup initializers itself, so
 * create takes the application context, injects this instance through the entry point, then calls
 * bindConfigs and returns the configurator.
 */
package com.pririnor.payapp.feature.asset.dev

import android.content.Context
import androidx.startup.Initializer
import com.pririnor.payapp.core.log.LoggerInitializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject

class TechfinConfigInitializer : Initializer<TechfinConfigurator> {

    @InstallIn(SingletonComponent::class)
    @EntryPoint
    interface TechfinConfigInitializerEntryPoint {
        fun inject(techfinConfigInitializer: TechfinConfigInitializer)
    }

    @Inject
    lateinit var techfinConfigurator: TechfinConfigurator

    override fun create(context: Context): TechfinConfigurator {
        val appContext = context.applicationContext
            ?: error("Can ot find application context.")
        EntryPointAccessors.fromApplication(
            appContext,
            TechfinConfigInitializerEntryPoint::class.java
        )
            .inject(this)
        // This must come after inject: techfinConfigurator is lateinit, so reading it earlier
        // throws.
        techfinConfigurator.bindConfigs()

        return techfinConfigurator
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            LoggerInitializer::class.java
        )
}
