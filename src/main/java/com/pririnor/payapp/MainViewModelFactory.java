/*
 * Dagger factory that builds a MainViewModel from two providers. get pulls one value from each
 * provider and passes them to newInstance, which calls the constructor; create is the static way
 * to build the factory from providers.
 */
package com.pririnor.payapp;

import com.pririnor.payapp.common.app.engage.tooltip.usecase.GetTooltipPoliciesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.preferences.BottomTabTooltipPolicyController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModelFactory implements Factory<MainViewModel> {
  /**
   * Supplies the use case argument; it is asked for a value on every get.
   */
  public final Provider<GetTooltipPoliciesUseCase> getTooltipPoliciesUseCaseProvider;

  /**
   * Supplies the controller that is passed as the tooltipPolicyRepository argument.
   */
  public final Provider<BottomTabTooltipPolicyController> tooltipPolicyRepositoryProvider;

  public MainViewModelFactory(
      Provider<GetTooltipPoliciesUseCase> getTooltipPoliciesUseCaseProvider,
      Provider<BottomTabTooltipPolicyController> tooltipPolicyRepositoryProvider) {
    this.getTooltipPoliciesUseCaseProvider = getTooltipPoliciesUseCaseProvider;
    this.tooltipPolicyRepositoryProvider = tooltipPolicyRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Each call fetches from both providers and constructs a new view model; the factory itself
    // caches nothing.
    return newInstance(getTooltipPoliciesUseCaseProvider.get(), tooltipPolicyRepositoryProvider.get());
  }

  public static MainViewModelFactory create(
      Provider<GetTooltipPoliciesUseCase> getTooltipPoliciesUseCaseProvider,
      Provider<BottomTabTooltipPolicyController> tooltipPolicyRepositoryProvider) {
    return new MainViewModelFactory(getTooltipPoliciesUseCaseProvider, tooltipPolicyRepositoryProvider);
  }

  /**
   * Takes already-resolved dependencies, so code holding the instances can build the view model
   * without providers.
   */
  public static MainViewModel newInstance(GetTooltipPoliciesUseCase getTooltipPoliciesUseCase,
      BottomTabTooltipPolicyController tooltipPolicyRepository) {
    return new MainViewModel(getTooltipPoliciesUseCase, tooltipPolicyRepository);
  }
}
