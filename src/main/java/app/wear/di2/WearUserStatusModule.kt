/*
 * This Hilt module, installed in the singleton component, binds WearUserStatusStoreImpl to
 * WearUserStatusStore, so one shared instance is injected wherever the interface is requested.
 */
package app.wear.di2

import com.pririnor.payapp.wear.WearUserStatusStore
import com.pririnor.payapp.wear.WearUserStatusStoreImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import dagger.hilt.InstallIn

@Module
@InstallIn(dagger.hilt.components.SingletonComponent::class)
abstract class WearUserStatusModule {
    @Binds
    @Singleton
    abstract fun bindWearUserStatus(wearUserStatusStoreImpl: WearUserStatusStoreImpl): WearUserStatusStore
}
