/*
 * Sets the AuthSession and AppLockChecker fields of an AppLockCheckerActivity. injectMembers asks
 * each stored provider for a value and passes it to a static setter that writes the field
 * directly; the setters can also be called on their own.
 */
package com.pririnor.payapp.feature.lens.ui;

import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.feature.jalsano.lock.AppLockChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class AppLockCheckerActivityMembersInjector implements MembersInjector<AppLockCheckerActivity> {
  public final Provider<AuthSession> authSessionProvider;

  public final Provider<AppLockChecker> appLockCheckerProvider;

  public AppLockCheckerActivityMembersInjector(Provider<AuthSession> authSessionProvider,
      Provider<AppLockChecker> appLockCheckerProvider) {
    this.authSessionProvider = authSessionProvider;
    this.appLockCheckerProvider = appLockCheckerProvider;
  }

  public static MembersInjector<AppLockCheckerActivity> create(
      Provider<AuthSession> authSessionProvider, Provider<AppLockChecker> appLockCheckerProvider) {
    return new AppLockCheckerActivityMembersInjector(authSessionProvider, appLockCheckerProvider);
  }

  @Override
  public void injectMembers(AppLockCheckerActivity instance) {
    // The auth session is assigned before the lock checker, and each call to injectMembers asks
    // both providers again and overwrites both fields.
    injectAuthSession(instance, authSessionProvider.get());
    injectAppLockChecker(instance, appLockCheckerProvider.get());
  }

  /**
   * The signature string names the exact field written below, so it must follow any rename. The
   * field must stay visible to this package for the direct assignment to compile.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.lens.ui.AppLockCheckerActivity.authSession")
  public static void injectAuthSession(AppLockCheckerActivity instance, AuthSession authSession) {
    instance.authSession = authSession;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.lens.ui.AppLockCheckerActivity.appLockChecker")
  public static void injectAppLockChecker(AppLockCheckerActivity instance,
      AppLockChecker appLockChecker) {
    instance.appLockChecker = appLockChecker;
  }
}
