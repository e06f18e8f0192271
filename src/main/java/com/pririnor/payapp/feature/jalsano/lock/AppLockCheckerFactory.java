/*
 * Builds AppLockChecker instances in two phases: the checker is constructed with only a Context,
 * then eight more dependencies are written into its fields through the static setters of
 * AppLockChecker_MembersInjector. All nine providers are stored when the factory is created and
 * are read only inside get(), each once per checker. The recorded qualifier is the
 * application-context one, which applies to the Context, and the recorded scope is activity scope.
 * Even so, get() itself builds a new checker on every call.
 */
package com.pririnor.payapp.feature.jalsano.lock;

import app.auth.NoopKeypadAuthenticator;

import android.content.Context;

import app.apiroute.ApiPhaseResolver;

import repository.NativeAuthRepository;

import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.feature.jalsano.core.di.PayAuthState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.http3.WebStorageProvider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class AppLockCheckerFactory implements Factory<AppLockChecker> {
    /**
     * This is the only dependency passed to the constructor; the other eight arrive later through
     * field setters.
     */
    public final Provider<Context> contextProvider;
    public final Provider<NativeAuthRepository> jalsaNoRepoProvider;
    public final Provider<PayAuthState> payAuthStateProvider;
    public final Provider<AuthSession> authSessionProvider;
    public final Provider<AuthInfoProvider> welriTecAppInfoProviderProvider;
    public final Provider<SessionAuthInfo> welriTecAuthInfoProviderProvider;
    public final Provider<ApiPhaseResolver> apiPhaseProviderProvider;
    public final Provider<WebStorageProvider> payCookieProviderProvider;
    public final Provider<NoopKeypadAuthenticator> naverPayAuthKeypadAnalyticsProvider;

    /**
     * Only stores the providers. No provider is asked for a value until get(), so creating the
     * factory creates no dependencies.
     */
    public AppLockCheckerFactory(Provider<Context> contextProvider, Provider<NativeAuthRepository> jalsaNoRepoProvider, Provider<PayAuthState> payAuthStateProvider, Provider<AuthSession> authSessionProvider, Provider<AuthInfoProvider> welriTecAppInfoProviderProvider, Provider<SessionAuthInfo> welriTecAuthInfoProviderProvider, Provider<ApiPhaseResolver> apiPhaseProviderProvider, Provider<WebStorageProvider> payCookieProviderProvider, Provider<NoopKeypadAuthenticator> naverPayAuthKeypadAnalyticsProvider) {
        this.contextProvider = contextProvider;
        this.jalsaNoRepoProvider = jalsaNoRepoProvider;
        this.payAuthStateProvider = payAuthStateProvider;
        this.authSessionProvider = authSessionProvider;
        this.welriTecAppInfoProviderProvider = welriTecAppInfoProviderProvider;
        this.welriTecAuthInfoProviderProvider = welriTecAuthInfoProviderProvider;
        this.apiPhaseProviderProvider = apiPhaseProviderProvider;
        this.payCookieProviderProvider = payCookieProviderProvider;
        this.naverPayAuthKeypadAnalyticsProvider = naverPayAuthKeypadAnalyticsProvider;
    }

    public static AppLockCheckerFactory create(Provider<Context> contextProvider, Provider<NativeAuthRepository> jalsaNoRepoProvider, Provider<PayAuthState> payAuthStateProvider, Provider<AuthSession> authSessionProvider, Provider<AuthInfoProvider> welriTecAppInfoProviderProvider, Provider<SessionAuthInfo> welriTecAuthInfoProviderProvider, Provider<ApiPhaseResolver> apiPhaseProviderProvider, Provider<WebStorageProvider> payCookieProviderProvider, Provider<NoopKeypadAuthenticator> naverPayAuthKeypadAnalyticsProvider) {
        return new AppLockCheckerFactory(contextProvider, jalsaNoRepoProvider, payAuthStateProvider, authSessionProvider, welriTecAppInfoProviderProvider, welriTecAuthInfoProviderProvider, apiPhaseProviderProvider, payCookieProviderProvider, naverPayAuthKeypadAnalyticsProvider);
    }

    /**
     * Passes just the Context, and this method assigns none of the eight injected fields, so a
     * checker made here directly lacks them unless someone calls the setters.
     */
    public static AppLockChecker newInstance(Context context) {
        return new AppLockChecker(context);
    }

    @Override
    public AppLockChecker get() {
        // The constructor runs before any setter, so nothing in AppLockChecker's constructor can
        // see the eight values assigned below.
        AppLockChecker instance = newInstance(contextProvider.get());
        // The setters run in the same order as in AppLockChecker_MembersInjector.injectMembers;
        // keep the two lists in step when adding or removing a field.
        AppLockChecker_MembersInjector.setPayAuthRepo(instance, jalsaNoRepoProvider.get());
        AppLockChecker_MembersInjector.setPayAuthState(instance, payAuthStateProvider.get());
        AppLockChecker_MembersInjector.setAuthSession(instance, authSessionProvider.get());
        AppLockChecker_MembersInjector.setWelriTecAppInfoProvider(instance, welriTecAppInfoProviderProvider.get());
        AppLockChecker_MembersInjector.setWelriTecAuthInfoProvider(instance, welriTecAuthInfoProviderProvider.get());
        AppLockChecker_MembersInjector.setApiPhaseProvider(instance, apiPhaseProviderProvider.get());
        AppLockChecker_MembersInjector.setPayCookieProvider(instance, payCookieProviderProvider.get());
        AppLockChecker_MembersInjector.setNaverPayAuthKeypadAnalytics(instance, naverPayAuthKeypadAnalyticsProvider.get());
        // If any provider throws, get() fails before this return, so no partly filled checker
        // leaves this method.
        return instance;
    }
}
