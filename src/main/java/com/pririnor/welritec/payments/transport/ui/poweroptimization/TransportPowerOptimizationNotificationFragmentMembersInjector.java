/*
 * Fills the welriTecPaymentsPreferencesRepository field of a
 * TransportPowerOptimizationNotificationFragment after the fragment has been created.
 * injectMembers pulls a repository from the stored provider and hands it to the static setter. The
 * setter can also be called on its own with any repository instance, with no provider involved.
 */
package com.pririnor.welritec.payments.transport.ui.poweroptimization;

import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsPreferencesRepository;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TransportPowerOptimizationNotificationFragmentMembersInjector implements MembersInjector<TransportPowerOptimizationNotificationFragment> {
  /**
   * The name follows the provided type, while the field it fills is called
   * welriTecPaymentsPreferencesRepository.
   */
  public final Provider<WelriTecPaymentsPreferencesRepository> preferencesRepositoryProvider;

  public TransportPowerOptimizationNotificationFragmentMembersInjector(
      Provider<WelriTecPaymentsPreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<TransportPowerOptimizationNotificationFragment> create(
      Provider<WelriTecPaymentsPreferencesRepository> preferencesRepositoryProvider) {
    return new TransportPowerOptimizationNotificationFragmentMembersInjector(preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(
      TransportPowerOptimizationNotificationFragment instance) {
    // The provider is asked again on every injectMembers call. Whether two fragments end up
    // sharing one repository therefore depends on how that provider is bound, not on this class.
    injectWelriTecPaymentsPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.poweroptimization.TransportPowerOptimizationNotificationFragment.welriTecPaymentsPreferencesRepository")
  public static void injectWelriTecPaymentsPreferencesRepository(
      TransportPowerOptimizationNotificationFragment instance,
      WelriTecPaymentsPreferencesRepository welriTecPaymentsPreferencesRepository) {
    // This is a plain field assignment, so the target field must stay non-private and in this
    // package. The argument is stored without any check.
    instance.welriTecPaymentsPreferencesRepository = welriTecPaymentsPreferencesRepository;
  }
}
