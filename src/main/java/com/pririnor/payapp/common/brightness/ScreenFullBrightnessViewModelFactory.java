/*
 * Builds ScreenFullBrightnessViewModel instances from a CommonPreferencesRepository. The
 * constructor stores the repository provider. Each get() reads that provider and passes the result
 * through newInstance() to the view model constructor. create() is the static entry that wraps a
 * provider in a new factory.
 */
package com.pririnor.payapp.common.brightness;

import com.pririnor.payapp.common.preferences.CommonPreferencesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScreenFullBrightnessViewModelFactory implements Factory<ScreenFullBrightnessViewModel> {
  public final Provider<CommonPreferencesRepository> preferencesRepositoryProvider;

  public ScreenFullBrightnessViewModelFactory(Provider<CommonPreferencesRepository> commonPreferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = commonPreferencesRepositoryProvider;
  }

  @Override
  public ScreenFullBrightnessViewModel get() {
    // The provider is queried on every call, so whether view models share one repository depends
    // on that provider's scope.
    return newInstance(preferencesRepositoryProvider.get());
  }

  public static ScreenFullBrightnessViewModelFactory create(Provider<CommonPreferencesRepository> commonPreferencesRepositoryProvider) {
    return new ScreenFullBrightnessViewModelFactory(commonPreferencesRepositoryProvider);
  }

  public static ScreenFullBrightnessViewModel newInstance(CommonPreferencesRepository commonPreferencesRepository) {
    return new ScreenFullBrightnessViewModel(commonPreferencesRepository);
  }
}
