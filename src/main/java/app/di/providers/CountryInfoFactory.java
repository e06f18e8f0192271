/*
 * Supplies a PayAppCountryMediator built from a PayAppCountryRetriever and the common preferences
 * repository. get() resolves both dependencies, retriever first, and hands them to newInstance(),
 * the one construction path here. create() only stores the two providers for later use.
 */
package app.di.providers;

import com.pririnor.payapp.common.preferences.CommonPreferencesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Marked as singleton-scoped, yet get() itself caches nothing and builds a fresh mediator on every
 * call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CountryInfoFactory implements Factory<PayAppCountryMediator> {
  public final Provider<PayAppCountryRetriever> payAppCountryRetrieverProvider;

  public final Provider<CommonPreferencesRepository> commonPreferencesProvider;

  public CountryInfoFactory(Provider<PayAppCountryRetriever> payAppCountryRetrieverProvider,
      Provider<CommonPreferencesRepository> commonPreferencesRepositoryProvider) {
    this.payAppCountryRetrieverProvider = payAppCountryRetrieverProvider;
    // The field name differs from the constructor parameter, but both refer to the preferences
    // repository provider.
    this.commonPreferencesProvider = commonPreferencesRepositoryProvider;
  }

  @Override
  public PayAppCountryMediator get() {
    return newInstance(payAppCountryRetrieverProvider.get(), commonPreferencesProvider.get());
  }

  public static CountryInfoFactory create(Provider<PayAppCountryRetriever> payAppCountryRetrieverProvider,
      Provider<CommonPreferencesRepository> commonPreferencesRepositoryProvider) {
    return new CountryInfoFactory(payAppCountryRetrieverProvider, commonPreferencesRepositoryProvider);
  }

  public static PayAppCountryMediator newInstance(PayAppCountryRetriever payAppCountryRetriever,
      CommonPreferencesRepository commonPreferencesRepository) {
    return new PayAppCountryMediator(payAppCountryRetriever, commonPreferencesRepository);
  }
}
