/*
 * Exposes the app-wide dispatcher provider and coroutine scope from the singleton Hilt graph, for
 * code that cannot receive them through constructor injection.
 */
package com.pririnor.payapp.common.extension

import app.di.factory.DispatcherProvider
import coroutine.AppCoroutineScope
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface PayAppEntryPoint {
    val dispatcherProvider: DispatcherProvider
    val appCoroutineScope: AppCoroutineScope
}
