/*
 * Hilt module in the singleton component that lets classes inject the current AuthState directly,
 * reading it from the injected AuthSession instead of depending on the session.
 */
package auth

import auth.session2.AuthState
import com.pririnor.payapp.core.auth.AuthSession
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object AuthSessionProvider {
    /**
     * Unscoped, so every injection of AuthState calls authSession.currentAuthState() again.
     */
    @Provides
    fun provideSession(authSession: AuthSession): AuthState = authSession.currentAuthState()
}
