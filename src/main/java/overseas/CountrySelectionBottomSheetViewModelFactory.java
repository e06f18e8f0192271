/*
 * Builds CountrySelectionBottomSheetViewModel from three providers that are fixed at construction.
 * Each get() asks every provider for its value and passes the three values to newInstance, which
 * calls the view model's constructor. create is a static way to build the factory with the same
 * providers.
 */
package overseas;

import app.di.providers.PayAppCountryMediator;
import app.webview.nav.WebViewNavigator;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CountrySelectionBottomSheetViewModelFactory implements Factory<CountrySelectionBottomSheetViewModel> {
  public final Provider<PayAppCountryMediator> payAppCountryMediatorProvider;

  /**
   * The WebViewNavigator provider is named inAppBrowser here. Its value reaches the view model as
   * the second constructor argument.
   */
  public final Provider<WebViewNavigator> inAppBrowserProvider;

  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

  public CountrySelectionBottomSheetViewModelFactory(
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider) {
    this.payAppCountryMediatorProvider = payAppCountryMediatorProvider;
    this.inAppBrowserProvider = inAppBrowserProvider;
    this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
  }

  @Override
  public CountrySelectionBottomSheetViewModel get() {
    // The providers are asked on every get() call, in parameter order. Each call therefore builds
    // a new view model from whatever the providers return at that moment.
    return newInstance(payAppCountryMediatorProvider.get(), inAppBrowserProvider.get(), paymentInMemoryRepositoryProvider.get());
  }

  public static CountrySelectionBottomSheetViewModelFactory create(
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider) {
    return new CountrySelectionBottomSheetViewModelFactory(payAppCountryMediatorProvider, inAppBrowserProvider, paymentInMemoryRepositoryProvider);
  }

  /**
   * Code that already holds the three dependencies can build the view model through newInstance
   * without any providers. get() also goes through it, so the constructor is called in one place.
   */
  public static CountrySelectionBottomSheetViewModel newInstance(
      PayAppCountryMediator payAppCountryMediator, WebViewNavigator inAppBrowser,
      PaymentInMemoryRepository paymentInMemoryRepository) {
    return new CountrySelectionBottomSheetViewModel(payAppCountryMediator, inAppBrowser, paymentInMemoryRepository);
  }
}
