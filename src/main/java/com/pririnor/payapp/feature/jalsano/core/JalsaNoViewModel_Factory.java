/*
 * Supplies JalsaNoViewModel to the dependency graph: get() pulls a NativeAuthRepository and a
 * DispatcherProvider from their providers and passes them to newInstance, which calls the
 * constructor. create() only wraps the two providers, and newInstance can be called directly when
 * both arguments are already at hand.
 */
package com.pririnor.payapp.feature.jalsano.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.di.factory.DispatcherProvider;
import repository.NativeAuthRepository;

/**
 * Builds a new JalsaNoViewModel on every get(). Nothing in this class caches the result.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JalsaNoViewModel_Factory implements Factory<JalsaNoViewModel> {
  public final Provider<NativeAuthRepository> repositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public JalsaNoViewModel_Factory(Provider<NativeAuthRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public JalsaNoViewModel get() {
    // Both providers are asked again on each call, so whether view models share a repository or
    // dispatcher depends on how those providers are scoped.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static JalsaNoViewModel_Factory create(Provider<NativeAuthRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new JalsaNoViewModel_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Arguments must follow the JalsaNoViewModel constructor order: repository first, then
   * dispatcher.
   */
  public static JalsaNoViewModel newInstance(NativeAuthRepository repository,
      DispatcherProvider dispatcher) {
    return new JalsaNoViewModel(repository, dispatcher);
  }
}
