/*
 * Supplies NowBriefAppSearchManager instances to Dagger: get() asks the context provider for a
 * Context and passes it through newInstance to the manager's constructor. This factory makes a new
 * manager on every call. The Singleton scope metadata tells the component to keep a single
 * instance.
 */
package com.pririnor.payapp.thirdparty.nowbrief;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class NowBriefAppSearchManagerFactory implements Factory<NowBriefAppSearchManager> {
  public final Provider<Context> contextProvider;

  public NowBriefAppSearchManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NowBriefAppSearchManager get() {
    return newInstance(contextProvider.get());
  }

  public static NowBriefAppSearchManagerFactory create(Provider<Context> contextProvider) {
    return new NowBriefAppSearchManagerFactory(contextProvider);
  }

  /**
   * Static, so a manager can be built from a Context without a provider.
   */
  public static NowBriefAppSearchManager newInstance(Context context) {
    return new NowBriefAppSearchManager(context);
  }
}
