/*
 * Gives TransportErrorFragment its view model factory. The injector keeps one provider, reads it
 * each time injectMembers runs, and passes the result to a static setter that writes the fragment
 * field.
 */
package com.pririnor.welritec.payments.transport.ui.home;

import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;
import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TransportErrorFragmentInjector implements MembersInjector<TransportErrorFragment> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public TransportErrorFragmentInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TransportErrorFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TransportErrorFragmentInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TransportErrorFragment instance) {
    // Reading the provider here rather than in the constructor defers creating the factory until a
    // fragment is injected.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.home.TransportErrorFragment.viewModelFactory")
  public static void injectViewModelFactory(TransportErrorFragment instance,
      ViewModelFactory viewModelFactory) {
    // Replaces the field's current value without any check.
    instance.viewModelFactory = viewModelFactory;
  }
}
