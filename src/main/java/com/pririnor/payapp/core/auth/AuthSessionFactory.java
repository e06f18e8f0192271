/*
 * Dagger factory that assembles an AuthSession from four dependencies: the application Context,
 * the app coroutine scope, a PayAuthManager and a LogoutMonitor. Each get asks every provider in
 * that order and passes the results to newInstance, which calls the AuthSession constructor
 * directly. create and newInstance also let code build either the factory or the session by hand.
 */
package com.pririnor.payapp.core.auth;

import android.content.Context;

import coroutine.AppCoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AuthSessionFactory implements Factory<AuthSession> {
  public final Provider<Context> contextProvider;

  public final Provider<AppCoroutineScope> appScopeProvider;

  /**
   * Named authenticator here; the session receives it as its third argument.
   */
  public final Provider<app.payauth.PayAuthManager> authenticatorProvider;

  public final Provider<LogoutMonitor> logoutMonitorProvider;

  public AuthSessionFactory(Provider<Context> contextProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<app.payauth.PayAuthManager> authenticatorProvider,
      Provider<LogoutMonitor> logoutMonitorProvider) {
    this.contextProvider = contextProvider;
    this.appScopeProvider = appScopeProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.logoutMonitorProvider = logoutMonitorProvider;
  }

  @Override
  public AuthSession get() {
    // A fresh AuthSession is built per call; the Singleton scope metadata is not enforced inside
    // this class.
    return newInstance(contextProvider.get(), appScopeProvider.get(), authenticatorProvider.get(), logoutMonitorProvider.get());
  }

  public static AuthSessionFactory create(Provider<Context> contextProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<app.payauth.PayAuthManager> authenticatorProvider,
      Provider<LogoutMonitor> logoutMonitorProvider) {
    return new AuthSessionFactory(contextProvider, appScopeProvider, authenticatorProvider, logoutMonitorProvider);
  }

  public static AuthSession newInstance(Context appContext, AppCoroutineScope appScope,
      app.payauth.PayAuthManager authenticator, LogoutMonitor logoutMonitor) {
    return new AuthSession(appContext, appScope, authenticator, logoutMonitor);
  }
}
