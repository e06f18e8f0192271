/*
 * Defines how downloaded bytes are written to shared storage and returned as a URI. The create
 * function finds a DispatcherProvider through a Hilt entry point on the application context. It
 * passes that provider to FileStorageDefault, whose store does its work on the provider's IO
 * dispatcher.
 */
package com.pririnor.payapp.feature.webview.base.download.storage

import android.content.Context
import android.net.Uri
import com.pririnor.payapp.common.permission.PermissionGranter
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import app.di.factory.DispatcherProvider

interface FileStorage {

    suspend fun store(
        fileName: String,
        mimeType: String,
        contents: ByteArray
    ): Uri

    companion object {
        const val fileProviderAuthority = "com.pririnor.payapp.common.fileprovider"

        fun create(context: Context, permissionGranter: PermissionGranter): FileStorage {
            // If the context has no application context, this throws IllegalStateException,
            // because the entry point lookup must run against the application.
            val appContext = context.applicationContext
                ?: throw IllegalStateException("Can ot find application context.")

            val entryPoint = EntryPointAccessors.fromApplication(
                appContext,
                StorageEntryPoint::class.java
            )

            return FileStorageDefault(
                context = context,
                dispatcherProvider = entryPoint.getDispatcherProvider()
            )
        }
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface StorageEntryPoint {
        fun getDispatcherProvider(): DispatcherProvider
    }
}
