/*
 * Builds PolicyTermsViewModel instances for Dagger from a JobDispatchers and a CssRepository.
 * create stores the two providers, and each get pulls one value from each and passes them to
 * newInstance, which calls the constructor.
 */
package com.naver.android.techfinlib.register;

import com.naver.android.techfinlib.repository.CssRepository;
import com.naver.android.techfinlib.scrap.JobDispatchers;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PolicyTermsViewModelFactory implements Factory<PolicyTermsViewModel> {
  public final Provider<JobDispatchers> scrapManagerProvider;

  public final Provider<CssRepository> cssRepositoryProvider;

  public PolicyTermsViewModelFactory(Provider<JobDispatchers> scrapManagerProvider,
      Provider<CssRepository> cssRepositoryProvider) {
    this.scrapManagerProvider = scrapManagerProvider;
    this.cssRepositoryProvider = cssRepositoryProvider;
  }

  @Override
  public PolicyTermsViewModel get() {
    // Nothing is cached here: every call constructs a new view model and queries both providers
    // again.
    return newInstance(scrapManagerProvider.get(), cssRepositoryProvider.get());
  }

  public static PolicyTermsViewModelFactory create(Provider<JobDispatchers> scrapManagerProvider,
      Provider<CssRepository> cssRepositoryProvider) {
    return new PolicyTermsViewModelFactory(scrapManagerProvider, cssRepositoryProvider);
  }

  public static PolicyTermsViewModel newInstance(JobDispatchers scrapManager,
      CssRepository cssRepository) {
    // Neither argument is checked, so a null passes straight through to the constructor.
    return new PolicyTermsViewModel(scrapManager, cssRepository);
  }
}
