/*
 * Fills the dependency fields of an AppLockChecker that already exists. injectMembers reads each
 * of the eight providers once and hands the value to a matching static setter, and each setter
 * does nothing but assign one field of the checker. AppLockCheckerFactory.get() calls the same
 * setters right after it constructs a checker, so both paths write the same fields in the same
 * order. Because the setters assign the fields directly, those fields must stay visible to this
 * package.
 */
package com.pririnor.payapp.feature.jalsano.lock;

import app.auth.NoopKeypadAuthenticator;

import app.apiroute.ApiPhaseResolver;

import repository.NativeAuthRepository;

import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.feature.jalsano.core.di.PayAuthState;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import app.http3.WebStorageProvider;

@DaggerGenerated
@QualifierMetadata
public final class AppLockChecker_MembersInjector implements MembersInjector<AppLockChecker> {
    /**
     * Each provider is read once per injectMembers call, so a checker injected twice gets values
     * from two separate get() calls.
     */
    public final Provider<NativeAuthRepository> jalsaNoRepoInjector;
    public final Provider<PayAuthState> payAuthStateInjector;
    public final Provider<AuthSession> authSessionInjector;
    public final Provider<AuthInfoProvider> welriTecAppInfoProviderInjector;
    public final Provider<SessionAuthInfo> welriTecAuthInfoProviderInjector;
    public final Provider<ApiPhaseResolver> apiPhaseProviderInjector;
    public final Provider<WebStorageProvider> payCookieProviderInjector;
    public final Provider<NoopKeypadAuthenticator> naverPayAuthKeypadAnalyticsInjector;

    /**
     * Stores the providers without calling them; values are fetched only when injectMembers runs.
     */
    public AppLockChecker_MembersInjector(Provider<NativeAuthRepository> jalsaNoRepoInjector, Provider<PayAuthState> payAuthStateInjector, Provider<AuthSession> authSessionInjector, Provider<AuthInfoProvider> welriTecAppInfoProviderInjector, Provider<SessionAuthInfo> welriTecAuthInfoProviderInjector, Provider<ApiPhaseResolver> apiPhaseProviderInjector, Provider<WebStorageProvider> payCookieProviderInjector, Provider<NoopKeypadAuthenticator> naverPayAuthKeypadAnalyticsInjector) {
        this.jalsaNoRepoInjector = jalsaNoRepoInjector;
        this.payAuthStateInjector = payAuthStateInjector;
        this.authSessionInjector = authSessionInjector;
        this.welriTecAppInfoProviderInjector = welriTecAppInfoProviderInjector;
        this.welriTecAuthInfoProviderInjector = welriTecAuthInfoProviderInjector;
        this.apiPhaseProviderInjector = apiPhaseProviderInjector;
        this.payCookieProviderInjector = payCookieProviderInjector;
        this.naverPayAuthKeypadAnalyticsInjector = naverPayAuthKeypadAnalyticsInjector;
    }

    /**
     * Returns the interface type, so callers depend only on MembersInjector<AppLockChecker> and
     * not on this class.
     */
    public static MembersInjector<AppLockChecker> create(Provider<NativeAuthRepository> jalsaNoRepoInjector, Provider<PayAuthState> payAuthStateInjector, Provider<AuthSession> authSessionInjector, Provider<AuthInfoProvider> welriTecAppInfoProviderInjector, Provider<SessionAuthInfo> welriTecAuthInfoProviderInjector, Provider<ApiPhaseResolver> apiPhaseProviderInjector, Provider<WebStorageProvider> payCookieProviderInjector, Provider<NoopKeypadAuthenticator> naverPayAuthKeypadAnalyticsInjector) {
        return new AppLockChecker_MembersInjector(jalsaNoRepoInjector, payAuthStateInjector, authSessionInjector, welriTecAppInfoProviderInjector, welriTecAuthInfoProviderInjector, apiPhaseProviderInjector, payCookieProviderInjector, naverPayAuthKeypadAnalyticsInjector);
    }

    /**
     * The signature string names the exact field the setter writes. Renaming the field in
     * AppLockChecker means updating this string and the assignment together.
     */
    @InjectedFieldSignature("com.pririnor.payapp.feature.jalsano.lock.AppLockChecker.apiPhaseProvider")
    public static void setApiPhaseProvider(AppLockChecker appLockChecker, ApiPhaseResolver apiPhaseProvider) {
        appLockChecker.apiPhaseProvider = apiPhaseProvider;
    }

