/*
 * Supplies TransportOneTimeChargeFragment with its view model factory. The provider given to
 * create is kept in a final field and only queried inside injectMembers. injectMembers forwards
 * the value to the static injectViewModelFactory, which assigns the fragment field.
 */
package com.pririnor.welritec.payments.transport.ui.charge;

import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;
import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class TransportOneTimeChargeFragmentInjector implements MembersInjector<TransportOneTimeChargeFragment> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public TransportOneTimeChargeFragmentInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TransportOneTimeChargeFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TransportOneTimeChargeFragmentInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TransportOneTimeChargeFragment instance) {
    // get runs once per injectMembers call; nothing is cached in the injector between calls.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.charge.TransportOneTimeChargeFragment.viewModelFactory")
  public static void injectViewModelFactory(TransportOneTimeChargeFragment instance,
      ViewModelFactory viewModelFactory) {
    // Overwrites any value already in the field; there is no check of the incoming factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
