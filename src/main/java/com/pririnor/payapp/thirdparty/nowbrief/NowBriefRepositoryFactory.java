/*
 * Supplies NowBriefRepository instances to Dagger: get() takes a NowBriefAppSearchManager from its
 * provider and passes it through newInstance to the repository constructor. Each call builds a new
 * repository and queries the provider again. Single-instance behavior comes from the component
 * honoring the Singleton scope metadata.
 */
package com.pririnor.payapp.thirdparty.nowbrief;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class NowBriefRepositoryFactory implements Factory<NowBriefRepository> {
  public final Provider<NowBriefAppSearchManager> appSearchManagerProvider;

  public NowBriefRepositoryFactory(Provider<NowBriefAppSearchManager> appSearchManagerProvider) {
    this.appSearchManagerProvider = appSearchManagerProvider;
  }

  @Override
  public NowBriefRepository get() {
    return newInstance(appSearchManagerProvider.get());
  }

  public static NowBriefRepositoryFactory create(
      Provider<NowBriefAppSearchManager> appSearchManagerProvider) {
    return new NowBriefRepositoryFactory(appSearchManagerProvider);
  }

  public static NowBriefRepository newInstance(NowBriefAppSearchManager appSearchManager) {
    return new NowBriefRepository(appSearchManager);
  }
}
