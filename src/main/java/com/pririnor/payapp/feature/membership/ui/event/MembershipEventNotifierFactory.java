/*
 * Builds MembershipEventNotifier for Dagger from four providers: an application Context, an app
 * coroutine scope, the auth session and the handheld-to-wear event bus. The constructor and create
 * only store the providers. Each get call pulls one value from every provider and passes them to
 * the static provide method, which calls the notifier's constructor.
 */
package com.pririnor.payapp.feature.membership.ui.event;

import android.content.Context;

import com.pririnor.payapp.common.eventbus.HandheldWearEventBus;
import com.pririnor.payapp.core.auth.AuthSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import coroutine.AppCoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MembershipEventNotifierFactory implements Factory<MembershipEventNotifier> {
  /**
   * Providers are held unresolved and are queried again on every get call, so no dependency is
   * fetched while the factory is being built.
   */
  public final Provider<Context> appContextProvider;

  public final Provider<AppCoroutineScope> appScopeProvider;

  public final Provider<AuthSession> authSessionProvider;

  public final Provider<HandheldWearEventBus> eventBusProvider;

  public MembershipEventNotifierFactory(Provider<Context> appContextProvider,
      Provider<AppCoroutineScope> appScopeProvider, Provider<AuthSession> authSessionProvider,
      Provider<HandheldWearEventBus> eventBusProvider) {
    this.appContextProvider = appContextProvider;
    this.appScopeProvider = appScopeProvider;
    this.authSessionProvider = authSessionProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public MembershipEventNotifier get() {
    // Java evaluates the arguments left to right, so if one provider throws, the later providers
    // are never queried and no notifier is built.
    return provideMembershipEventNotifier(appContextProvider.get(), appScopeProvider.get(), authSessionProvider.get(), eventBusProvider.get());
  }

  public static MembershipEventNotifierFactory create(Provider<Context> appContextProvider,
      Provider<AppCoroutineScope> appScopeProvider, Provider<AuthSession> authSessionProvider,
      Provider<HandheldWearEventBus> eventBusProvider) {
    return new MembershipEventNotifierFactory(appContextProvider, appScopeProvider, authSessionProvider, eventBusProvider);
  }

  public static MembershipEventNotifier provideMembershipEventNotifier(Context appContext,
      AppCoroutineScope appScope, AuthSession authSession, HandheldWearEventBus eventBus) {
    // Arguments are positional and must match the notifier constructor's order: context, scope,
    // session, bus.
    return new MembershipEventNotifier(appContext, appScope, authSession, eventBus);
  }
}
