/*
 * Registers the authenticator with androidx App Startup. create gets the singleton through a Hilt
 * entry point, so its init block starts collecting auth states at app startup, after the declared
 * logger initializer has run.
 */
package com.pririnor.payapp.data

import android.content.Context
import androidx.startup.Initializer
import com.pririnor.payapp.core.log.LoggerInitializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject

class DataLayerAuthenticatorInitializer : Initializer<DataLayerAuthenticator> {

    override fun create(context: Context): DataLayerAuthenticator {
        val applicationContext =
            context.applicationContext ?: throw IllegalStateException("Can ot find application context.")

        // Fills the lateinit field read just below, and reading that field without this call would
        // throw.
        EntryPointAccessors
            .fromApplication(applicationContext, DataLayerAuthenticatorInjector::class.java)
            .inject(this)

        return dataLayerAuthenticator
    }

    /**
     * Listing the logger initializer makes App Startup run it before this create.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(LoggerInitializer::class.java)
    }

    @Inject
    lateinit var dataLayerAuthenticator: DataLayerAuthenticator

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DataLayerAuthenticatorInjector {
        fun inject(initializer: DataLayerAuthenticatorInitializer)
    }
}
