/*
 * Builds TransportEntryProvider objects for Dagger from a PermissionGranter provider and a
 * LogoutMonitor provider. The providers are stored unresolved. Each get() resolves both and passes
 * them through newInstance to the constructor, so every call yields a new instance. No scope is
 * recorded.
 */
package com.pririnor.payapp.feature.pay.ui.transport;

import com.pririnor.payapp.common.permission.PermissionGranter;
import com.pririnor.payapp.core.auth.LogoutMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransportEntryProviderFactory implements Factory<TransportEntryProvider> {
  public final Provider<PermissionGranter> permissionGranterProvider;

  public final Provider<LogoutMonitor> logoutMonitorProvider;

  public TransportEntryProviderFactory(Provider<PermissionGranter> permissionGranterProvider,
      Provider<LogoutMonitor> logoutMonitorProvider) {
    this.permissionGranterProvider = permissionGranterProvider;
    this.logoutMonitorProvider = logoutMonitorProvider;
  }

  @Override
  public TransportEntryProvider get() {
    // Both providers are called on every get(), the granter first, matching the constructor order.
    return newInstance(permissionGranterProvider.get(), logoutMonitorProvider.get());
  }

  public static TransportEntryProviderFactory create(
      Provider<PermissionGranter> permissionGranterProvider,
      Provider<LogoutMonitor> logoutMonitorProvider) {
    return new TransportEntryProviderFactory(permissionGranterProvider, logoutMonitorProvider);
  }

  /**
   * Constructs directly from values the caller has already resolved.
   */
  public static TransportEntryProvider newInstance(PermissionGranter permissionGranter,
      LogoutMonitor logoutMonitor) {
    return new TransportEntryProvider(permissionGranter, logoutMonitor);
  }
}
