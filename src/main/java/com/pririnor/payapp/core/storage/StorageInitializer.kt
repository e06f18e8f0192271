/*
 * Runs at app startup through androidx.startup: it pulls the Hilt-managed DatabaseProvider in via
 * an entry point, loads the SQLCipher native library and returns the provider as this
 * initializer's result.
 */
package com.pririnor.payapp.core.storage

import android.content.Context
import androidx.startup.Initializer
import com.pririnor.payapp.core.storage.database.DatabaseProvider
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject

class StorageInitializer : Initializer<DatabaseProvider> {

    @Inject
    @ApplicationContext
    lateinit var appContext: Context

    @Inject
    lateinit var databaseProvider: DatabaseProvider

    @InstallIn(SingletonComponent::class)
    @EntryPoint
    interface StorageEntryPoint {
        fun inject(storageInitializer: StorageInitializer)
    }

    override fun create(context: Context): DatabaseProvider {
        val applicationContext =
            context.applicationContext ?: throw IllegalStateException("Can ot find application context.")

        // Startup constructs this class itself, so Hilt cannot inject its constructor; this
        // entry-point call fills the lateinit fields, which must not be read before it.
        EntryPointAccessors.fromApplication(applicationContext, StorageEntryPoint::class.java).inject(this)

        // Native library of the SQLCipher database
        System.loadLibrary("sqlcipher")

        return databaseProvider
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // Declaring no dependencies lets this initializer run without waiting on other
        // initializers.
        return emptyList()
    }
}
