/*
 * Builds a WearUserStatusStoreImpl for Dagger from an AuthSession, a DispatcherProvider and a
 * WearPayUserStatusChecker. Each get() resolves all three providers and constructs a new store
 * through newInstance. The scope metadata is empty and no instance is cached here.
 */
package com.pririnor.payapp.wear;

import com.pririnor.payapp.core.auth.AuthSession;

import app.di.factory.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WearUserStatusStoreImplFactory implements Factory<WearUserStatusStoreImpl> {
  public final Provider<AuthSession> sessionProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Supplies the WearPayUserStatusChecker, which is passed third to the store's constructor.
   */
  public final Provider<WearPayUserStatusChecker> checkerProvider;

  public WearUserStatusStoreImplFactory(Provider<AuthSession> sessionProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<WearPayUserStatusChecker> checkerProvider) {
    this.sessionProvider = sessionProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.checkerProvider = checkerProvider;
  }

  @Override
  public WearUserStatusStoreImpl get() {
    return newInstance(sessionProvider.get(), dispatcherProvider.get(), checkerProvider.get());
  }

  public static WearUserStatusStoreImplFactory create(Provider<AuthSession> sessionProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<WearPayUserStatusChecker> checkerProvider) {
    return new WearUserStatusStoreImplFactory(sessionProvider, dispatcherProvider, checkerProvider);
  }

  /**
   * sessionProvider and checkerProvider hold the resolved AuthSession and checker rather than
   * provider wrappers, and dispatcherProvider is a DispatcherProvider object.
   */
  public static WearUserStatusStoreImpl newInstance(AuthSession sessionProvider,
      DispatcherProvider dispatcherProvider, WearPayUserStatusChecker checkerProvider) {
    return new WearUserStatusStoreImpl(sessionProvider, dispatcherProvider, checkerProvider);
  }
}
