/*
 * Dagger members injector for AdMobInitializer: injectMembers takes one AdMobManager from the
 * stored provider and assigns it to the initializer's adMobManager field through the static
 * setter.
 */
package com.pririnor.payapp.thirdparty.admob;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AdMobInitializerMembersInjector implements MembersInjector<AdMobInitializer> {
  public final Provider<AdMobManager> adMobManagerProvider;

  public AdMobInitializerMembersInjector(Provider<AdMobManager> adMobManagerProvider) {
    this.adMobManagerProvider = adMobManagerProvider;
  }

  public static MembersInjector<AdMobInitializer> create(
      Provider<AdMobManager> adMobManagerProvider) {
    return new AdMobInitializerMembersInjector(adMobManagerProvider);
  }

  @Override
  public void injectMembers(AdMobInitializer instance) {
    // The provider is asked on every injection; whether the same manager comes back depends on its
    // binding, not on this class.
    injectAdMobManager(instance, adMobManagerProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.thirdparty.admob.AdMobInitializer.adMobManager")
  public static void injectAdMobManager(AdMobInitializer instance, AdMobManager adMobManager) {
    instance.adMobManager = adMobManager;
  }
}
