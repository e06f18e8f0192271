/*
 * Supplies MpmStackableToastClient objects on request. The instance method get() resolves a
 * ViewModelFactory from the stored provider and passes it to newInstance, which calls the client's
 * one-argument constructor.
 */
package com.pririnor.welritec.payments.mpm.toast;

import com.pririnor.welritec.payments.mpm.ui.viewmodel.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MpmStackableToastClientFactory implements Factory<MpmStackableToastClient> {
  public final Provider<ViewModelFactory> viewModelFactory;

  public MpmStackableToastClientFactory(Provider<ViewModelFactory> viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  public static MpmStackableToastClientFactory create(
      Provider<ViewModelFactory> viewModelFactory) {
    return new MpmStackableToastClientFactory(viewModelFactory);
  }

  public static MpmStackableToastClient newInstance(ViewModelFactory viewModelFactory) {
    return new MpmStackableToastClient(viewModelFactory);
  }

  @Override
  public MpmStackableToastClient get() {
    // The ViewModelFactory is fetched at this call, not when the factory is built. Each call
    // constructs a new client, and this class keeps no cached instance.
    return newInstance(viewModelFactory.get());
  }
}
