/*
 * Builds BranoRelViewModel instances for dependency injection from twenty-three providers, one per
 * view model dependency. The constructor, or the static create() that only forwards to it, stores
 * the providers. get() then pulls one value from each provider in a fixed order and hands the
 * values to newInstance(), which calls the view model constructor with the same argument order.
 * The stored providers are the only state and are final, so create() is needed just once and any
 * number of get() calls may follow.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel;

import android.content.Context;

import com.pririnor.payapp.common.eventbus.WalletEventBus;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayMoneyMemberInfoUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayPointDetailUseCase;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetPayPetCharacterUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBalanceCardColorUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBalanceCardImageIdUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBalanceCardTemplateImageUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBalanceDisplayableUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBannerExposureStartTimeUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletYouthConnectedAccountUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.IssueWalletVirtualAccountInfoUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.ResumeWalletVirtualAccountUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceDisplayableUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBannerExposureStartTimeUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.SuspendWalletVirtualAccountUseCase;
import com.pririnor.payapp.feature.wallet.ui.common.WalletBalanceCardStyleManager;
import com.pririnor.payapp.feature.wallet.ui.decoration.DecorationWalletUserImageStore;
import com.pririnor.payapp.feature.wallet.ui.support.WalletFdsHelper;
import com.pririnor.payapp.feature.wallet.ui.support.WalletUiEventHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import wallet.web.WalletWebUrls;

import app.webview.nav.WebViewNavigator;

/**
 * Dagger factory for BranoRelViewModel. The empty scope metadata means it is unscoped: every
 * get() builds a new view model and queries every provider again. The qualifier metadata marks the
 * Context dependency as the application context, not an activity context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class BranoRelViewModelFactory implements Factory<BranoRelViewModel> {
  /**
   * Supplies the first view model argument; like every provider field here it is set once in the
   * constructor and read only by get().
   */
  public final Provider<Context> applicationContextProvider;

  /**
   * Supplies the second argument, which newInstance() receives as its navigator parameter.
   */
  public final Provider<WebViewNavigator> webViewNavigatorProvider;

  /**
   * Supplies the third argument.
   */
  public final Provider<WalletWebUrls> walletWebUrlsProvider;

  /**
   * Supplies the fourth argument, which newInstance() receives as uiEventHandler.
   */
  public final Provider<WalletUiEventHandler> uiEventHandlerProvider;

  /**
   * Supplies the fifth argument.
   */
  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

  /**
   * Supplies the sixth argument.
   */
  public final Provider<WalletFdsHelper> walletFdsHelperProvider;

  /**
   * This provider and the next supply the seventh and eighth arguments; both use case types come
   * from the pay feature package rather than the wallet one.
   */
  public final Provider<GetNPayPointDetailUseCase> getNPayPointDetailUseCaseProvider;

  public final Provider<GetNPayMoneyMemberInfoUseCase> getNPayMoneyMemberInfoUseCaseProvider;

  /**
   * Supplies the ninth argument.
   */
  public final Provider<GetPayPetCharacterUseCase> getPayPetCharacterUseCaseProvider;

  /**
   * Supplies the tenth argument; the matching setter use case follows as the eleventh, so in this
   * pair the getter comes first.
   */
  public final Provider<GetWalletBalanceDisplayableUseCase> getWalletBalanceDisplayableUseCaseProvider;

  public final Provider<SetWalletBalanceDisplayableUseCase> setWalletBalanceDisplayableUseCaseProvider;

  /**
   * Supplies the twelfth argument; the suspend use case follows as the thirteenth.
   */
  public final Provider<ResumeWalletVirtualAccountUseCase> resumeWalletVirtualAccountUseCaseProvider;

  public final Provider<SuspendWalletVirtualAccountUseCase> suspendWalletVirtualAccountUseCaseProvider;

  /**
   * Supplies the fourteenth argument.
   */
  public final Provider<GetWalletYouthConnectedAccountUseCase> getWalletYouthConnectedAccountUseCaseProvider;

  /**
   * Supplies the fifteenth argument.
   */
  public final Provider<IssueWalletVirtualAccountInfoUseCase> issueWalletVirtualAccountInfoUseCaseProvider;

  /**
   * Supplies the sixteenth argument; unlike the balance displayable pair, the setter comes before
   * its getter (seventeenth), and every parameter list in this class keeps that same order.
   */
  public final Provider<SetWalletBannerExposureStartTimeUseCase> setWalletBannerExposureStartTimeUseCaseProvider;

  public final Provider<GetWalletBannerExposureStartTimeUseCase> getWalletBannerExposureStartTimeUseCaseProvider;

  /**
   * This provider and the next two supply the eighteenth to twentieth arguments, all three balance
   * card use cases in a row.
   */
  public final Provider<GetWalletBalanceCardColorUseCase> getWalletBalanceCardColorUseCaseProvider;

  public final Provider<GetWalletBalanceCardImageIdUseCase> getWalletBalanceCardImageIdUseCaseProvider;

  public final Provider<GetWalletBalanceCardTemplateImageUseCase> getWalletBalanceCardTemplateImageUseCaseProvider;

  /**
   * Supplies the twenty-first argument.
   */
  public final Provider<DecorationWalletUserImageStore> decorationWalletUserImageStoreProvider;

  /**
   * Supplies the twenty-second argument.
   */
  public final Provider<WalletEventBus> walletEventBusProvider;

  /**
   * Supplies the last, twenty-third argument.
   */
  public final Provider<WalletBalanceCardStyleManager> walletBalanceCardStyleManagerProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory resolves nothing; a
   * null provider is not rejected here and would only fail with a NullPointerException once get()
   * reaches it.
   */
  public BranoRelViewModelFactory(Provider<Context> applicationContextProvider,
      Provider<WebViewNavigator> webViewNavigatorProvider,
      Provider<WalletWebUrls> walletWebUrlsProvider,
      Provider<WalletUiEventHandler> uiEventHandlerProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<WalletFdsHelper> walletFdsHelperProvider,
      Provider<GetNPayPointDetailUseCase> getNPayPointDetailUseCaseProvider,
      Provider<GetNPayMoneyMemberInfoUseCase> getNPayMoneyMemberInfoUseCaseProvider,
      Provider<GetPayPetCharacterUseCase> getPayPetCharacterUseCaseProvider,
      Provider<GetWalletBalanceDisplayableUseCase> getWalletBalanceDisplayableUseCaseProvider,
      Provider<SetWalletBalanceDisplayableUseCase> setWalletBalanceDisplayableUseCaseProvider,
      Provider<ResumeWalletVirtualAccountUseCase> resumeWalletVirtualAccountUseCaseProvider,
      Provider<SuspendWalletVirtualAccountUseCase> suspendWalletVirtualAccountUseCaseProvider,
      Provider<GetWalletYouthConnectedAccountUseCase> getWalletYouthConnectedAccountUseCaseProvider,
      Provider<IssueWalletVirtualAccountInfoUseCase> issueWalletVirtualAccountInfoUseCaseProvider,
      Provider<SetWalletBannerExposureStartTimeUseCase> setWalletBannerExposureStartTimeUseCaseProvider,
      Provider<GetWalletBannerExposureStartTimeUseCase> getWalletBannerExposureStartTimeUseCaseProvider,
      Provider<GetWalletBalanceCardColorUseCase> getWalletBalanceCardColorUseCaseProvider,
      Provider<GetWalletBalanceCardImageIdUseCase> getWalletBalanceCardImageIdUseCaseProvider,
      Provider<GetWalletBalanceCardTemplateImageUseCase> getWalletBalanceCardTemplateImageUseCaseProvider,
      Provider<DecorationWalletUserImageStore> decorationWalletUserImageStoreProvider,
      Provider<WalletEventBus> walletEventBusProvider,
      Provider<WalletBalanceCardStyleManager> walletBalanceCardStyleManagerProvider) {
    // Each assignment keeps the reference it was given, so the provider objects are shared with
    // the caller that passed them in.
    this.applicationContextProvider = applicationContextProvider;
    this.webViewNavigatorProvider = webViewNavigatorProvider;
    this.walletWebUrlsProvider = walletWebUrlsProvider;
    this.uiEventHandlerProvider = uiEventHandlerProvider;
    this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
    this.walletFdsHelperProvider = walletFdsHelperProvider;
    this.getNPayPointDetailUseCaseProvider = getNPayPointDetailUseCaseProvider;
    this.getNPayMoneyMemberInfoUseCaseProvider = getNPayMoneyMemberInfoUseCaseProvider;
    this.getPayPetCharacterUseCaseProvider = getPayPetCharacterUseCaseProvider;
    this.getWalletBalanceDisplayableUseCaseProvider = getWalletBalanceDisplayableUseCaseProvider;
    this.setWalletBalanceDisplayableUseCaseProvider = setWalletBalanceDisplayableUseCaseProvider;
    this.resumeWalletVirtualAccountUseCaseProvider = resumeWalletVirtualAccountUseCaseProvider;
    this.suspendWalletVirtualAccountUseCaseProvider = suspendWalletVirtualAccountUseCaseProvider;
    this.getWalletYouthConnectedAccountUseCaseProvider = getWalletYouthConnectedAccountUseCaseProvider;
    this.issueWalletVirtualAccountInfoUseCaseProvider = issueWalletVirtualAccountInfoUseCaseProvider;
    this.setWalletBannerExposureStartTimeUseCaseProvider = setWalletBannerExposureStartTimeUseCaseProvider;
    this.getWalletBannerExposureStartTimeUseCaseProvider = getWalletBannerExposureStartTimeUseCaseProvider;
    this.getWalletBalanceCardColorUseCaseProvider = getWalletBalanceCardColorUseCaseProvider;
    this.getWalletBalanceCardImageIdUseCaseProvider = getWalletBalanceCardImageIdUseCaseProvider;
    this.getWalletBalanceCardTemplateImageUseCaseProvider = getWalletBalanceCardTemplateImageUseCaseProvider;
    this.decorationWalletUserImageStoreProvider = decorationWalletUserImageStoreProvider;
    this.walletEventBusProvider = walletEventBusProvider;
    this.walletBalanceCardStyleManagerProvider = walletBalanceCardStyleManagerProvider;
  }

  /**
   * Each call returns a new BranoRelViewModel; whether its dependencies are shared with earlier
   * calls depends only on what each provider returns.
   */
  @Override
  public BranoRelViewModel get() {
    // Java evaluates arguments left to right, so the providers run in field order, from the
    // context provider to the style manager provider; if one throws, the providers after it are
    // not called and no view model is built. For example, if the sixth, walletFdsHelperProvider,
    // throws, the five before it have already run and the remaining seventeen have not. All
    // twenty-three parameter types differ, so an argument placed in the wrong slot fails to
    // compile instead of wiring the wrong dependency.
    return newInstance(applicationContextProvider.get(), webViewNavigatorProvider.get(), walletWebUrlsProvider.get(), uiEventHandlerProvider.get(), paymentInMemoryRepositoryProvider.get(), walletFdsHelperProvider.get(), getNPayPointDetailUseCaseProvider.get(), getNPayMoneyMemberInfoUseCaseProvider.get(), getPayPetCharacterUseCaseProvider.get(), getWalletBalanceDisplayableUseCaseProvider.get(), setWalletBalanceDisplayableUseCaseProvider.get(), resumeWalletVirtualAccountUseCaseProvider.get(), suspendWalletVirtualAccountUseCaseProvider.get(), getWalletYouthConnectedAccountUseCaseProvider.get(), issueWalletVirtualAccountInfoUseCaseProvider.get(), setWalletBannerExposureStartTimeUseCaseProvider.get(), getWalletBannerExposureStartTimeUseCaseProvider.get(), getWalletBalanceCardColorUseCaseProvider.get(), getWalletBalanceCardImageIdUseCaseProvider.get(), getWalletBalanceCardTemplateImageUseCaseProvider.get(), decorationWalletUserImageStoreProvider.get(), walletEventBusProvider.get(), walletBalanceCardStyleManagerProvider.get());
  }

  /**
   * Takes the same parameters in the same order as the constructor and only forwards them, so it
   * also calls no provider.
   */
  public static BranoRelViewModelFactory create(Provider<Context> applicationContextProvider,
      Provider<WebViewNavigator> webViewNavigatorProvider,
      Provider<WalletWebUrls> walletWebUrlsProvider,
      Provider<WalletUiEventHandler> uiEventHandlerProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<WalletFdsHelper> walletFdsHelperProvider,
      Provider<GetNPayPointDetailUseCase> getNPayPointDetailUseCaseProvider,
      Provider<GetNPayMoneyMemberInfoUseCase> getNPayMoneyMemberInfoUseCaseProvider,
      Provider<GetPayPetCharacterUseCase> getPayPetCharacterUseCaseProvider,
      Provider<GetWalletBalanceDisplayableUseCase> getWalletBalanceDisplayableUseCaseProvider,
      Provider<SetWalletBalanceDisplayableUseCase> setWalletBalanceDisplayableUseCaseProvider,
      Provider<ResumeWalletVirtualAccountUseCase> resumeWalletVirtualAccountUseCaseProvider,
      Provider<SuspendWalletVirtualAccountUseCase> suspendWalletVirtualAccountUseCaseProvider,
      Provider<GetWalletYouthConnectedAccountUseCase> getWalletYouthConnectedAccountUseCaseProvider,
      Provider<IssueWalletVirtualAccountInfoUseCase> issueWalletVirtualAccountInfoUseCaseProvider,
      Provider<SetWalletBannerExposureStartTimeUseCase> setWalletBannerExposureStartTimeUseCaseProvider,
      Provider<GetWalletBannerExposureStartTimeUseCase> getWalletBannerExposureStartTimeUseCaseProvider,
      Provider<GetWalletBalanceCardColorUseCase> getWalletBalanceCardColorUseCaseProvider,
      Provider<GetWalletBalanceCardImageIdUseCase> getWalletBalanceCardImageIdUseCaseProvider,
      Provider<GetWalletBalanceCardTemplateImageUseCase> getWalletBalanceCardTemplateImageUseCaseProvider,
      Provider<DecorationWalletUserImageStore> decorationWalletUserImageStoreProvider,
      Provider<WalletEventBus> walletEventBusProvider,
      Provider<WalletBalanceCardStyleManager> walletBalanceCardStyleManagerProvider) {
    // Passes the providers in declaration order; since every type is distinct, swapping two of
    // them here would not compile.
    return new BranoRelViewModelFactory(applicationContextProvider, webViewNavigatorProvider, walletWebUrlsProvider, uiEventHandlerProvider, paymentInMemoryRepositoryProvider, walletFdsHelperProvider, getNPayPointDetailUseCaseProvider, getNPayMoneyMemberInfoUseCaseProvider, getPayPetCharacterUseCaseProvider, getWalletBalanceDisplayableUseCaseProvider, setWalletBalanceDisplayableUseCaseProvider, resumeWalletVirtualAccountUseCaseProvider, suspendWalletVirtualAccountUseCaseProvider, getWalletYouthConnectedAccountUseCaseProvider, issueWalletVirtualAccountInfoUseCaseProvider, setWalletBannerExposureStartTimeUseCaseProvider, getWalletBannerExposureStartTimeUseCaseProvider, getWalletBalanceCardColorUseCaseProvider, getWalletBalanceCardImageIdUseCaseProvider, getWalletBalanceCardTemplateImageUseCaseProvider, decorationWalletUserImageStoreProvider, walletEventBusProvider, walletBalanceCardStyleManagerProvider);
  }

  /**
   * Builds the view model from already resolved dependencies, bypassing providers, so it can be
   * used where no component exists. The parameter order must stay aligned with the
   * BranoRelViewModel constructor.
   */
  public static BranoRelViewModel newInstance(Context applicationContext,
      WebViewNavigator navigator, WalletWebUrls walletWebUrls, WalletUiEventHandler uiEventHandler,
      PaymentInMemoryRepository paymentInMemoryRepository, WalletFdsHelper walletFdsHelper,
      GetNPayPointDetailUseCase getNPayPointDetailUseCase,
      GetNPayMoneyMemberInfoUseCase getNPayMoneyMemberInfoUseCase,
      GetPayPetCharacterUseCase getPayPetCharacterUseCase,
      GetWalletBalanceDisplayableUseCase getWalletBalanceDisplayableUseCase,
      SetWalletBalanceDisplayableUseCase setWalletBalanceDisplayableUseCase,
      ResumeWalletVirtualAccountUseCase resumeWalletVirtualAccountUseCase,
      SuspendWalletVirtualAccountUseCase suspendWalletVirtualAccountUseCase,
      GetWalletYouthConnectedAccountUseCase getWalletYouthConnectedAccountUseCase,
      IssueWalletVirtualAccountInfoUseCase issueWalletVirtualAccountInfoUseCase,
      SetWalletBannerExposureStartTimeUseCase setWalletBannerExposureStartTimeUseCase,
      GetWalletBannerExposureStartTimeUseCase getWalletBannerExposureStartTimeUseCase,
      GetWalletBalanceCardColorUseCase getWalletBalanceCardColorUseCase,
      GetWalletBalanceCardImageIdUseCase getWalletBalanceCardImageIdUseCase,
      GetWalletBalanceCardTemplateImageUseCase getWalletBalanceCardTemplateImageUseCase,
      DecorationWalletUserImageStore decorationWalletUserImageStore,
      WalletEventBus walletEventBus, WalletBalanceCardStyleManager walletBalanceCardStyleManager) {
    // Forwards the resolved values unchanged and in declared order, with no check or default, so
    // whatever a provider returned, null included, reaches the view model constructor as is.
    return new BranoRelViewModel(applicationContext, navigator, walletWebUrls, uiEventHandler, paymentInMemoryRepository, walletFdsHelper, getNPayPointDetailUseCase, getNPayMoneyMemberInfoUseCase, getPayPetCharacterUseCase, getWalletBalanceDisplayableUseCase, setWalletBalanceDisplayableUseCase, resumeWalletVirtualAccountUseCase, suspendWalletVirtualAccountUseCase, getWalletYouthConnectedAccountUseCase, issueWalletVirtualAccountInfoUseCase, setWalletBannerExposureStartTimeUseCase, getWalletBannerExposureStartTimeUseCase, getWalletBalanceCardColorUseCase, getWalletBalanceCardImageIdUseCase, getWalletBalanceCardTemplateImageUseCase, decorationWalletUserImageStore, walletEventBus, walletBalanceCardStyleManager);
  }
}
