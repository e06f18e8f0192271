/*
 * Performs field injection for TransportChargeActivity. injectMembers pulls a view model factory
 * and a preferences repository from the two providers and assigns each to the matching activity
 * field. The constructor only stores the providers, so building the injector resolves no
 * dependency; values are created or fetched only when injectMembers runs.
 */
package com.pririnor.welritec.payments.transport.ui.charge;

import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsPreferencesRepository;
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;
import dagger.MembersInjector;

/**
 * Injects TransportChargeActivity with a view model factory and a
 * WelriTecPaymentsPreferencesRepository.
 */
@DaggerGenerated
@QualifierMetadata
public final class TransportChargeActivityInjector implements MembersInjector<TransportChargeActivity> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<WelriTecPaymentsPreferencesRepository> welriTecPaymentsPreferencesRepositoryProvider;

  public TransportChargeActivityInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<WelriTecPaymentsPreferencesRepository> welriTecPaymentsPreferencesRepositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.welriTecPaymentsPreferencesRepositoryProvider = welriTecPaymentsPreferencesRepositoryProvider;
  }

  /**
   * Static factory that returns the injector typed as the MembersInjector interface. It does
   * nothing beyond the constructor call.
   */
  public static MembersInjector<TransportChargeActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<WelriTecPaymentsPreferencesRepository> welriTecPaymentsPreferencesRepositoryProvider) {
    return new TransportChargeActivityInjector(viewModelFactoryProvider, welriTecPaymentsPreferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(TransportChargeActivity instance) {
    // Every injectMembers call invokes get on both providers again. Injecting the same activity
    // twice overwrites both fields with the providers' latest results rather than keeping the
    // first ones.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectWelriTecPaymentsPreferencesRepository(instance, welriTecPaymentsPreferencesRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.charge.TransportChargeActivity.viewModelFactory")
  public static void injectViewModelFactory(TransportChargeActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes the field by plain assignment, so the activity field cannot be private. The
   * InjectedFieldSignature string names exactly the field this method writes.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.charge.TransportChargeActivity.welriTecPaymentsPreferencesRepository")
  public static void injectWelriTecPaymentsPreferencesRepository(TransportChargeActivity instance,
      WelriTecPaymentsPreferencesRepository welriTecPaymentsPreferencesRepository) {
    instance.welriTecPaymentsPreferencesRepository = welriTecPaymentsPreferencesRepository;
  }
}
