/*
 * Creates SessionAuthInfo objects from an AuthSession and an AuthInfo. get() reads both providers
 * and passes the values, session first, to the constructor through newInstance.
 */
package com.pririnor.payapp.feature.jalsano.lock;

import com.pririnor.payapp.core.auth.AuthInfo;
import com.pririnor.payapp.core.auth.AuthSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WelriTecAuthInfoProviderFactory implements Factory<SessionAuthInfo> {
    public final Provider<AuthSession> authSessionProvider;
    /**
     * Supplies the AuthInfo, which is the constructor's second argument.
     */
    public final Provider<AuthInfo> authInfoSourceProvider;

    public WelriTecAuthInfoProviderFactory(Provider<AuthSession> authSessionProvider, Provider<AuthInfo> authInfoSourceProvider) {
        this.authSessionProvider = authSessionProvider;
        this.authInfoSourceProvider = authInfoSourceProvider;
    }

    public static WelriTecAuthInfoProviderFactory create(Provider<AuthSession> authSessionProvider, Provider<AuthInfo> authInfoSourceProvider) {
        return new WelriTecAuthInfoProviderFactory(authSessionProvider, authInfoSourceProvider);
    }

    public static SessionAuthInfo newInstance(AuthSession authSession, AuthInfo authInfo) {
        return new SessionAuthInfo(authSession, authInfo);
    }

    @Override
    public SessionAuthInfo get() {
        // Each call reads both providers again and constructs a new SessionAuthInfo; nothing is
        // cached here.
        return newInstance(authSessionProvider.get(), authInfoSourceProvider.get());
    }
}
