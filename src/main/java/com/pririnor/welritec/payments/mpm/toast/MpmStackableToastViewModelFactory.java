/*
 * Produces MpmStackableToastViewModel objects from a DispatcherProvider. create wraps a provider,
 * and each get() resolves it and calls newInstance, which invokes the view model's constructor.
 */
package com.pririnor.welritec.payments.mpm.toast;

import com.pririnor.welritec.core.dispatcher.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MpmStackableToastViewModelFactory implements Factory<MpmStackableToastViewModel> {
  /**
   * Stored unresolved; a null provider is accepted here and only fails with a NullPointerException
   * when get() runs.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public MpmStackableToastViewModelFactory(Provider<DispatcherProvider> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MpmStackableToastViewModelFactory create(
      Provider<DispatcherProvider> dispatcherProvider) {
    return new MpmStackableToastViewModelFactory(dispatcherProvider);
  }

  public static MpmStackableToastViewModel newInstance(DispatcherProvider dispatcherProvider) {
    return new MpmStackableToastViewModel(dispatcherProvider);
  }

  @Override
  public MpmStackableToastViewModel get() {
    return newInstance(dispatcherProvider.get());
  }
}
