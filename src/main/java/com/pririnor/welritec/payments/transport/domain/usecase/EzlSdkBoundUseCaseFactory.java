/*
 * Supplies EzlSdkReadyUseCase objects built around an EzlSdkManager obtained from one provider at
 * each get(). Nothing is cached, so every call yields a distinct use case, while the manager may
 * still be shared if its provider returns one object.
 */
package com.pririnor.welritec.payments.transport.domain.usecase;

import com.pririnor.welritec.payments.transport.sdk.EzlSdkManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for EzlSdkReadyUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EzlSdkBoundUseCaseFactory implements Factory<EzlSdkReadyUseCase> {
  public final Provider<EzlSdkManager> ezlSdkManagerProvider;

  /**
   * Records the provider without resolving or checking it.
   */
  public EzlSdkBoundUseCaseFactory(Provider<EzlSdkManager> ezlSdkManagerProvider) {
    this.ezlSdkManagerProvider = ezlSdkManagerProvider;
  }

  /**
   * Asks the provider for the manager on each call and builds via newInstance.
   */
  @Override
  public EzlSdkReadyUseCase get() {
    return newInstance(ezlSdkManagerProvider.get());
  }

  public static EzlSdkBoundUseCaseFactory create(Provider<EzlSdkManager> ezlSdkManagerProvider) {
    return new EzlSdkBoundUseCaseFactory(ezlSdkManagerProvider);
  }

  /**
   * Builds the use case from a manager the caller already has.
   */
  public static EzlSdkReadyUseCase newInstance(EzlSdkManager ezlSdkManager) {
    return new EzlSdkReadyUseCase(ezlSdkManager);
  }
}
