/*
 * Builds CouponEventNotifier from four dependencies: the application Context, the app coroutine
 * scope, the auth session and the handheld–wear event bus. create only stores the providers. Each
 * get() call resolves all four in constructor order and hands them to newInstance, which calls the
 * constructor. The Singleton scope metadata records the binding's scope, but this factory caches
 * nothing itself, so a single shared notifier depends on the component that holds the factory.
 */
package com.pririnor.payapp.feature.coupon.ui.event;

import android.content.Context;

import coroutine.AppCoroutineScope;

import com.pririnor.payapp.common.eventbus.HandheldWearEventBus;
import com.pririnor.payapp.core.auth.AuthSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class CouponEventNotifierFactory implements Factory<CouponEventNotifier> {
  /**
   * The qualifier metadata marks this Context as the one qualified as the application context.
   */
  public final Provider<Context> appContextProvider;

  public final Provider<AppCoroutineScope> appScopeProvider;

  public final Provider<AuthSession> authSessionProvider;

  public final Provider<HandheldWearEventBus> eventBusProvider;

  public CouponEventNotifierFactory(Provider<Context> appContextProvider,
      Provider<AppCoroutineScope> appScopeProvider, Provider<AuthSession> authSessionProvider,
      Provider<HandheldWearEventBus> eventBusProvider) {
    this.appContextProvider = appContextProvider;
    this.appScopeProvider = appScopeProvider;
    this.authSessionProvider = authSessionProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CouponEventNotifier get() {
    // Providers are resolved left to right; if one throws, no notifier is built and the later
    // providers are never asked.
    return newInstance(appContextProvider.get(), appScopeProvider.get(), authSessionProvider.get(), eventBusProvider.get());
  }

  public static CouponEventNotifierFactory create(Provider<Context> appContextProvider,
      Provider<AppCoroutineScope> appScopeProvider, Provider<AuthSession> authSessionProvider,
      Provider<HandheldWearEventBus> eventBusProvider) {
    return new CouponEventNotifierFactory(appContextProvider, appScopeProvider, authSessionProvider, eventBusProvider);
  }

  /**
   * Builds the notifier straight from ready instances, with no provider involved.
   */
  public static CouponEventNotifier newInstance(Context appContext, AppCoroutineScope appScope,
      AuthSession authSession, HandheldWearEventBus eventBus) {
    return new CouponEventNotifier(appContext, appScope, authSession, eventBus);
  }
}
