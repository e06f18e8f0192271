/*
 * Builds DefaultMenuSettingViewModel instances from a preference repository and an age policy
 * resolver. The two providers are stored at construction through create; get pulls one value from
 * each and passes them to newInstance, which calls the view model constructor, so the provider
 * path and direct calls share one construction step.
 */
package com.pririnor.payapp.common.app.setting.defaultmenu;

import com.pririnor.payapp.common.app.policy.AgePolicyResolver;
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped: every get() fetches both dependencies again and builds a new DefaultMenuSettingViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultMenuViewModel_Factory implements Factory<DefaultMenuSettingViewModel> {
  public final Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider;

  public final Provider<AgePolicyResolver> agePolicyResolverProvider;

  public DefaultMenuViewModel_Factory(
      Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider,
      Provider<AgePolicyResolver> agePolicyResolverProvider) {
    this.appCommonPreferenceRepositoryProvider = appCommonPreferenceRepositoryProvider;
    this.agePolicyResolverProvider = agePolicyResolverProvider;
  }

  @Override
  public DefaultMenuSettingViewModel get() {
    // Arguments are evaluated left to right, so the repository provider is asked before the
    // resolver provider; if the first throws, the second is never asked.
    return newInstance(appCommonPreferenceRepositoryProvider.get(), agePolicyResolverProvider.get());
  }

  /**
   * Static entry point that only stores the two providers; nothing is fetched until get() is
   * called.
   */
  public static DefaultMenuViewModel_Factory create(
      Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider,
      Provider<AgePolicyResolver> agePolicyResolverProvider) {
    return new DefaultMenuViewModel_Factory(appCommonPreferenceRepositoryProvider, agePolicyResolverProvider);
  }

  /**
   * Builds an DefaultMenuSettingViewModel directly without providers; the argument order must match its constructor.
   */
  public static DefaultMenuSettingViewModel newInstance(
      AppCommonPreferenceRepository appCommonPreferenceRepository,
      AgePolicyResolver agePolicyResolver) {
    return new DefaultMenuSettingViewModel(appCommonPreferenceRepository, agePolicyResolver);
  }
}
