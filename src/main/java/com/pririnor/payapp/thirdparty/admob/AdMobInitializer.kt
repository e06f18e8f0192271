/*
 * Runs at app startup through AndroidX App Startup, after the logger initializer, and starts the
 * singleton AdMobManager. The startup library constructs this class itself, so the manager is
 * field-injected through a Hilt entry point resolved from the application context.
 */
package com.pririnor.payapp.thirdparty.admob

import android.content.Context
import com.pririnor.payapp.core.log.LoggerInitializer
import javax.inject.Inject
import dagger.hilt.InstallIn
import dagger.hilt.EntryPoint
import dagger.hilt.android.EntryPointAccessors
import androidx.startup.Initializer
import dagger.hilt.components.SingletonComponent

class AdMobInitializer : Initializer<AdMobManager> {

    override fun create(context: Context): AdMobManager {
        val applicationContext = checkNotNull(context.applicationContext) {
            "Can ot find application context."
        }

        val injector = EntryPointAccessors.fromApplication(applicationContext, AdMobInitializerInjector::class.java)
        // adMobManager is a lateinit field and is only set once this call returns, so it must not
        // be touched before this line.
        injector.inject(this)

        adMobManager.initialize()
        return adMobManager
    }

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        return listOf(LoggerInitializer::class.java)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AdMobInitializerInjector {
        fun inject(initializer: AdMobInitializer)
    }

    @Inject
    lateinit var adMobManager: AdMobManager
}
