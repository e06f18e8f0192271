/*
 * Builds a WalletBalanceCardStyleManager for Dagger from three use cases: the color, image id and
 * template image setters. The constructor only stores the three providers. Each get() call takes
 * one object from each provider, in that order, and passes them to newInstance, which calls the
 * manager's constructor. The factory keeps no instance itself, so a single shared manager, as the
 * singleton scope metadata marks, depends on the component that wraps this factory.
 */
package com.pririnor.payapp.feature.wallet.ui.common;

import com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardColorUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardImageIdUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardTemplateImageUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WalletBalanceCardStyleManagerFactory implements Factory<WalletBalanceCardStyleManager> {
  public final Provider<SetWalletBalanceCardColorUseCase> colorUseCaseProvider;

  public final Provider<SetWalletBalanceCardImageIdUseCase> imageIdUseCaseProvider;

  public final Provider<SetWalletBalanceCardTemplateImageUseCase> templateImageUseCaseProvider;

  public WalletBalanceCardStyleManagerFactory(
      Provider<SetWalletBalanceCardColorUseCase> colorUseCaseProvider,
      Provider<SetWalletBalanceCardImageIdUseCase> imageIdUseCaseProvider,
      Provider<SetWalletBalanceCardTemplateImageUseCase> templateImageUseCaseProvider) {
    this.colorUseCaseProvider = colorUseCaseProvider;
    this.imageIdUseCaseProvider = imageIdUseCaseProvider;
    this.templateImageUseCaseProvider = templateImageUseCaseProvider;
  }

  @Override
  public WalletBalanceCardStyleManager get() {
    // All three providers are read on every call, so each manager gets whatever each provider
    // hands out at that moment.
    return newInstance(colorUseCaseProvider.get(), imageIdUseCaseProvider.get(), templateImageUseCaseProvider.get());
  }

  /**
   * Only wraps the providers and reads none of them, so no use case is built until get() runs.
   */
  public static WalletBalanceCardStyleManagerFactory create(
      Provider<SetWalletBalanceCardColorUseCase> colorUseCaseProvider,
      Provider<SetWalletBalanceCardImageIdUseCase> imageIdUseCaseProvider,
      Provider<SetWalletBalanceCardTemplateImageUseCase> templateImageUseCaseProvider) {
    return new WalletBalanceCardStyleManagerFactory(colorUseCaseProvider, imageIdUseCaseProvider, templateImageUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the use cases build a manager without providers; the argument
   * order must match the manager's constructor.
   */
  public static WalletBalanceCardStyleManager newInstance(
      SetWalletBalanceCardColorUseCase colorUseCase,
      SetWalletBalanceCardImageIdUseCase imageIdUseCase,
      SetWalletBalanceCardTemplateImageUseCase templateImageUseCase) {
    return new WalletBalanceCardStyleManager(colorUseCase, imageIdUseCase, templateImageUseCase);
  }
}
