package com.pririnor.welritec.payments.transport.ui.poweroptimization;

import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsPreferencesRepository;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.v_2;

import dk0.g_2;

import dn0.c_2;

/**
 * Gives TransportPowerOptimizationNotificationFragment its preferences repository through a field
 * rather than its constructor. The field stays unset until injectMembers runs for that fragment.
 */
@e_2
@v_2
public final class TransportPowerOptimizationNotificationFragmentMembersInjector implements g_2<TransportPowerOptimizationNotificationFragment> {
  /**
   * The name follows the provided type, while the field it fills is called
   * welriTecPaymentsPreferencesRepository.
   */
  public final c_2<WelriTecPaymentsPreferencesRepository> preferencesRepositoryProvider;

  public TransportPowerOptimizationNotificationFragmentMembersInjector(
      c_2<WelriTecPaymentsPreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static g_2<TransportPowerOptimizationNotificationFragment> create(
      c_2<WelriTecPaymentsPreferencesRepository> preferencesRepositoryProvider) {
    return new TransportPowerOptimizationNotificationFragmentMembersInjector(preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(
      TransportPowerOptimizationNotificationFragment instance) {
    // The provider is asked again on every call. Injecting the same fragment twice assigns
    // whatever the provider returns the second time.
    injectWelriTecPaymentsPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.poweroptimization.TransportPowerOptimizationNotificationFragment.welriTecPaymentsPreferencesRepository")
  public static void injectWelriTecPaymentsPreferencesRepository(
      TransportPowerOptimizationNotificationFragment instance,
      WelriTecPaymentsPreferencesRepository welriTecPaymentsPreferencesRepository) {
    // This class assigns the field directly, so the field must not become private.
    instance.welriTecPaymentsPreferencesRepository = welriTecPaymentsPreferencesRepository;
  }
}
