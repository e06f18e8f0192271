/*
 * Creates GetTooltipPoliciesUseCase instances for dependency injection from a DispatcherProvider
 * and an EngageRepository, the same pair of dependency types that GetAppNoticesUseCase uses. Both
 * providers stay unresolved until get() fetches them and forwards them to newInstance. newInstance
 * can also be called directly with ready objects.
 */
package com.pririnor.payapp.common.app.engage.tooltip.usecase;

import app.di.factory.DispatcherProvider;
import com.pririnor.payapp.common.app.engage.data.EngageRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetTooltipPoliciesUseCaseFactory implements Factory<GetTooltipPoliciesUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Provides the repository interface type rather than a concrete class, so the binding decides
   * which implementation is delivered.
   */
  public final Provider<EngageRepository> engageRepositoryProvider;

  public GetTooltipPoliciesUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<EngageRepository> engageRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.engageRepositoryProvider = engageRepositoryProvider;
  }

  @Override
  public GetTooltipPoliciesUseCase get() {
    // No instance is retained between calls.
    return newInstance(dispatcherProvider.get(), engageRepositoryProvider.get());
  }

  public static GetTooltipPoliciesUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<EngageRepository> engageRepositoryProvider) {
    return new GetTooltipPoliciesUseCaseFactory(dispatcherProvider, engageRepositoryProvider);
  }

  public static GetTooltipPoliciesUseCase newInstance(DispatcherProvider dispatcherProvider,
      EngageRepository engageRepository) {
    return new GetTooltipPoliciesUseCase(dispatcherProvider, engageRepository);
  }
}
