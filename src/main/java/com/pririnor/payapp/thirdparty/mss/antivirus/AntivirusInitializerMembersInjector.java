/*
 * Dagger members injector for AntivirusInitializer: injectMembers asks the stored provider for an
 * AntivirusChecker and assigns it to the initializer's antivirusChecker field through the static
 * setter.
 */
package com.pririnor.payapp.thirdparty.mss.antivirus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AntivirusInitializerMembersInjector implements MembersInjector<AntivirusInitializer> {
  public final Provider<AntivirusChecker> antivirusCheckerProvider;

  public AntivirusInitializerMembersInjector(
      Provider<AntivirusChecker> antivirusCheckerProvider) {
    this.antivirusCheckerProvider = antivirusCheckerProvider;
  }

  public static MembersInjector<AntivirusInitializer> create(
      Provider<AntivirusChecker> antivirusCheckerProvider) {
    return new AntivirusInitializerMembersInjector(antivirusCheckerProvider);
  }

  @Override
  public void injectMembers(AntivirusInitializer instance) {
    // One provider call per injection; injecting the same initializer twice overwrites the field
    // with whatever the provider returns next.
    injectAntivirusChecker(instance, antivirusCheckerProvider.get());
  }

  /**
   * Direct field write, so the target field must be reachable from this package.
   */
  @InjectedFieldSignature("com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusInitializer.antivirusChecker")
  public static void injectAntivirusChecker(AntivirusInitializer instance,
      AntivirusChecker antivirusChecker) {
    instance.antivirusChecker = antivirusChecker;
  }
}
