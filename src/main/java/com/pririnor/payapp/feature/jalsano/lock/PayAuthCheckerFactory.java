/*
 * Builds PayAuthChecker instances: the checker is constructed with a Context alone, then five more
 * dependencies are assigned through PayAuthChecker_MembersInjector's static setters. The six
 * providers are stored when the factory is created, and each is read once inside get(). The
 * recorded qualifier is the application-context one and the recorded scope is activity scope, but
 * get() itself constructs a new checker on every call.
 */
package com.pririnor.payapp.feature.jalsano.lock;

import android.content.Context;

import repository.NativeAuthRepository;

import com.pririnor.payapp.common.app.event.UiReloadEventBus;
import com.pririnor.payapp.common.app.policy.AgePolicyResolver;
import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.feature.jalsano.core.di.PayAuthState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class PayAuthCheckerFactory implements Factory<PayAuthChecker> {
    public final Provider<Context> contextProvider;
    public final Provider<NativeAuthRepository> jalsaNoRepoProvider;
    public final Provider<PayAuthState> payAuthStateProvider;
    public final Provider<AuthSession> authSessionProvider;
    public final Provider<AgePolicyResolver> agePolicyResolverProvider;
    public final Provider<UiReloadEventBus> uiReloadEventBusProvider;

    /**
     * Stores providers without reading them, so creating the factory creates no dependencies.
     */
    public PayAuthCheckerFactory(Provider<Context> contextProvider, Provider<NativeAuthRepository> jalsaNoRepoProvider, Provider<PayAuthState> payAuthStateProvider, Provider<AuthSession> authSessionProvider, Provider<AgePolicyResolver> agePolicyResolverProvider, Provider<UiReloadEventBus> uiReloadEventBusProvider) {
        this.contextProvider = contextProvider;
        this.jalsaNoRepoProvider = jalsaNoRepoProvider;
        this.payAuthStateProvider = payAuthStateProvider;
        this.authSessionProvider = authSessionProvider;
        this.agePolicyResolverProvider = agePolicyResolverProvider;
        this.uiReloadEventBusProvider = uiReloadEventBusProvider;
    }

    public static PayAuthCheckerFactory create(Provider<Context> contextProvider, Provider<NativeAuthRepository> jalsaNoRepoProvider, Provider<PayAuthState> payAuthStateProvider, Provider<AuthSession> authSessionProvider, Provider<AgePolicyResolver> agePolicyResolverProvider, Provider<UiReloadEventBus> uiReloadEventBusProvider) {
        return new PayAuthCheckerFactory(contextProvider, jalsaNoRepoProvider, payAuthStateProvider, authSessionProvider, agePolicyResolverProvider, uiReloadEventBusProvider);
    }

    /**
     * Passes only the Context; this method sets none of the five injected fields.
     */
    public static PayAuthChecker newInstance(Context context) {
        return new PayAuthChecker(context);
    }

    @Override
    public PayAuthChecker get() {
        // The constructor runs before the setters, so PayAuthChecker's constructor cannot see
        // jalsaNoRepo or any of the other injected values.
        PayAuthChecker instance = newInstance(contextProvider.get());
        PayAuthChecker_MembersInjector.setJalsaNoRepo(instance, jalsaNoRepoProvider.get());
        PayAuthChecker_MembersInjector.setPayAuthState(instance, payAuthStateProvider.get());
        PayAuthChecker_MembersInjector.setAuthSession(instance, authSessionProvider.get());
        PayAuthChecker_MembersInjector.setAgePolicyResolver(instance, agePolicyResolverProvider.get());
        // If any provider throws, get() fails before returning, so no partly filled checker leaves
        // this method.
        PayAuthChecker_MembersInjector.setUiReloadEventBus(instance, uiReloadEventBusProvider.get());
        return instance;
    }
}
