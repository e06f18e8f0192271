/*
 * Wires TransportActivity to a view model factory and a TransportEventBus. create builds the
 * injector from two providers. injectMembers resolves both providers at injection time and assigns
 * the results through static setters, factory first and event bus second.
 */
package com.pririnor.welritec.payments.transport.ui.home;

import com.pririnor.welritec.payments.transport.eventbus.TransportEventBus;
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;
import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class TransportActivityInjector implements MembersInjector<TransportActivity> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Source of the TransportEventBus assigned to the activity's transportEventBus field.
   */
  public final Provider<TransportEventBus> transportEventBusProvider;

  public TransportActivityInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TransportEventBus> transportEventBusProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.transportEventBusProvider = transportEventBusProvider;
  }

  public static MembersInjector<TransportActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TransportEventBus> transportEventBusProvider) {
    return new TransportActivityInjector(viewModelFactoryProvider, transportEventBusProvider);
  }

  @Override
  public void injectMembers(TransportActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // get is called on every injection, so which bus instance the activity receives depends
    // entirely on the provider's own scoping.
    injectTransportEventBus(instance, transportEventBusProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.home.TransportActivity.viewModelFactory")
  public static void injectViewModelFactory(TransportActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.home.TransportActivity.transportEventBus")
  public static void injectTransportEventBus(TransportActivity instance,
      TransportEventBus transportEventBus) {
    // Plain assignment into the activity, so transportEventBus must be accessible from this
    // package.
    instance.transportEventBus = transportEventBus;
  }
}
