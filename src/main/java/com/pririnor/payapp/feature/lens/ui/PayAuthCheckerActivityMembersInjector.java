/*
 * Sets the payAuthChecker and authSession fields of PayAuthCheckerActivity from two Dagger
 * providers. On each call, injectMembers() calls get() once on each provider, payAuthChecker
 * first, and passes the results to static setters that write the fields directly. The setters can
 * also be used on their own.
 */
package com.pririnor.payapp.feature.lens.ui;

import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.feature.jalsano.lock.PayAuthChecker;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class PayAuthCheckerActivityMembersInjector implements MembersInjector<PayAuthCheckerActivity> {
  public final Provider<PayAuthChecker> payAuthCheckerProvider;

  public final Provider<AuthSession> authSessionProvider;

  public PayAuthCheckerActivityMembersInjector(Provider<PayAuthChecker> payAuthCheckerProvider,
      Provider<AuthSession> authSessionProvider) {
    this.payAuthCheckerProvider = payAuthCheckerProvider;
    this.authSessionProvider = authSessionProvider;
  }

  /**
   * Does the same as the constructor but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<PayAuthCheckerActivity> create(
      Provider<PayAuthChecker> payAuthCheckerProvider, Provider<AuthSession> authSessionProvider) {
    return new PayAuthCheckerActivityMembersInjector(payAuthCheckerProvider, authSessionProvider);
  }

  @Override
  public void injectMembers(PayAuthCheckerActivity instance) {
    // If this provider throws, authSession is never assigned.
    injectPayAuthChecker(instance, payAuthCheckerProvider.get());
    injectAuthSession(instance, authSessionProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.lens.ui.PayAuthCheckerActivity.payAuthChecker")
  public static void injectPayAuthChecker(PayAuthCheckerActivity instance,
      PayAuthChecker payAuthChecker) {
    instance.payAuthChecker = payAuthChecker;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.lens.ui.PayAuthCheckerActivity.authSession")
  public static void injectAuthSession(PayAuthCheckerActivity instance, AuthSession authSession) {
    instance.authSession = authSession;
  }
}
