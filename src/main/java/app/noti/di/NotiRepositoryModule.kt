/*
 * Exposes the injected ServiceCodeProvider as NotiKeyProvider in the singleton graph by returning
 * it unchanged, so that type must implement NotiKeyProvider.
 */
package app.noti.di

import com.pririnor.payapp.feature.noti.data.ServiceCodeProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object NotiRepositoryModule {
    @Provides
    fun bindNotiRepository(
        impl: ServiceCodeProvider,
    ): NotiKeyProvider = impl
}
