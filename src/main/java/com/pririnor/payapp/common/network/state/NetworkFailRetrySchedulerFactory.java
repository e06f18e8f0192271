/*
 * Supplies NetworkFailRetryScheduler objects. On every call, get() asks the stored
 * NetworkStateSource provider for a value and passes it to newInstance, so each call builds a
 * fresh scheduler.
 */
package com.pririnor.payapp.common.network.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import network.NetworkStateSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkFailRetrySchedulerFactory implements Factory<NetworkFailRetryScheduler> {
  public final Provider<NetworkStateSource> networkStateProvider;

  public NetworkFailRetrySchedulerFactory(Provider<NetworkStateSource> networkStateProvider) {
    this.networkStateProvider = networkStateProvider;
  }

  @Override
  public NetworkFailRetryScheduler get() {
    return newInstance(networkStateProvider.get());
  }

  public static NetworkFailRetrySchedulerFactory create(
      Provider<NetworkStateSource> networkStateProvider) {
    return new NetworkFailRetrySchedulerFactory(networkStateProvider);
  }

  /**
   * Static entry point that skips the provider, so a caller that already holds a
   * NetworkStateSource can build a scheduler directly through the same constructor.
   */
  public static NetworkFailRetryScheduler newInstance(NetworkStateSource networkState) {
    return new NetworkFailRetryScheduler(networkState);
  }
}
