/*
 * Creates GetMpmBottomBannerResourceUseCase instances, drawing a DispatcherProvider and an
 * MpmPaymentRepository from its two providers when get() runs. It hands them to newInstance, which
 * calls the constructor. Nothing is cached here, so every get() builds a new use case.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase;

import com.pririnor.welritec.core.dispatcher.DispatcherProvider;
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetMpmBottomBannerResourceUseCaseFactory implements Factory<GetMpmBottomBannerResourceUseCase> {
  public final dagger.internal.Provider<DispatcherProvider> dispatcherProvider;

  // The repository provider; its value becomes the use case's second constructor argument.
  public final dagger.internal.Provider<MpmPaymentRepository> repositoryProvider;

  public GetMpmBottomBannerResourceUseCaseFactory(
      dagger.internal.Provider<DispatcherProvider> dispatcherProvider,
      dagger.internal.Provider<MpmPaymentRepository> repositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMpmBottomBannerResourceUseCase get() {
    // Both providers are consulted on every call, never when the factory is constructed.
    return newInstance(dispatcherProvider.get(), repositoryProvider.get());
  }

  public static GetMpmBottomBannerResourceUseCaseFactory create(
      dagger.internal.Provider<DispatcherProvider> dispatcherProvider,
      dagger.internal.Provider<MpmPaymentRepository> repositoryProvider) {
    return new GetMpmBottomBannerResourceUseCaseFactory(dispatcherProvider, repositoryProvider);
  }

  // Bypasses the providers and builds the use case from the given values.
  public static GetMpmBottomBannerResourceUseCase newInstance(
      DispatcherProvider dispatcherProvider, MpmPaymentRepository repository) {
    return new GetMpmBottomBannerResourceUseCase(dispatcherProvider, repository);
  }
}
