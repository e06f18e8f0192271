/*
 * Builds CouponBenefitsViewModel from twelve dependencies: a web view navigator; six coupon use
 * cases (popular benefits, supporting partners, local supporting partners, coupon search, coupon
 * fetch and location-terms agreement); the country mediator; the common preference repository; the
 * payment event bus; the location manager; and a DevLocationProvider. create only keeps the
 * providers. get() resolves all twelve in constructor order and passes them to newInstance, which
 * calls the constructor. The empty scope metadata leaves the binding unscoped, so each get()
 * builds a new view model.
 */
package com.pririnor.payapp.feature.coupon.ui.nearby;

import app.di.providers.PayAppCountryMediator;
import app.webview.nav.WebViewNavigator;

import com.pririnor.payapp.common.app.location.LocationManager;
import com.pririnor.payapp.common.app.location.support.DevLocationProvider;
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository;
import com.pririnor.payapp.common.eventbus.PaymentEventBus;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.AgreeLocationTermsUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.FetchCouponUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetLocalSupportingPartnersUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetPopularBenefitsUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetSupportingPartnersUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SearchCouponsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CouponBenefitsViewModelFactory implements Factory<CouponBenefitsViewModel> {
  /**
   * Supplies the WebViewNavigator given as the view model's first argument.
   */
  public final Provider<WebViewNavigator> inAppBrowserProvider;

  /**
   * Supplies GetPopularBenefitsUseCase, the second constructor argument.
   */
  public final Provider<GetPopularBenefitsUseCase> getPopularBenefitsUseCaseProvider;

  public final Provider<GetSupportingPartnersUseCase> getSupportingPartnersUseCaseProvider;

  public final Provider<GetLocalSupportingPartnersUseCase> getLocalSupportingPartnersUseCaseProvider;

  /**
   * Holds a SearchCouponsUseCase, passed as the constructor's fifth argument.
   */
  public final Provider<SearchCouponsUseCase> getNearbyCouponsUseCaseProvider;

  /**
   * Holds a FetchCouponUseCase, passed sixth, just before the agreement use case.
   */
  public final Provider<FetchCouponUseCase> getLocationTermsAgreementUseCaseProvider;

  /**
   * Holds the AgreeLocationTermsUseCase, passed seventh.
   */
  public final Provider<AgreeLocationTermsUseCase> agreeLocationTermsUseCaseProvider;

  public final Provider<PayAppCountryMediator> payAppCountryMediatorProvider;

  /**
   * Supplies the AppCommonPreferenceRepository, the ninth constructor argument.
   */
  public final Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider;

  /**
   * Supplies the PaymentEventBus. CouponBenefitsFragment is injected with the same type, and
   * whether the two share one instance depends on that binding's scope.
   */
  public final Provider<PaymentEventBus> paymentEventBusProvider;

  public final Provider<LocationManager> locationManagerProvider;

  /**
   * Supplies the DevLocationProvider given as the last constructor argument.
   */
  public final Provider<DevLocationProvider> devLocationResultProvider;

  /**
   * Only stores the providers; nothing is resolved here, so a failing binding surfaces on the
   * first get() call, not at construction.
   */
  public CouponBenefitsViewModelFactory(Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<GetPopularBenefitsUseCase> getPopularBenefitsUseCaseProvider,
      Provider<GetSupportingPartnersUseCase> getSupportingPartnersUseCaseProvider,
      Provider<GetLocalSupportingPartnersUseCase> getLocalSupportingPartnersUseCaseProvider,
      Provider<SearchCouponsUseCase> getNearbyCouponsUseCaseProvider,
      Provider<FetchCouponUseCase> getLocationTermsAgreementUseCaseProvider,
      Provider<AgreeLocationTermsUseCase> agreeLocationTermsUseCaseProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider,
      Provider<PaymentEventBus> paymentEventBusProvider, Provider<LocationManager> locationManagerProvider,
      Provider<DevLocationProvider> devLocationResultProvider) {
    this.inAppBrowserProvider = inAppBrowserProvider;
    this.getPopularBenefitsUseCaseProvider = getPopularBenefitsUseCaseProvider;
    this.getSupportingPartnersUseCaseProvider = getSupportingPartnersUseCaseProvider;
    this.getLocalSupportingPartnersUseCaseProvider = getLocalSupportingPartnersUseCaseProvider;
    this.getNearbyCouponsUseCaseProvider = getNearbyCouponsUseCaseProvider;
    this.getLocationTermsAgreementUseCaseProvider = getLocationTermsAgreementUseCaseProvider;
    this.agreeLocationTermsUseCaseProvider = agreeLocationTermsUseCaseProvider;
    this.payAppCountryMediatorProvider = payAppCountryMediatorProvider;
    this.appCommonPreferenceRepositoryProvider = appCommonPreferenceRepositoryProvider;
    this.paymentEventBusProvider = paymentEventBusProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.devLocationResultProvider = devLocationResultProvider;
  }

  @Override
  public CouponBenefitsViewModel get() {
    // Providers are resolved left to right. If one throws, the ones before it have already been
    // resolved, no view model is created and the exception reaches the caller.
    return newInstance(inAppBrowserProvider.get(), getPopularBenefitsUseCaseProvider.get(), getSupportingPartnersUseCaseProvider.get(), getLocalSupportingPartnersUseCaseProvider.get(), getNearbyCouponsUseCaseProvider.get(), getLocationTermsAgreementUseCaseProvider.get(), agreeLocationTermsUseCaseProvider.get(), payAppCountryMediatorProvider.get(), appCommonPreferenceRepositoryProvider.get(), paymentEventBusProvider.get(), locationManagerProvider.get(), devLocationResultProvider.get());
  }

  public static CouponBenefitsViewModelFactory create(
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<GetPopularBenefitsUseCase> getPopularBenefitsUseCaseProvider,
      Provider<GetSupportingPartnersUseCase> getSupportingPartnersUseCaseProvider,
      Provider<GetLocalSupportingPartnersUseCase> getLocalSupportingPartnersUseCaseProvider,
      Provider<SearchCouponsUseCase> getNearbyCouponsUseCaseProvider,
      Provider<FetchCouponUseCase> getLocationTermsAgreementUseCaseProvider,
      Provider<AgreeLocationTermsUseCase> agreeLocationTermsUseCaseProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider,
      Provider<PaymentEventBus> paymentEventBusProvider, Provider<LocationManager> locationManagerProvider,
      Provider<DevLocationProvider> devLocationResultProvider) {
    // Wraps the providers without resolving any of them, just like the constructor.
    return new CouponBenefitsViewModelFactory(inAppBrowserProvider, getPopularBenefitsUseCaseProvider, getSupportingPartnersUseCaseProvider, getLocalSupportingPartnersUseCaseProvider, getNearbyCouponsUseCaseProvider, getLocationTermsAgreementUseCaseProvider, agreeLocationTermsUseCaseProvider, payAppCountryMediatorProvider, appCommonPreferenceRepositoryProvider, paymentEventBusProvider, locationManagerProvider, devLocationResultProvider);
  }

  /**
   * Passes each argument straight through, in the position the view model's constructor expects,
   * and can be used with ready instances instead of providers.
   */
  public static CouponBenefitsViewModel newInstance(WebViewNavigator inAppBrowser,
      GetPopularBenefitsUseCase getPopularBenefitsUseCase,
      GetSupportingPartnersUseCase getSupportingPartnersUseCase,
      GetLocalSupportingPartnersUseCase getLocalSupportingPartnersUseCase,
      SearchCouponsUseCase getNearbyCouponsUseCase,
      FetchCouponUseCase getLocationTermsAgreementUseCase,
      AgreeLocationTermsUseCase agreeLocationTermsUseCase,
      PayAppCountryMediator payAppCountryMediator,
      AppCommonPreferenceRepository appCommonPreferenceRepository,
      PaymentEventBus paymentEventBus, LocationManager locationManager,
      DevLocationProvider devLocationResultProvider) {
    // Returns a new instance on every call; nothing here is cached.
    return new CouponBenefitsViewModel(inAppBrowser, getPopularBenefitsUseCase, getSupportingPartnersUseCase, getLocalSupportingPartnersUseCase, getNearbyCouponsUseCase, getLocationTermsAgreementUseCase, agreeLocationTermsUseCase, payAppCountryMediator, appCommonPreferenceRepository, paymentEventBus, locationManager, devLocationResultProvider);
  }
}