    /**
     * Like every setter here, this one is static, so AppLockCheckerFactory.get() can write the
     * field without creating an injector.
     */
    @InjectedFieldSignature("com.pririnor.payapp.feature.jalsano.lock.AppLockChecker.authSession")
    public static void setAuthSession(AppLockChecker appLockChecker, AuthSession authSession) {
        appLockChecker.authSession = authSession;
    }

    /**
     * The field name and the NoopKeypadAuthenticator type do not match; the setter and its
     * signature string follow the field name.
     */
    @InjectedFieldSignature("com.pririnor.payapp.feature.jalsano.lock.AppLockChecker.naverPayAuthKeypadAnalytics")
    public static void setNaverPayAuthKeypadAnalytics(AppLockChecker appLockChecker, NoopKeypadAuthenticator naverPayAuthKeypadAnalytics) {
        appLockChecker.naverPayAuthKeypadAnalytics = naverPayAuthKeypadAnalytics;
    }

    /**
     * The field is payAuthRepo although it holds a NativeAuthRepository; the signature string follows
     * the field name, not the type.
     */
    @InjectedFieldSignature("com.pririnor.payapp.feature.jalsano.lock.AppLockChecker.payAuthRepo")
    public static void setPayAuthRepo(AppLockChecker appLockChecker, NativeAuthRepository jalsaNoRepo) {
        appLockChecker.payAuthRepo = jalsaNoRepo;
    }

    @InjectedFieldSignature("com.pririnor.payapp.feature.jalsano.lock.AppLockChecker.payAuthState")
    public static void setPayAuthState(AppLockChecker appLockChecker, PayAuthState payAuthState) {
        appLockChecker.payAuthState = payAuthState;
    }

    /**
     * There is no null check: whatever the provider returned is stored as is.
     */
    @InjectedFieldSignature("com.pririnor.payapp.feature.jalsano.lock.AppLockChecker.payCookieProvider")
    public static void setPayCookieProvider(AppLockChecker appLockChecker, WebStorageProvider payCookieProvider) {
        appLockChecker.payCookieProvider = payCookieProvider;
    }

    /**
     * welriTecAppInfoProvider holds an AuthInfoProvider and welriTecAuthInfoProvider holds a
     * SessionAuthInfo. Names and types do not line up, so keep these two setters matched to the
     * right providers.
     */
    @InjectedFieldSignature("com.pririnor.payapp.feature.jalsano.lock.AppLockChecker.welriTecAppInfoProvider")
    public static void setWelriTecAppInfoProvider(AppLockChecker appLockChecker, AuthInfoProvider authInfoProvider) {
        appLockChecker.welriTecAppInfoProvider = authInfoProvider;
    }

    @InjectedFieldSignature("com.pririnor.payapp.feature.jalsano.lock.AppLockChecker.welriTecAuthInfoProvider")
    public static void setWelriTecAuthInfoProvider(AppLockChecker appLockChecker, SessionAuthInfo sessionAuthInfo) {
        appLockChecker.welriTecAuthInfoProvider = sessionAuthInfo;
    }

    /**
     * Writes all eight fields on every call, with no guard against repeat injection. Calling it
     * again replaces each field with the value of another get().
     */
    @Override
    public void injectMembers(AppLockChecker appLockChecker) {
        // This order matches AppLockCheckerFactory.get(), so providers whose get() has side
        // effects see the same sequence on either path.
        setPayAuthRepo(appLockChecker, jalsaNoRepoInjector.get());
        setPayAuthState(appLockChecker, payAuthStateInjector.get());
        setAuthSession(appLockChecker, authSessionInjector.get());
        setWelriTecAppInfoProvider(appLockChecker, welriTecAppInfoProviderInjector.get());
        setWelriTecAuthInfoProvider(appLockChecker, welriTecAuthInfoProviderInjector.get());
        setApiPhaseProvider(appLockChecker, apiPhaseProviderInjector.get());
        setPayCookieProvider(appLockChecker, payCookieProviderInjector.get());
        // This is the last write. If an earlier provider throws, this field and those after the
        // failure stay unassigned while the earlier ones are already set.
        setNaverPayAuthKeypadAnalytics(appLockChecker, naverPayAuthKeypadAnalyticsInjector.get());
    }
}
