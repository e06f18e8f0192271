/*
 * Dagger factory that builds a BannerClient from an AppCommonPreferenceRepository and an
 * AgePolicyResolver. create and the constructor only store the two providers. get() resolves both
 * at call time and passes them to newInstance, which invokes the BannerClient constructor. The
 * binding is unscoped and nothing is cached here, so every get() returns a new BannerClient.
 */
package com.pririnor.payapp.feature.webview.banner;

import com.pririnor.payapp.common.app.policy.AgePolicyResolver;
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BannerStateFactory implements Factory<BannerClient> {
  public final Provider<AppCommonPreferenceRepository> preferenceRepositoryProvider;

  public final Provider<AgePolicyResolver> agePolicyResolverProvider;

  public BannerStateFactory(Provider<AppCommonPreferenceRepository> preferenceRepositoryProvider,
      Provider<AgePolicyResolver> agePolicyResolverProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.agePolicyResolverProvider = agePolicyResolverProvider;
  }

  @Override
  public BannerClient get() {
    // The preference repository is resolved before the age policy resolver, the same order as
    // BannerClient's constructor parameters.
    return newInstance(preferenceRepositoryProvider.get(), agePolicyResolverProvider.get());
  }

  public static BannerStateFactory create(
      Provider<AppCommonPreferenceRepository> preferenceRepositoryProvider,
      Provider<AgePolicyResolver> agePolicyResolverProvider) {
    return new BannerStateFactory(preferenceRepositoryProvider, agePolicyResolverProvider);
  }

  public static BannerClient newInstance(AppCommonPreferenceRepository preferenceRepository,
      AgePolicyResolver agePolicyResolver) {
    return new BannerClient(preferenceRepository, agePolicyResolver);
  }
}
