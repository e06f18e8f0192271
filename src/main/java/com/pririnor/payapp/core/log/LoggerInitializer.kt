/*
 * An androidx.startup initializer that, at app startup, fills its fields from the Hilt singleton
 * component through the Injector entry point. It then initializes the injected LogInitializer with
 * the application and returns it as the startup result. It declares no other initializers as
 * dependencies.
 */
package com.pririnor.payapp.core.log

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import app.logging2.LogInitializer

class LoggerInitializer : Initializer<LogInitializer> {
    @Inject
    @ApplicationContext
    lateinit var appContext: Context

    @Inject
    lateinit var timberInitializer: LogInitializer

    override fun create(context: Context): LogInitializer {
        val applicationContext = context.applicationContext
            ?: throw IllegalStateException("Can ot find application context.")

        // Must run before the lateinit fields are read below, or they throw
        // UninitializedPropertyAccessException.
        EntryPointAccessors
            .fromApplication(applicationContext, LoggerInitializer.Injector::class.java)
            .inject(this)

        timberInitializer.initialize(appContext as Application)

        return timberInitializer
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    // Hilt 주입 가능하도록
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        // Hilt generates this method to fill the @Inject fields of an instance it did not create.
        fun inject(loggerInitializer: LoggerInitializer)
    }
}
