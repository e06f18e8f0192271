/*
 * Injects five fields into an existing PayAuthChecker: jalsaNoRepo, payAuthState, authSession,
 * agePolicyResolver and uiReloadEventBus. injectMembers reads each provider once and passes the
 * value to a static setter, and each setter assigns one field directly with no check.
 * PayAuthCheckerFactory.get() calls the same setters right after constructing a checker, so both
 * paths fill the fields the same way.
 */
package com.pririnor.payapp.feature.jalsano.lock;

import repository.NativeAuthRepository;

import com.pririnor.payapp.common.app.event.UiReloadEventBus;
import com.pririnor.payapp.common.app.policy.AgePolicyResolver;
import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.feature.jalsano.core.di.PayAuthState;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class PayAuthChecker_MembersInjector implements MembersInjector<PayAuthChecker> {
    /**
     * Each provider is read once per injectMembers call. A second call fetches again and
     * overwrites the fields.
     */
    public final Provider<NativeAuthRepository> jalsaNoRepoInjector;
    public final Provider<PayAuthState> payAuthStateInjector;
    public final Provider<AuthSession> authSessionInjector;
    public final Provider<AgePolicyResolver> agePolicyResolverInjector;
    public final Provider<UiReloadEventBus> uiReloadEventBusInjector;

    /**
     * Only stores providers; nothing is fetched until injectMembers runs.
     */
    public PayAuthChecker_MembersInjector(Provider<NativeAuthRepository> jalsaNoRepoInjector, Provider<PayAuthState> payAuthStateInjector, Provider<AuthSession> authSessionInjector, Provider<AgePolicyResolver> agePolicyResolverInjector, Provider<UiReloadEventBus> uiReloadEventBusInjector) {
        this.jalsaNoRepoInjector = jalsaNoRepoInjector;
        this.payAuthStateInjector = payAuthStateInjector;
        this.authSessionInjector = authSessionInjector;
        this.agePolicyResolverInjector = agePolicyResolverInjector;
        this.uiReloadEventBusInjector = uiReloadEventBusInjector;
    }

    /**
     * Returns the MembersInjector interface, so callers do not depend on this class.
     */
    public static MembersInjector<PayAuthChecker> create(Provider<NativeAuthRepository> jalsaNoRepoInjector, Provider<PayAuthState> payAuthStateInjector, Provider<AuthSession> authSessionInjector, Provider<AgePolicyResolver> agePolicyResolverInjector, Provider<UiReloadEventBus> uiReloadEventBusInjector) {
        return new PayAuthChecker_MembersInjector(jalsaNoRepoInjector, payAuthStateInjector, authSessionInjector, agePolicyResolverInjector, uiReloadEventBusInjector);
    }

    /**
     * Static, so PayAuthCheckerFactory can use it without an injector. The signature string must
     * name the field that is actually written.
     */
    @InjectedFieldSignature("com.pririnor.payapp.feature.jalsano.lock.PayAuthChecker.agePolicyResolver")
    public static void setAgePolicyResolver(PayAuthChecker payAuthChecker, AgePolicyResolver agePolicyResolver) {
        payAuthChecker.agePolicyResolver = agePolicyResolver;
    }

    @InjectedFieldSignature("com.pririnor.payapp.feature.jalsano.lock.PayAuthChecker.authSession")
    public static void setAuthSession(PayAuthChecker payAuthChecker, AuthSession authSession) {
        payAuthChecker.authSession = authSession;
    }

    /**
     * The field and setter keep the jalsaNoRepo name while the type is NativeAuthRepository.
     * Renaming the field means changing the assignment and the signature string together.
     */
    @InjectedFieldSignature("com.pririnor.payapp.feature.jalsano.lock.PayAuthChecker.jalsaNoRepo")
    public static void setJalsaNoRepo(PayAuthChecker payAuthChecker, NativeAuthRepository jalsaNoRepo) {
        payAuthChecker.jalsaNoRepo = jalsaNoRepo;
    }

    @InjectedFieldSignature("com.pririnor.payapp.feature.jalsano.lock.PayAuthChecker.payAuthState")
    public static void setPayAuthState(PayAuthChecker payAuthChecker, PayAuthState payAuthState) {
        payAuthChecker.payAuthState = payAuthState;
    }

    @InjectedFieldSignature("com.pririnor.payapp.feature.jalsano.lock.PayAuthChecker.uiReloadEventBus")
    public static void setUiReloadEventBus(PayAuthChecker payAuthChecker, UiReloadEventBus uiReloadEventBus) {
        // This is a direct field write, so PayAuthChecker.uiReloadEventBus must remain visible
        // from this package.
        payAuthChecker.uiReloadEventBus = uiReloadEventBus;
    }

    @Override
    public void injectMembers(PayAuthChecker payAuthChecker) {
        // Keep this order, jalsaNoRepo through uiReloadEventBus, the same as in
        // PayAuthCheckerFactory.get().
        setJalsaNoRepo(payAuthChecker, jalsaNoRepoInjector.get());
        setPayAuthState(payAuthChecker, payAuthStateInjector.get());
        setAuthSession(payAuthChecker, authSessionInjector.get());
        setAgePolicyResolver(payAuthChecker, agePolicyResolverInjector.get());
        // Assigned last. If an earlier provider throws, this field and every field after the
        // failure stay unassigned.
        setUiReloadEventBus(payAuthChecker, uiReloadEventBusInjector.get());
    }
}
