/*
 * Builds StackableToastViewModel objects for Dagger from a DispatcherProvider held behind an
 * injected Provider. create() wraps that Provider in a new factory, and get() delegates to
 * newInstance(), the plain constructor call. newInstance() can also be called directly when a
 * dispatcher is already at hand.
 */
package com.pririnor.payapp.common.app.toast;

import app.di.factory.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StackableToastViewModelFactory implements Factory<StackableToastViewModel> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public StackableToastViewModelFactory(Provider<DispatcherProvider> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public StackableToastViewModel get() {
    // The dispatcher is read at call time, so each view model receives whatever the Provider
    // returns then.
    return newInstance(dispatcherProvider.get());
  }

  public static StackableToastViewModelFactory create(
      Provider<DispatcherProvider> dispatcherProvider) {
    return new StackableToastViewModelFactory(dispatcherProvider);
  }

  public static StackableToastViewModel newInstance(DispatcherProvider dispatcherProvider) {
    return new StackableToastViewModel(dispatcherProvider);
  }
}
