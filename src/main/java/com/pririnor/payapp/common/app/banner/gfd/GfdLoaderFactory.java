/*
 * Builds a GfdLoader from a BannerRepository. get() resolves the repository from its provider and
 * passes it to the constructor through newInstance. The factory is marked Singleton-scoped but
 * caches nothing itself, so sharing one loader depends on the component that wraps it.
 */
package com.pririnor.payapp.common.app.banner.gfd;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import repository.BannerRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GfdLoaderFactory implements Factory<GfdLoader> {
  public final Provider<BannerRepository> repoProvider;

  public GfdLoaderFactory(Provider<BannerRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GfdLoader get() {
    return newInstance(repoProvider.get());
  }

  public static GfdLoaderFactory create(Provider<BannerRepository> repoProvider) {
    return new GfdLoaderFactory(repoProvider);
  }

  public static GfdLoader newInstance(BannerRepository repo) {
    return new GfdLoader(repo);
  }
}
