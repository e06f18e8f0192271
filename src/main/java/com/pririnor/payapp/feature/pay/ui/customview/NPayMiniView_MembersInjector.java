/*
 * Sets three fields of an NPayMiniView from providers: an application coroutine scope, a country
 * mediator and an in-memory payment repository. create() and the constructor only store the
 * providers. injectMembers then asks each provider for a value and writes it through the matching
 * public static inject method, and each of those methods can also be called on its own.
 */
package com.pririnor.payapp.feature.pay.ui.customview;

import app.di.providers.PayAppCountryMediator;

import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;

import coroutine.AppCoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class NPayMiniView_MembersInjector implements MembersInjector<NPayMiniView> {
  /**
   * Each provider is held without being resolved until injectMembers runs, so building this
   * injector requests nothing from the graph.
   */
  public final Provider<AppCoroutineScope> applicationScopeProvider;

  public final Provider<PayAppCountryMediator> payAppCountryMediatorProvider;

  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

  public NPayMiniView_MembersInjector(Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.payAppCountryMediatorProvider = payAppCountryMediatorProvider;
    this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
  }

  public static MembersInjector<NPayMiniView> create(
      Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider) {
    return new NPayMiniView_MembersInjector(applicationScopeProvider, payAppCountryMediatorProvider, paymentInMemoryRepositoryProvider);
  }

  @Override
  public void injectMembers(NPayMiniView instance) {
    // The fields are written in this order. If a get() throws, fields already set keep their new
    // values and the later fields stay as they were.
    injectApplicationScope(instance, applicationScopeProvider.get());
    injectPayAppCountryMediator(instance, payAppCountryMediatorProvider.get());
    injectPaymentInMemoryRepository(instance, paymentInMemoryRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.NPayMiniView.applicationScope")
  public static void injectApplicationScope(NPayMiniView instance,
      AppCoroutineScope applicationScope) {
    // This is a plain assignment with no checks, so the field must not be private in NPayMiniView.
    instance.applicationScope = applicationScope;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.NPayMiniView.payAppCountryMediator")
  public static void injectPayAppCountryMediator(NPayMiniView instance,
      PayAppCountryMediator payAppCountryMediator) {
    // This is the same direct write; calling it again replaces the mediator already stored.
    instance.payAppCountryMediator = payAppCountryMediator;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.NPayMiniView.paymentInMemoryRepository")
  public static void injectPaymentInMemoryRepository(NPayMiniView instance,
      PaymentInMemoryRepository paymentInMemoryRepository) {
    instance.paymentInMemoryRepository = paymentInMemoryRepository;
  }
}
