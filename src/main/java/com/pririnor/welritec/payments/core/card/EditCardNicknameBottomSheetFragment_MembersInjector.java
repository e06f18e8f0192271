package com.pririnor.welritec.payments.core.card;

import app.analytics.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import injector.MembersInjector;

import provider.Provider2;

import viewmodel2.ViewModelFactory;

@DaggerGenerated
@QualifierMetadata
public final class EditCardNicknameBottomSheetFragment_MembersInjector implements MembersInjector<WelriTecEditCardNicknameBottomSheetFragment> {
  public final Provider2<ViewModelFactory> viewModelFactoryProvider;
  public final Provider2<AnalyticsTracker> analyticsContractProvider;

  public EditCardNicknameBottomSheetFragment_MembersInjector(
      Provider2<ViewModelFactory> viewModelFactoryProvider, Provider2<AnalyticsTracker> analyticsContractProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsContractProvider = analyticsContractProvider;
  }

  public static MembersInjector<WelriTecEditCardNicknameBottomSheetFragment> create(
      Provider2<ViewModelFactory> viewModelFactoryProvider, Provider2<AnalyticsTracker> analyticsContractProvider) {
    return new EditCardNicknameBottomSheetFragment_MembersInjector(viewModelFactoryProvider, analyticsContractProvider);
  }

  @Override
  public void injectMembers(WelriTecEditCardNicknameBottomSheetFragment instance) {
    // The view model factory is set before the analytics tracker. Each provider is asked once per
    // call, and its result is stored unchecked.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalyticsContract(instance, analyticsContractProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.core.card.WelriTecEditCardNicknameBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(WelriTecEditCardNicknameBottomSheetFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The signature string must match the declared field name analyticsContract, so renaming either
   * means updating the other.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.core.card.WelriTecEditCardNicknameBottomSheetFragment.analyticsContract")
  public static void injectAnalyticsContract(WelriTecEditCardNicknameBottomSheetFragment instance,
      AnalyticsTracker analyticsContract) {
    instance.analyticsContract = analyticsContract;
  }
}
