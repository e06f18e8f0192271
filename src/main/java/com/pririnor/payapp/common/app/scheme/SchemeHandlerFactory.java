/*
 * Builds the SchemeResolver from eleven dependencies by delegating to
 * SchemeProviders.createSchemeResolver. get resolves every provider in parameter order and
 * forwards the values to newInstance, which null-checks the result. Five of the dependencies share
 * the type ApiRouterFacade and differ only by the qualifiers listed on the class, so inside this
 * class they are told apart by position alone. The recorded scope is Singleton, though this class
 * stores no resolver itself.
 */
package com.pririnor.payapp.common.app.scheme;

import android.content.Context;

import app.di.providers.PayAppCountryMediator;
import apiroute2.ApiRouterFacade;
import com.pririnor.payapp.common.app.policy.AgePolicyResolver;
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository;
import com.pririnor.payapp.common.eventbus.WalletEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Lists the qualifiers on the injected parameters: the application context, and the module
 * qualifiers that separate the ApiRouterFacade bindings.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.pririnor.payapp.common.app.scheme.SchemeModule",
    "com.pririnor.payapp.common.app.realestate.di.RealEstateModule",
    "com.pririnor.payapp.common.app.paypet.di.NGenPaypetModule",
    "com.pririnor.payapp.common.app.remit.di.NGenRemitModule"
})
@DaggerGenerated
public final class SchemeHandlerFactory implements Factory<SchemeResolver> {
  public final Provider<Context> contextProvider;

  public final Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider;

  public final Provider<SchemeVersionChecker> schemeVersionCheckerProvider;

  // This field and the next four all hold ApiRouterFacade providers. Their order must match the
  // parameters of the constructor, create and newInstance exactly, because the compiler cannot
  // catch a swap between arguments of the same type.
  public final Provider<ApiRouterFacade> schemeApiRouterAccessorProvider;

  public final Provider<ApiRouterFacade> appBaseApiRouterAccessorProvider;

  public final Provider<ApiRouterFacade> realEstateApiRouterAccessorProvider;

  public final Provider<ApiRouterFacade> payPetApiRouterAccessorProvider;

  public final Provider<ApiRouterFacade> remitApiRouterAccessorProvider;

  public final Provider<WalletEventBus> walletEventBusProvider;

  public final Provider<PayAppCountryMediator> payAppCountryMediatorProvider;

  public final Provider<AgePolicyResolver> agePolicyResolverProvider;

  // Only stores the providers and resolves nothing until get, so constructing the factory never
  // triggers the creation of any dependency.
  public SchemeHandlerFactory(Provider<Context> contextProvider,
      Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider,
      Provider<SchemeVersionChecker> schemeVersionCheckerProvider,
      Provider<ApiRouterFacade> schemeApiRouterAccessorProvider,
      Provider<ApiRouterFacade> appBaseApiRouterAccessorProvider,
      Provider<ApiRouterFacade> realEstateApiRouterAccessorProvider,
      Provider<ApiRouterFacade> payPetApiRouterAccessorProvider,
      Provider<ApiRouterFacade> remitApiRouterAccessorProvider,
      Provider<WalletEventBus> walletEventBusProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<AgePolicyResolver> agePolicyResolverProvider) {
    this.contextProvider = contextProvider;
    this.appCommonPreferenceRepositoryProvider = appCommonPreferenceRepositoryProvider;
    this.schemeVersionCheckerProvider = schemeVersionCheckerProvider;
    this.schemeApiRouterAccessorProvider = schemeApiRouterAccessorProvider;
    this.appBaseApiRouterAccessorProvider = appBaseApiRouterAccessorProvider;
    this.realEstateApiRouterAccessorProvider = realEstateApiRouterAccessorProvider;
    this.payPetApiRouterAccessorProvider = payPetApiRouterAccessorProvider;
    this.remitApiRouterAccessorProvider = remitApiRouterAccessorProvider;
    this.walletEventBusProvider = walletEventBusProvider;
    this.payAppCountryMediatorProvider = payAppCountryMediatorProvider;
    this.agePolicyResolverProvider = agePolicyResolverProvider;
  }

  @Override
  public SchemeResolver get() {
    // Each call resolves all eleven providers, left to right, before anything is built, and an
    // exception from any provider stops the later ones from being asked. For example, if the remit
    // router provider throws, the event bus, country mediator and age policy providers are never
    // resolved.
    return newInstance(contextProvider.get(), appCommonPreferenceRepositoryProvider.get(), schemeVersionCheckerProvider.get(), schemeApiRouterAccessorProvider.get(), appBaseApiRouterAccessorProvider.get(), realEstateApiRouterAccessorProvider.get(), payPetApiRouterAccessorProvider.get(), remitApiRouterAccessorProvider.get(), walletEventBusProvider.get(), payAppCountryMediatorProvider.get(), agePolicyResolverProvider.get());
  }

  // Static entry point used by the component; it only forwards to the constructor and keeps the
  // same argument order.
  public static SchemeHandlerFactory create(Provider<Context> contextProvider,
      Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider,
      Provider<SchemeVersionChecker> schemeVersionCheckerProvider,
      Provider<ApiRouterFacade> schemeApiRouterAccessorProvider,
      Provider<ApiRouterFacade> appBaseApiRouterAccessorProvider,
      Provider<ApiRouterFacade> realEstateApiRouterAccessorProvider,
      Provider<ApiRouterFacade> payPetApiRouterAccessorProvider,
      Provider<ApiRouterFacade> remitApiRouterAccessorProvider,
      Provider<WalletEventBus> walletEventBusProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<AgePolicyResolver> agePolicyResolverProvider) {
    return new SchemeHandlerFactory(contextProvider, appCommonPreferenceRepositoryProvider, schemeVersionCheckerProvider, schemeApiRouterAccessorProvider, appBaseApiRouterAccessorProvider, realEstateApiRouterAccessorProvider, payPetApiRouterAccessorProvider, remitApiRouterAccessorProvider, walletEventBusProvider, payAppCountryMediatorProvider, agePolicyResolverProvider);
  }

  // Static so that a resolver can be built from values that are already resolved, without going
  // through providers.
  public static SchemeResolver newInstance(Context context,
      AppCommonPreferenceRepository appCommonPreferenceRepository,
      SchemeVersionChecker schemeVersionChecker, ApiRouterFacade schemeApiRouterAccessor,
      ApiRouterFacade appBaseApiRouterAccessor, ApiRouterFacade realEstateApiRouterAccessor,
      ApiRouterFacade payPetApiRouterAccessor, ApiRouterFacade remitApiRouterAccessor,
      WalletEventBus walletEventBus, PayAppCountryMediator payAppCountryMediator,
      AgePolicyResolver agePolicyResolver) {
    // checkNotNullFromProvides throws a NullPointerException if createSchemeResolver returns null,
    // so the code being injected never receives a null resolver.
    return Preconditions.checkNotNullFromProvides(SchemeProviders.INSTANCE.createSchemeResolver(context, appCommonPreferenceRepository, schemeVersionChecker, schemeApiRouterAccessor, appBaseApiRouterAccessor, realEstateApiRouterAccessor, payPetApiRouterAccessor, remitApiRouterAccessor, walletEventBus, payAppCountryMediator, agePolicyResolver));
  }
}
