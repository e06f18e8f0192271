/*
 * Builds DecorationWalletViewModel for Dagger from eight dependencies: the getter and setter use
 * cases for the balance card's color and image id, the template image setter, the user image
 * store, the style manager and GetYouthBranoRelTemplateUseCase. The constructor only stores the
 * providers. Each get() call reads all eight in a fixed order and hands them to newInstance, which
 * calls the ViewModel constructor. The empty scope metadata means this binding is not scoped, and
 * DecorationWalletViewModelModule places the ViewModel into Hilt's ViewModel map.
 */
package com.pririnor.payapp.feature.wallet.ui.decoration;

import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBalanceCardColorUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBalanceCardImageIdUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetYouthBranoRelTemplateUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardColorUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardImageIdUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardTemplateImageUseCase;
import com.pririnor.payapp.feature.wallet.ui.common.WalletBalanceCardStyleManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DecorationWalletViewModelFactory implements Factory<DecorationWalletViewModel> {
  public final Provider<GetWalletBalanceCardColorUseCase> getColorUseCaseProvider;

  public final Provider<SetWalletBalanceCardColorUseCase> setColorUseCaseProvider;

  public final Provider<GetWalletBalanceCardImageIdUseCase> getImageIdUseCaseProvider;

  public final Provider<SetWalletBalanceCardImageIdUseCase> setImageIdUseCaseProvider;

  public final Provider<SetWalletBalanceCardTemplateImageUseCase> setTemplateImageUseCaseProvider;

  public final Provider<DecorationWalletUserImageStore> userImageStoreProvider;

  /**
   * Provides the style manager, whose binding in WalletBalanceCardStyleManagerFactory carries
   * singleton scope metadata.
   */
  public final Provider<WalletBalanceCardStyleManager> styleManagerProvider;

  public final Provider<GetYouthBranoRelTemplateUseCase> getYouthBranoRelTemplateUseCaseProvider;

  public DecorationWalletViewModelFactory(
      Provider<GetWalletBalanceCardColorUseCase> getColorUseCaseProvider,
      Provider<SetWalletBalanceCardColorUseCase> setColorUseCaseProvider,
      Provider<GetWalletBalanceCardImageIdUseCase> getImageIdUseCaseProvider,
      Provider<SetWalletBalanceCardImageIdUseCase> setImageIdUseCaseProvider,
      Provider<SetWalletBalanceCardTemplateImageUseCase> setTemplateImageUseCaseProvider,
      Provider<DecorationWalletUserImageStore> userImageStoreProvider,
      Provider<WalletBalanceCardStyleManager> styleManagerProvider,
      Provider<GetYouthBranoRelTemplateUseCase> getYouthBranoRelTemplateUseCaseProvider) {
    this.getColorUseCaseProvider = getColorUseCaseProvider;
    this.setColorUseCaseProvider = setColorUseCaseProvider;
    this.getImageIdUseCaseProvider = getImageIdUseCaseProvider;
    this.setImageIdUseCaseProvider = setImageIdUseCaseProvider;
    this.setTemplateImageUseCaseProvider = setTemplateImageUseCaseProvider;
    this.userImageStoreProvider = userImageStoreProvider;
    this.styleManagerProvider = styleManagerProvider;
    this.getYouthBranoRelTemplateUseCaseProvider = getYouthBranoRelTemplateUseCaseProvider;
  }

  @Override
  public DecorationWalletViewModel get() {
    // All eight providers are read on every call, so each new ViewModel gets what each provider
    // hands out at that moment, which for an unscoped binding can be a fresh use case.
    return newInstance(getColorUseCaseProvider.get(), setColorUseCaseProvider.get(), getImageIdUseCaseProvider.get(), setImageIdUseCaseProvider.get(), setTemplateImageUseCaseProvider.get(), userImageStoreProvider.get(), styleManagerProvider.get(), getYouthBranoRelTemplateUseCaseProvider.get());
  }

  /**
   * Wraps the providers without reading any of them, so nothing is built until get() runs.
   */
  public static DecorationWalletViewModelFactory create(
      Provider<GetWalletBalanceCardColorUseCase> getColorUseCaseProvider,
      Provider<SetWalletBalanceCardColorUseCase> setColorUseCaseProvider,
      Provider<GetWalletBalanceCardImageIdUseCase> getImageIdUseCaseProvider,
      Provider<SetWalletBalanceCardImageIdUseCase> setImageIdUseCaseProvider,
      Provider<SetWalletBalanceCardTemplateImageUseCase> setTemplateImageUseCaseProvider,
      Provider<DecorationWalletUserImageStore> userImageStoreProvider,
      Provider<WalletBalanceCardStyleManager> styleManagerProvider,
      Provider<GetYouthBranoRelTemplateUseCase> getYouthBranoRelTemplateUseCaseProvider) {
    return new DecorationWalletViewModelFactory(getColorUseCaseProvider, setColorUseCaseProvider, getImageIdUseCaseProvider, setImageIdUseCaseProvider, setTemplateImageUseCaseProvider, userImageStoreProvider, styleManagerProvider, getYouthBranoRelTemplateUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build the ViewModel directly. The parameters
   * follow the ViewModel constructor: color getter, then color setter; image id getter, then image
   * id setter; then the template setter, the store, the manager and the template getter.
   */
  public static DecorationWalletViewModel newInstance(GetWalletBalanceCardColorUseCase getColorUseCase,
      SetWalletBalanceCardColorUseCase setColorUseCase,
      GetWalletBalanceCardImageIdUseCase getImageIdUseCase,
      SetWalletBalanceCardImageIdUseCase setImageIdUseCase,
      SetWalletBalanceCardTemplateImageUseCase setTemplateImageUseCase,
      DecorationWalletUserImageStore userImageStore, WalletBalanceCardStyleManager styleManager,
      GetYouthBranoRelTemplateUseCase getYouthBranoRelTemplateUseCase) {
    return new DecorationWalletViewModel(getColorUseCase, setColorUseCase, getImageIdUseCase, setImageIdUseCase, setTemplateImageUseCase, userImageStore, styleManager, getYouthBranoRelTemplateUseCase);
  }
}
