/*
 * Supplies a PayAppCountryRetriever built from a PayAppCountryProvider, a DevSettingProvider and
 * the common preferences repository. get() pulls one value from each provider in constructor order
 * and passes them to newInstance(). create() only wraps the three providers for later use.
 */
package app.di.providers;

import com.pririnor.payapp.common.preferences.CommonPreferencesRepository;

import app.devsettings.DevSettingProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is recorded here, but the factory holds no instance: every get() constructs a
 * new retriever.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PayAppCountryRetrieverFactory implements Factory<PayAppCountryRetriever> {
  public final Provider<PayAppCountryProvider> countryProvider;

  public final Provider<DevSettingProvider> devSettingProvider;

  public final Provider<CommonPreferencesRepository> commonPreferencesProvider;

  public PayAppCountryRetrieverFactory(Provider<PayAppCountryProvider> countryProvider,
      Provider<DevSettingProvider> devSettingProvider,
      Provider<CommonPreferencesRepository> commonPreferencesRepositoryProvider) {
    this.countryProvider = countryProvider;
    this.devSettingProvider = devSettingProvider;
    this.commonPreferencesProvider = commonPreferencesRepositoryProvider;
  }

  @Override
  public PayAppCountryRetriever get() {
    // Arguments are evaluated left to right, so a failure in the country provider surfaces before
    // the dev-setting or preferences providers are touched.
    return newInstance(countryProvider.get(), devSettingProvider.get(), commonPreferencesProvider.get());
  }

  public static PayAppCountryRetrieverFactory create(Provider<PayAppCountryProvider> countryProvider,
      Provider<DevSettingProvider> devSettingProvider,
      Provider<CommonPreferencesRepository> commonPreferencesRepositoryProvider) {
    return new PayAppCountryRetrieverFactory(countryProvider, devSettingProvider, commonPreferencesRepositoryProvider);
  }

  /**
   * Argument order must match the retriever's constructor: country provider, then dev settings,
   * then preferences.
   */
  public static PayAppCountryRetriever newInstance(PayAppCountryProvider countryProvider,
      DevSettingProvider devSettingProvider, CommonPreferencesRepository commonPreferencesRepository) {
    return new PayAppCountryRetriever(countryProvider, devSettingProvider, commonPreferencesRepository);
  }
}
