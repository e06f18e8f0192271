/*
 * Produces IsEzlSdkInitializedUseCase objects, each wrapping an EzlSdkManager taken from a single
 * provider when get() is called. The factory keeps no finished object, so repeated requests return
 * new use cases whose manager sharing depends on the provider binding.
 */
package com.pririnor.welritec.payments.transport.domain.usecase;

import com.pririnor.welritec.payments.transport.sdk.EzlSdkManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for IsEzlSdkInitializedUseCase: each get() builds a new use case from the current providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EzlSdkConnectorFactory implements Factory<IsEzlSdkInitializedUseCase> {
  public final Provider<EzlSdkManager> ezlSdkManagerProvider;

  /**
   * The provider is stored as given; a null one fails only inside get().
   */
  public EzlSdkConnectorFactory(Provider<EzlSdkManager> ezlSdkManagerProvider) {
    this.ezlSdkManagerProvider = ezlSdkManagerProvider;
  }

  /**
   * Resolves the manager per call, then constructs through newInstance.
   */
  @Override
  public IsEzlSdkInitializedUseCase get() {
    return newInstance(ezlSdkManagerProvider.get());
  }

  public static EzlSdkConnectorFactory create(Provider<EzlSdkManager> ezlSdkManagerProvider) {
    return new EzlSdkConnectorFactory(ezlSdkManagerProvider);
  }

  /**
   * Direct path for callers that already hold the manager.
   */
  public static IsEzlSdkInitializedUseCase newInstance(EzlSdkManager ezlSdkManager) {
    return new IsEzlSdkInitializedUseCase(ezlSdkManager);
  }
}
