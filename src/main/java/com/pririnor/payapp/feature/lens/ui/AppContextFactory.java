/*
 * Builds an MpmPaymentLauncher from seven providers: the application Context, app info, a payment
 * account coordinator, payment preferences, the auth session, an app terminator and the payment
 * event bus. get() draws one value from each provider in constructor order and passes them to
 * newInstance, which only calls the launcher's constructor. create wraps the providers in a new
 * factory. Despite its name, the class produces launchers, not contexts.
 */
package com.pririnor.payapp.feature.lens.ui;

import android.content.Context;

import app.info.AppInfo2;

import com.pririnor.payapp.common.eventbus.PaymentEventBus;
import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.core.support.AppTerminator;
import com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator;
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata records the binding as singleton-scoped, yet this class keeps no instance:
 * every get() builds a new launcher, so any sharing must come from whatever holds this factory.
 * The qualifier metadata marks the Context as the application context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppContextFactory implements Factory<MpmPaymentLauncher> {
  public final Provider<Context> applicationContextProvider;

  public final Provider<AppInfo2> coreAppConfigProvider;

  /**
   * Field names differ from their types here: bankAccountCacheProvider yields a
   * PaymentAccountCoordinator and coreAppConfigProvider yields an AppInfo2, so go by the type when
   * rewiring.
   */
  public final Provider<PaymentAccountCoordinator> bankAccountCacheProvider;

  public final Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider;

  public final Provider<AuthSession> authSessionProvider;

  public final Provider<AppTerminator> appTerminatorProvider;

  public final Provider<PaymentEventBus> paymentEventBusProvider;

  public AppContextFactory(Provider<Context> applicationContextProvider,
      Provider<AppInfo2> coreAppConfigProvider,
      Provider<PaymentAccountCoordinator> bankAccountCacheProvider,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider,
      Provider<AuthSession> authSessionProvider, Provider<AppTerminator> appTerminatorProvider,
      Provider<PaymentEventBus> paymentEventBusProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.coreAppConfigProvider = coreAppConfigProvider;
    this.bankAccountCacheProvider = bankAccountCacheProvider;
    this.paymentPreferencesRepositoryProvider = paymentPreferencesRepositoryProvider;
    this.authSessionProvider = authSessionProvider;
    this.appTerminatorProvider = appTerminatorProvider;
    this.paymentEventBusProvider = paymentEventBusProvider;
  }

  @Override
  public MpmPaymentLauncher get() {
    // The providers are asked left to right in the same order as the launcher constructor's
    // parameters, so one that throws stops the later ones from being asked.
    return newInstance(applicationContextProvider.get(), coreAppConfigProvider.get(), bankAccountCacheProvider.get(), paymentPreferencesRepositoryProvider.get(), authSessionProvider.get(), appTerminatorProvider.get(), paymentEventBusProvider.get());
  }

  public static AppContextFactory create(Provider<Context> applicationContextProvider,
      Provider<AppInfo2> coreAppConfigProvider,
      Provider<PaymentAccountCoordinator> bankAccountCacheProvider,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider,
      Provider<AuthSession> authSessionProvider, Provider<AppTerminator> appTerminatorProvider,
      Provider<PaymentEventBus> paymentEventBusProvider) {
    return new AppContextFactory(applicationContextProvider, coreAppConfigProvider, bankAccountCacheProvider, paymentPreferencesRepositoryProvider, authSessionProvider, appTerminatorProvider, paymentEventBusProvider);
  }

  /**
   * Builds the launcher from ready values without any providers; the parameter order must match
   * the launcher constructor.
   */
  public static MpmPaymentLauncher newInstance(Context applicationContext, AppInfo2 coreAppConfig,
      PaymentAccountCoordinator bankAccountCache,
      PaymentPreferencesRepository paymentPreferencesRepository, AuthSession authSession,
      AppTerminator appTerminator, PaymentEventBus paymentEventBus) {
    return new MpmPaymentLauncher(applicationContext, coreAppConfig, bankAccountCache, paymentPreferencesRepository, authSession, appTerminator, paymentEventBus);
  }
}
