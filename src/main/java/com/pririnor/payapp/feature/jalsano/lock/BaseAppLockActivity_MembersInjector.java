/*
 * Injects four fields of a BaseAppLockActivity: an AppTerminator, a PayAuthChecker, an AuthSession
 * and an AppLockChecker. injectMembers reads each provider once and passes the value to a static
 * setter, which assigns the matching field directly. The order is appTerminator, payAuthChecker,
 * authSession and then appLockChecker.
 */
package com.pririnor.payapp.feature.jalsano.lock;

import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.core.support.AppTerminator;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class BaseAppLockActivity_MembersInjector implements MembersInjector<BaseAppLockActivity> {
    /**
     * Each provider is read once per injectMembers call; nothing is cached here.
     */
    public final Provider<AppTerminator> appTerminatorInjector;
    public final Provider<PayAuthChecker> payAuthCheckerInjector;
    public final Provider<AuthSession> authSessionInjector;
    public final Provider<AppLockChecker> appLockCheckerInjector;

    /**
     * Only stores providers; no dependency is created until injectMembers runs.
     */
    public BaseAppLockActivity_MembersInjector(Provider<AppTerminator> appTerminatorInjector, Provider<PayAuthChecker> payAuthCheckerInjector, Provider<AuthSession> authSessionInjector, Provider<AppLockChecker> appLockCheckerInjector) {
        this.appTerminatorInjector = appTerminatorInjector;
        this.payAuthCheckerInjector = payAuthCheckerInjector;
        this.authSessionInjector = authSessionInjector;
        this.appLockCheckerInjector = appLockCheckerInjector;
    }

    public static MembersInjector<BaseAppLockActivity> create(Provider<AppTerminator> appTerminatorInjector, Provider<PayAuthChecker> payAuthCheckerInjector, Provider<AuthSession> authSessionInjector, Provider<AppLockChecker> appLockCheckerInjector) {
        return new BaseAppLockActivity_MembersInjector(appTerminatorInjector, payAuthCheckerInjector, authSessionInjector, appLockCheckerInjector);
    }

    /**
     * Assigns the field directly, so BaseAppLockActivity.appLockChecker must stay visible to this
     * package, and its name must match the signature string.
     */
    @InjectedFieldSignature("com.pririnor.payapp.feature.jalsano.lock.BaseAppLockActivity.appLockChecker")
    public static void setAppLockChecker(BaseAppLockActivity baseAppLockActivity, AppLockChecker appLockChecker) {
        baseAppLockActivity.appLockChecker = appLockChecker;
    }

    @InjectedFieldSignature("com.pririnor.payapp.feature.jalsano.lock.BaseAppLockActivity.appTerminator")
    public static void setAppTerminator(BaseAppLockActivity baseAppLockActivity, AppTerminator appTerminator) {
        baseAppLockActivity.appTerminator = appTerminator;
    }

    @InjectedFieldSignature("com.pririnor.payapp.feature.jalsano.lock.BaseAppLockActivity.authSession")
    public static void setAuthSession(BaseAppLockActivity baseAppLockActivity, AuthSession authSession) {
        baseAppLockActivity.authSession = authSession;
    }

    @InjectedFieldSignature("com.pririnor.payapp.feature.jalsano.lock.BaseAppLockActivity.payAuthChecker")
    public static void setPayAuthChecker(BaseAppLockActivity baseAppLockActivity, PayAuthChecker payAuthChecker) {
        baseAppLockActivity.payAuthChecker = payAuthChecker;
    }

    /**
     * If a provider throws partway through, the fields set before it keep their values and the
     * later ones stay unassigned.
     */
    @Override
    public void injectMembers(BaseAppLockActivity baseAppLockActivity) {
        setAppTerminator(baseAppLockActivity, appTerminatorInjector.get());
        setPayAuthChecker(baseAppLockActivity, payAuthCheckerInjector.get());
        setAuthSession(baseAppLockActivity, authSessionInjector.get());
        // appLockChecker is set last, so activity code that uses it must run only after injection
        // has finished.
        setAppLockChecker(baseAppLockActivity, appLockCheckerInjector.get());
    }
}
