/*
 * Dagger factory for WelriTecPaymentsCryptoManager, which needs both an Android Context and a
 * WelriTecPaymentsGetPublicKeyUseCase. get() resolves the two providers and passes the results to
 * newInstance, which constructs a new manager from them.
 */
package com.pririnor.welritec.payments.core.crypto;

import android.content.Context;

import com.pririnor.welritec.payments.core.crypto.usecase.WelriTecPaymentsGetPublicKeyUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CryptoManagerFactory implements Factory<WelriTecPaymentsCryptoManager> {
  public final Provider<Context> contextProvider;

  /**
   * Resolved afresh on each get(); whether the same use case object comes back depends on how the
   * provider is bound.
   */
  public final Provider<WelriTecPaymentsGetPublicKeyUseCase> getPublicKeyUseCaseProvider;

  public CryptoManagerFactory(Provider<Context> contextProvider,
      Provider<WelriTecPaymentsGetPublicKeyUseCase> getPublicKeyUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.getPublicKeyUseCaseProvider = getPublicKeyUseCaseProvider;
  }

  @Override
  public WelriTecPaymentsCryptoManager get() {
    // The Context is resolved before the use case; if either provider throws, no manager is built.
    return newInstance(contextProvider.get(), getPublicKeyUseCaseProvider.get());
  }

  public static CryptoManagerFactory create(Provider<Context> contextProvider,
      Provider<WelriTecPaymentsGetPublicKeyUseCase> getPublicKeyUseCaseProvider) {
    return new CryptoManagerFactory(contextProvider, getPublicKeyUseCaseProvider);
  }

  public static WelriTecPaymentsCryptoManager newInstance(Context context,
      WelriTecPaymentsGetPublicKeyUseCase getPublicKeyUseCase) {
    return new WelriTecPaymentsCryptoManager(context, getPublicKeyUseCase);
  }
}
