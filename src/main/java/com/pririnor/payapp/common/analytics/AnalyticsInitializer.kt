/*
 * Starts the analytics library through AndroidX App Startup, after the logger initializer. App
 * Startup creates this initializer itself, so create looks up the Hilt singleton entry point from
 * the application context, injects appContext into this instance, then initializes Analytics with
 * that context and returns the Analytics object.
 */
package com.pririnor.payapp.common.analytics

import app.analytics2.Analytics
import android.content.Context
import androidx.startup.Initializer
import com.pririnor.payapp.core.log.LoggerInitializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject

/**
 * Analytics 초기화 클래스입니다.
 */
class AnalyticsInitializer : Initializer<Analytics> {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AnalyticsInitializerEntryPoint {
        fun inject(analyticsInitializer: AnalyticsInitializer)
    }

    @ApplicationContext
    @Inject
    lateinit var appContext: Context

    /**
     * Makes App Startup run LoggerInitializer before create.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(LoggerInitializer::class.java)

    override fun create(context: Context): Analytics {
        checkNotNull(context.applicationContext) { "Can ot find application context." }
            .let { applicationContext ->
                val entryPoint = EntryPointAccessors.fromApplication(
                    applicationContext,
                    AnalyticsInitializerEntryPoint::class.java
                )
                // Fills the lateinit appContext; reading it at Analytics.init without this step
                // would throw.
                entryPoint.inject(this)
            }
        Analytics.init(appContext)
        return Analytics

    }
}
