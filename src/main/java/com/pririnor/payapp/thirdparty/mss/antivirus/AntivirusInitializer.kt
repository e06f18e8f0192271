/*
 * Obtains the app's AntivirusChecker during androidx.startup: create injects this instance from
 * the Hilt singleton component, initializes the checker with the given context and returns it as
 * the initializer's result. Because of dependencies, startup runs LoggerInitializer before this
 * one.
 */
package com.pririnor.payapp.thirdparty.mss.antivirus

import android.content.Context
import androidx.startup.Initializer
import com.pririnor.payapp.core.log.LoggerInitializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject

class AntivirusInitializer : Initializer<AntivirusChecker> {

    @Inject
    lateinit var antivirusChecker: AntivirusChecker

    override fun create(context: Context): AntivirusChecker {
        val appContext = context.applicationContext ?: throw IllegalStateException("Can ot find application context.")
        val injector = EntryPointAccessors.fromApplication(appContext, Injector::class.java)
        // This must run before antivirusChecker is read, since reading the lateinit field before
        // injection throws.
        injector.inject(this)

        antivirusChecker.initialize(context)

        return antivirusChecker
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun inject(antivirusInitializer: AntivirusInitializer)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            LoggerInitializer::class.java,
        )
    }

}
