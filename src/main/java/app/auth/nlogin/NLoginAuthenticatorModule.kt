/*
 * Hilt binding in the singleton component that injects one shared NLoginAuthenticator wherever a
 * PayAuthManager is requested.
 */
package app.auth.nlogin

import app.payauth.PayAuthManager
import com.pririnor.payapp.core.auth.provider.nlogin.NLoginAuthenticator
import dagger.Module
import javax.inject.Singleton
import dagger.hilt.InstallIn

@Module
@InstallIn(dagger.hilt.components.SingletonComponent::class)
abstract class NLoginAuthenticatorModule {

    @dagger.Binds
    @Singleton
    abstract fun provideAuthenticatorPhase(
        nLoginAuthenticator: NLoginAuthenticator
    ): PayAuthManager
}
