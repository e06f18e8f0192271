/*
 * Hilt module in the application-wide singleton component that supplies NativeAuthRepository
 * wherever a PayUserStatusFetcher is requested, so consumers depend only on the fetcher interface.
 */
package auth

import app.payauth.PayUserStatusFetcher
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import repository.NativeAuthRepository

@Module
@InstallIn(SingletonComponent::class)
abstract class AuthRepositoryModule {
    
    /**
     * Every PayUserStatusFetcher injection shares one NativeAuthRepository for the whole
     * application.
     */
    @Binds
    @Singleton
    abstract fun provideRepository(repository: NativeAuthRepository): PayUserStatusFetcher
}
