/*
 * Fills the appContext and authSession fields of an existing NavFinishTask rather than
 * constructing one. injectMembers reads each provider once per call and hands the values to the
 * two static setters. Those setters can also be called on their own to set a single field.
 */
package com.pririnor.payapp.common.app.nav.feature;

import android.content.Context;

import com.pririnor.payapp.core.auth.AuthSession;

import dagger.MembersInjector;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
public final class FeatureNavFinishTask_MembersInjector implements MembersInjector<NavFinishTask> {
  /**
   * Must supply the application-level Context, as the ApplicationContext qualifier on
   * injectAppContext and in the class metadata requires.
   */
  public final Provider<Context> appContextProvider;

  public final Provider<AuthSession> authSessionProvider;

  public FeatureNavFinishTask_MembersInjector(Provider<Context> appContextProvider,
      Provider<AuthSession> authSessionProvider) {
    this.appContextProvider = appContextProvider;
    this.authSessionProvider = authSessionProvider;
  }

  public static MembersInjector<NavFinishTask> create(
      Provider<Context> appContextProvider, Provider<AuthSession> authSessionProvider) {
    return new FeatureNavFinishTask_MembersInjector(appContextProvider, authSessionProvider);
  }

  @Override
  public void injectMembers(NavFinishTask instance) {
    // The app context is set before the session. Neither setter checks for null, so whatever the
    // provider returns, null included, lands in the field.
    injectAppContext(instance, appContextProvider.get());
    injectAuthSession(instance, authSessionProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.common.app.nav.feature.NavFinishTask.appContext")
  @ApplicationContext
  public static void injectAppContext(NavFinishTask instance, Context appContext) {
    instance.appContext = appContext;
  }

  /**
   * Assigns the field directly, so authSession in NavFinishTask must stay accessible from
   * this package.
   */
  @InjectedFieldSignature("com.pririnor.payapp.common.app.nav.feature.NavFinishTask.authSession")
  public static void injectAuthSession(NavFinishTask instance, AuthSession authSession) {
    instance.authSession = authSession;
  }
}
